/*
 * Holds the shared user-facing message strings. They start as built-in English defaults and are
 * replaced from a locale-specific resource bundle when one is found at class load.
 */
package com.gallerel.corba.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class UtilExceptionMessages {

    public static ResourceBundle rb;

    public static String MINOR_CODE_NOT_FOUND_MSG = "Minor code meaning not found";
    public static String CAUGHT_EXCEPTION_MSG = "Caught exception:  ";
    public static String TLSTRANSPORTHELPER_NARROW_FAIL_MSG = "IT_ATLI_TLS_TCP.TLSTransportHelper.narrow() failed:";
    public static String TLS_NARROW_RETURND_NULL_MSG = "IT_ATLI_TLS_TCP.TLSTransportHelper.narrow() returned a null object reference";
    public static String MEANING_FOR_MINOR_CODE_MSG = "\nThe meaning for this minor_code/exception_type combination is: ";
    public static String INVALID_COMBINATION_MSG = "\nNo minor code meaning defined for this minor_code/exception_type combination";

    static {

        try {

            // Looked up for the default locale; a missing bundle leaves rb null and keeps every
            // default.
            rb = ResourceBundle.getBundle("com.gallerel.corba.util.ExceptionMessageResource", Locale.getDefault());

        } catch (MissingResourceException mre) {}

        if(rb != null) {

            // These messages are obtained from the ExceptionMessageResource bundle

            try{

                // The assignments run in order and stop at the first missing key. If 1030 were
                // absent, the first two messages would come from the bundle and the rest would
                // keep their defaults.
                MINOR_CODE_NOT_FOUND_MSG = rb.getString("1010");
                CAUGHT_EXCEPTION_MSG = rb.getString("1020");
                TLSTRANSPORTHELPER_NARROW_FAIL_MSG = rb.getString("1030");
                TLS_NARROW_RETURND_NULL_MSG = rb.getString("1040");
                MEANING_FOR_MINOR_CODE_MSG = rb.getString("1050");
                INVALID_COMBINATION_MSG = rb.getString("1060");

            } catch (MissingResourceException mre) {}
        }
    }

//  private to ensure that this class cannot be instantiated
    private UtilExceptionMessages() {}
}
