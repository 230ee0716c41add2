/*
 * Holds text fragments for GIOP exception messages. Each fragment starts in English and is
 * replaced at class load from the ExceptionMessageResource bundle for the default locale, using
 * keys "1010" to "1090". Several fragments carry leading or trailing spaces, so they can be joined
 * to other text without adding separators.
 */
package com.gallerel.corba.giop;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class GIOPExceptionMessages
{
    /**
     * Null when the bundle is missing; in that case every fragment keeps its default.
     */
    public static ResourceBundle rb;

    /**
     * Non-final so the static block can replace it.
     */
    public static String UNKNOWN_TO_THIS_OP_MSG =
        " is not known to this operation";

    public static String THE_EXCEPTION_MSG =
        "The exception ";

    public static String NO_IOP_TAG_CODE_SETS_IN_PROFILE_MSG =
        "no IOP::TAG_CODE_SETS component in profile";

    public static String INVALID_IOP_CODESETS_SERVICE_CONTEXT_MSG =
        "Invalid IOP::CodeSets service context";

    public static String NO_IOP_CODESETS_IN_SERVICE_CONTEXT_MSG =
        "no IOP::CodeSets service context received";

    public static String INVALID_MSG = 
        "invalid ";

    public static String VALUE_MSG =
        " value";

    public static String TIMEOUT_EXPIRED_WAITING_ON_INCOMING_MSG =
        "timeout expired awaiting incoming message";

    public static String TIMEOUT_EXPIRED_AWAITING_NEXT_FRAGMENT_MSG =
        "timeout expired awaiting next fragment";

    private GIOPExceptionMessages() {}

    static {
      try {
        rb = ResourceBundle.getBundle(
          "com.gallerel.corba.giop.ExceptionMessageResource",
          Locale.getDefault()
        );
      } catch ( MissingResourceException ex ) {
        rb = null;
      }

      // A missing key stops the remaining lookups. For example, if "1060" is absent, INVALID_MSG,
      // VALUE_MSG and both timeout messages keep their English text, while the earlier fragments
      // are localized.
      if(rb != null) try {
        UNKNOWN_TO_THIS_OP_MSG =
          rb.getString("1010");

        THE_EXCEPTION_MSG =
          rb.getString("1020");

        NO_IOP_TAG_CODE_SETS_IN_PROFILE_MSG =
          rb.getString("1030");

        INVALID_IOP_CODESETS_SERVICE_CONTEXT_MSG =
          rb.getString("1040");

        NO_IOP_CODESETS_IN_SERVICE_CONTEXT_MSG =
          rb.getString("1050");

        INVALID_MSG = 
          rb.getString("1060");

        VALUE_MSG =
          rb.getString("1070");

        TIMEOUT_EXPIRED_WAITING_ON_INCOMING_MSG =
          rb.getString("1080");

        TIMEOUT_EXPIRED_AWAITING_NEXT_FRAGMENT_MSG =
          rb.getString("1090");
      } catch ( MissingResourceException ex ) {
        // keep the remaining default messages
      }
    }
}
