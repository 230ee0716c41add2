/*
 * Holds the IIOP log message texts as public static strings. Each starts as a built-in English
 * default, and a static initializer replaces it with an entry from the LogMessageResource bundle
 * for the default locale when that bundle can be found. Replacement runs once, when the class is
 * first initialized. If the bundle is absent, every default stays. If one key is absent, the
 * assignments after it in the try block are skipped, while the earlier ones keep their bundle
 * values. Three final fields take no part in the lookup, and the class is never instantiated.
 */
package com.gallerel.corba.iiop;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class IIOPEventMessages
{
    /**
     * Stays null when ResourceBundle.getBundle throws MissingResourceException, which is what
     * makes the defaults below the texts in use.
     */
    public static ResourceBundle rb = null;
    /**
     * %0, %1 and %2 mark positions for the arguments supplied where a message is logged. A bundle
     * entry replacing one of these texts must use the same positions for the callers' arguments to
     * line up.
     */
    public static String SOCKET_READ_ERROR_MSG = "failed to read from socket - exception: %0";
    public static String SOCKET_WRITE_ERROR_MSG = "failed to write to socket - exception: %0";
    public static String SOCKET_CONNECT_ERROR_MSG = "failed client connect() to host '%1' on port %2 - exception: %0";
    public static String SOCKET_SETOPTION_ERROR_MSG = "failed to set socket option %1 - exception: %0";
    public static String SOCKET_ACCEPT_ERROR_MSG = "failed server accept() on port %1 - exception: %0";
    public static String SOCKET_CLIENT_CREATE_ERROR_MSG = "failed to create socket for client (while attempting to connect() to host '%1' on port %2) - exception: %0";
    public static String SOCKET_SERVER_CREATE_ERROR_MSG = "failed to create socket for server (while attempting listen() on port %1) - exception: %0";
    public static String SOCKET_NO_CONNECTION_MSG = "attempt to send data over a closed connection.";
    public static String INVALID_SERVER_MESSAGE_BINDING = "message received for invalid server message binding";
    public static String HOST_LOOKUP_FAILED_MSG = "could not lookup database info for host '%1' - exception: %0";
    public static String SOCKET_ABORT_ERROR_MSG = "abortive disconnection failure - exception: %0";
    public static String INVALID_WELL_KNOWN_PORT_MSG = "invalid well known port: %0";
    public static String INVALID_INTERCEPTOR_MSG = "invalid interceptor: %0";
    public static String INVALID_IIOP_PROFILE_MSG = "invalid iiop profile: %0";
    public static String CANCEL_ACCEPT_ERROR_MSG = "problem trying to cancel accept operation by connecting locally to server socket -  %0";
    public static String INVALID_BUFFER_SEGMENT_MSG = "invalid buffer segment: %0";
    public static String CONFIG_VALUE_IGNORED_MSG = "configuration setting for '%0' ignored. Reason: %1";
    public static String CREATE_CONNECTION_PERMISSION_DENIED_MSG = "permission denied by Connection Manager to attempt to connect() to host '%0'";
    /**
     * These three are static final fields with constant initializers, so Java inlines them into
     * the classes that use them. They are never read from the bundle and cannot be changed at run
     * time.
     */
    public static final String HOST_LOOKUP_TIMEOUT_MSG = "host lookup timed out";
    public static final String CONNECTION_CREATION_TIMEOUT_MSG = "connection creation timed out - host: '%0' port: '%1'";
    public static final String MESSAGE_WRITE_TIMEOUT_MSG = "message write timed out - bytes processed %0";
    /**
     * Unlike the constants above, these remain assignable and are overwritten in the static block
     * when the bundle supplies them.
     */
    public static String SERVER_LISTENER_CREATED_MSG = "server listening for connections on port %0";
    public static String SERVER_LISTENER_DESTROYED_MSG = "server shutting down listener on port %0";
    public static String CLIENT_CONNECTED_TO_SERVER_MSG = "client connection opened to server at host '%0' on port %1";
    public static String SERVER_ACCEPTED_CLIENT_MSG = "client connection accepted from host '%0' on port %1";
    public static String SOCKET_CLOSE_INFO_MSG = "connection with host '%0' on port %1 has closed";
    public static String IIOP_PLUGIN_LOADING_MSG = "IIOP plugin being loaded for ORB id: '%0'";
    public static String NEXT_SEGMENT_DEFINED_BEFORE_FIRST_MSG = "NEXT_SEGMENT specified before FIRST_SEGMENT";
    public static String NEXT_INTERCEPTOR_SHOULD_NOT_EXIST_MESSAGE = "Next interceptor should not exist - IIOP Interceptor should be last in chain";
    public static String PROFILE_IS_NULL_MSG = "profile is null";
    public static String PROFILE_IS_UNSUPPORTED_MSG = "profile is non-IIOP or unsupported";
    public static String NO_PROFILE_ITERATOR_FOUND_MSG = "No profile iterator found; profile is non-IIOP or unsupported";
    
    static 
    {
        try 
        {
            // The lookup uses the JVM default locale as seen at class initialization. Later
            // changes to the default locale do not reload these texts.
            rb = ResourceBundle.getBundle("com.gallerel.corba.iiop.LogMessageResource", Locale.getDefault());
        }
        catch (MissingResourceException e)
        {
        }
        
        // Keys are read in a fixed order. NEXT_SEGMENT_DEFINED_BEFORE_FIRST_MSG is read last under
        // key 1350, although it is declared earlier.
        if (rb != null)
            try 
            {
                // Each getString throws MissingResourceException for an absent key. That exception
                // ends the whole block, so everything from that key onward keeps its default.
                SOCKET_READ_ERROR_MSG = rb.getString("1010");
                SOCKET_WRITE_ERROR_MSG = rb.getString("1020");
                SOCKET_CONNECT_ERROR_MSG = rb.getString("1030");
                SOCKET_SETOPTION_ERROR_MSG = rb.getString("1040");
                SOCKET_ACCEPT_ERROR_MSG = rb.getString("1050");
                SOCKET_CLIENT_CREATE_ERROR_MSG = rb.getString("1060");
                SOCKET_SERVER_CREATE_ERROR_MSG = rb.getString("1070");
                SOCKET_NO_CONNECTION_MSG = rb.getString("1080");
                INVALID_SERVER_MESSAGE_BINDING = rb.getString("1090");
                HOST_LOOKUP_FAILED_MSG = rb.getString("1100");
                SOCKET_ABORT_ERROR_MSG = rb.getString("1110");
                INVALID_WELL_KNOWN_PORT_MSG = rb.getString("1120");
                INVALID_INTERCEPTOR_MSG = rb.getString("1130");
                INVALID_IIOP_PROFILE_MSG = rb.getString("1140");
                CANCEL_ACCEPT_ERROR_MSG = rb.getString("1150");
                INVALID_BUFFER_SEGMENT_MSG = rb.getString("1160");
                CONFIG_VALUE_IGNORED_MSG = rb.getString("1170");
                CREATE_CONNECTION_PERMISSION_DENIED_MSG = rb.getString("1180");
                SERVER_LISTENER_CREATED_MSG = rb.getString("1190");
                SERVER_LISTENER_DESTROYED_MSG = rb.getString("1200");
                CLIENT_CONNECTED_TO_SERVER_MSG = rb.getString("1210");
                SERVER_ACCEPTED_CLIENT_MSG = rb.getString("1220");
                SOCKET_CLOSE_INFO_MSG = rb.getString("1230");
                IIOP_PLUGIN_LOADING_MSG = rb.getString("1240");
                NEXT_INTERCEPTOR_SHOULD_NOT_EXIST_MESSAGE = rb.getString("1310");
                PROFILE_IS_NULL_MSG = rb.getString("1320");
                PROFILE_IS_UNSUPPORTED_MSG = rb.getString("1330");
                NO_PROFILE_ITERATOR_FOUND_MSG = rb.getString("1340");
                NEXT_SEGMENT_DEFINED_BEFORE_FIRST_MSG = rb.getString("1350");
            }
            catch (MissingResourceException e)
            {
            }
    }
    
    /**
     * The private constructor keeps the class a pure holder of static texts.
     */
    private IIOPEventMessages()
    {
    }
    
}
