/*
 * Holds the text templates for GIOP log events, with numbered placeholders such as %0 and %1. Each
 * template starts with an English default. The static initializer then replaces them with text
 * from the LogMessageResource bundle for the default locale, using keys "1010" to "1200". A few
 * literals are never localized: the timeout texts, REQUEST, LOCATE_REQUEST and the direction and
 * oneway/twoway words. Small helpers turn booleans into those words for log arguments.
 */
package com.gallerel.corba.giop;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class GIOPEventMessages
{
    /**
     * The public templates are non-final so the static block can overwrite them. Code that reads
     * them after class loading sees bundle text wherever a key was found.
     */
    public static  String ADDR_DISPOSITION_MSG =
        "AddressingDisposition (value %0) in %1 (ReqId %2) not implemented.";

    public static String TRANSPORT_TWOWAY_UNSUPPORTED_MSG =
        "Attempted operation '%0' is two-way which is not supported by the transport.";

    public static String SERVER_BINDING_LIST_SYNTAX_MSG =
        "Illegal syntax for '%0' configuration setting";

    public static String UNKNOWN_SERVER_MESSAGE_INTERCEPTOR_FACTORY_MSG =
        "The GIOP server side message interceptor factory '%0' specified in configuration setting '%1' is unknown.";

    public static String RESPONSE_FLAGS_MSG =
        "Request contains unused response (oneway/twoway) flag settings [mask:%0]; ignored.";

    public static String REPLY_VERSION_MISMATCH_MSG =
        "incorrect GIOP version in Reply - expected %0.%1 but received %2.%3";

    public static String LOCATE_REPLY_VERSION_MISMATCH_MSG =
        "incorrect GIOP version in LocateReply - expected %0.%1 but received %2.%3";

    public static String REPLY_INVALID_MSG =
        "invalid status %0 received in Reply";

    public static String LOCATE_REPLY_INVALID_MSG =
        "invalid status %0 received in LocateReply";

    public static String LOCATE_REPLY_EXCEPTION_MSG =
        "received exception status from LocateReply: %0";

    public static String CONFIG_VALUE_IGNORED_MSG =
        "'%0' is missing or invalid; defaulting to %1";

    /**
     * The placeholders are numbered, not positional, so a template can name arguments out of
     * order, as %2 comes before %1 here.
     */
    public static String REQUEST_MSG =
        "[%0] Request for Operation '%2' (%1) with ReqId: %3";

    public static String REPLY_MSG =
        "[%0] Reply with return status '%1' for ReqId: %2";

    public static String CANCEL_REQUEST_MSG =
        "[%0] CancelRequest for ReqId: %1";

    public static String LOCATE_REQUEST_MSG =
        "[%0] LocateRequest with ReqId: %1";

    public static String LOCATE_REPLY_MSG =
        "[%0] LocateReply with locate status '%1' for ReqId: %2";

    public static String CLOSE_CONNECTION_MSG =
        "[%0] CloseConnection";

    public static String MESSAGE_ERROR_MSG =
        "[%0] MessageError";

    public static String FRAGMENT_MSG =
        "[%0] Fragment";

    public static String GIOP_PLUGIN_LOADING_MSG =
        "GIOP plugin being loaded for ORB id: '%0'";

    // Start of error message literals

    static final String TIMEOUT_AWAITING_INCOMING_MESSAGE_MSG =
        "timeout expired while waiting for incoming message";

    /**
     * These timeout texts are final and have no bundle key, so they always stay in English.
     */
    static final String TIMEOUT_AWAITING_NEXT_FRAGMENT_MSG =
        "timeout expired while waiting for next fragment";

    // package-private

    // not localized
    static String REQUEST = "Request";

    // not localized
    static String LOCATE_REQUEST = "LocateRequest";

    /**
     * These words are not loaded from the bundle, so log output uses them unchanged in every
     * locale.
     */
    private static final String ONEWAY  = "oneway";
    private static final String TWOWAY  = "twoway";
    private static final String IN      = "in";
    private static final String OUT     = "out";

    /**
     * Maps true to "in" and false to "out". The control work item always passes false because it
     * logs outgoing messages.
     */
    static final String message_direction(boolean inbound)
    {
        return (inbound) ? IN : OUT;
    }

    /**
     * Maps true to "twoway" and false to "oneway".
     */
    static final String response_expected(boolean response_expected)
    {
        return ((response_expected) ? TWOWAY : ONEWAY);
    }

    /**
     * Public and null whenever the bundle could not be found for the locale or its fallbacks.
     */
    static public ResourceBundle rb;

    /**
     * The private constructor stops instances; every member is static.
     */
    private GIOPEventMessages()
    {
    };

    static {

        // getBundle throws MissingResourceException when no bundle matches the locale or any
        // fallback. In that case rb becomes null and every template keeps its English default.
        try {
          rb = ResourceBundle.getBundle(
            "com.gallerel.corba.giop.LogMessageResource",
            Locale.getDefault()
          );
        } catch ( MissingResourceException ex ) {
          rb = null;
        }

        // Keys are read one by one in order, and a missing key aborts the rest. For example, if
        // "1130" is absent, REQUEST_MSG and the templates before it are localized, while REPLY_MSG
        // through GIOP_PLUGIN_LOADING_MSG keep their defaults.
        if(rb != null) try {
          ADDR_DISPOSITION_MSG = rb.getString("1010");
          TRANSPORT_TWOWAY_UNSUPPORTED_MSG = rb.getString("1020");
          SERVER_BINDING_LIST_SYNTAX_MSG = rb.getString("1030");
          UNKNOWN_SERVER_MESSAGE_INTERCEPTOR_FACTORY_MSG = rb.getString("1040");
          RESPONSE_FLAGS_MSG = rb.getString("1050");
          REPLY_VERSION_MISMATCH_MSG = rb.getString("1060");
          LOCATE_REPLY_VERSION_MISMATCH_MSG = rb.getString("1070");
          REPLY_INVALID_MSG = rb.getString("1080");
          LOCATE_REPLY_INVALID_MSG = rb.getString("1090");
          LOCATE_REPLY_EXCEPTION_MSG = rb.getString("1100");
          CONFIG_VALUE_IGNORED_MSG = rb.getString("1110");
          REQUEST_MSG = rb.getString("1120");
          REPLY_MSG = rb.getString("1130"); 
          CANCEL_REQUEST_MSG = rb.getString("1140"); 
          LOCATE_REQUEST_MSG = rb.getString("1150"); 
          LOCATE_REPLY_MSG = rb.getString("1160"); 
          CLOSE_CONNECTION_MSG = rb.getString("1170");
          MESSAGE_ERROR_MSG = rb.getString("1180"); 
          FRAGMENT_MSG = rb.getString("1190"); 
          GIOP_PLUGIN_LOADING_MSG = rb.getString("1200"); 
        } catch ( MissingResourceException ex ) {
          // keep the remaining default messages
        }
    }   // end static
}
