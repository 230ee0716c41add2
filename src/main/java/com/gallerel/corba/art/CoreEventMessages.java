/*
 * Supplies the core runtime's log message texts as public static strings that start with built-in
 * English defaults, where %0 and %1 mark numbered argument slots. When the class initializes, its
 * static block looks up a locale-specific resource bundle. If one is found, the block replaces
 * each text with the bundle entry stored under that text's numeric key. Callers read the fields
 * directly, so any replacement is already in place by the first access. The fields are not final,
 * so other code can also reassign them.
 */
package com.gallerel.corba.art;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

final public class CoreEventMessages
{
    /**
     * Private and empty, so the class is never instantiated and serves only as a holder of static
     * fields.
     */
    private CoreEventMessages()
    {
    }

    /**
     * Left null when no bundle is found; the static block reads it afterward to decide whether to
     * replace the defaults.
     */
    public static ResourceBundle rb = null;
    /**
     * The static block reads no key for this text, so it keeps this default whichever bundle
     * loads.
     */
    public static String SOCKET_READ_ERROR_MSG
   = "failed to read from socket - exception: %0";
    public static String PLUGIN_LOAD_FAILED_MSG
   = "could not load plug-in %0: %1";
    public static String PLUGIN_CIRCULAR_DEPENDENCY_MSG
   = "could not load plug-in %0: circular dependency";
    public static String PLUGIN_NOT_REGISTERED_MSG
   = "could not load plug-in %0: not registered";
    public static String PLUGIN_ALREADY_REGISTERED_MSG
   = "Plug-in %0 is already registered";
    public static String NO_BOOT_DOMAIN_HANDLER_MSG
   = "could not load handler for boot domain %0, %1";
    public static String NO_DOMAIN_HANDLER_MS
   = "could not load handler for domain %0, %1";
    public static String NO_DOMAIN_PLUGIN_MSG
   = "could not find plug-in for domain type %0";
    public static String NO_DOMAIN_MSG
   = "no domain specified";
    public static String REQUIRED_PLUGIN_NOT_LOADED_MSG
   = "ORB %0 could not load required plug-in %1";
    public static String ORB_READY_MSG
   = "ORB %0 ready";
    public static String ORB_SHUTDOWN_MSG
   = "ORB %0 shutting down";
    public static String ORB_RUNNING_MSG
   = "ORB %0 running";
    public static String INITIAL_REFERENCE_UNAVAILABLE_MSG
   = "could not resolve initial reference for %0: not registered or configured";
    public static String INITIAL_REFERENCE_PLUGIN_NOT_LOADED_MSG
   = "could not resolve initial reference for %0: configured plugin %1 could not be loaded";
    public static String INITIAL_REFERENCE_INVALID_MSG
   = "could not resolve initial reference for %0: configured reference is invalid";
    public static String INITIAL_REFERENCE_PLUGIN_INVALID_MSG
   = "could not resolve initial reference for %0: plugin %1 did not supply reference as expected";
    public static String PLUGIN_SETTING_NOT_IN_CONF_MSG
   = "required orb_plugins setting not found in configuration";
    public static String FROM_ORB_PLUGINS_LIST_MSG
   = "from orb_plugins list";
    public static String INIT_RETURNED_FAILED_STATUS_MSG
   = "plugin initialization returned fail status";
    public static String LOAD_FAILED_FOR_PLUGIN_MSG
   = "load failed for plugin";
    public static String CIRC_DEPEND_DETECTED_MSG
   = "circular dependency detected";
    public static String REPEAT_PLUGIN_REGISTRATION_MSG
   = "repeat plugin registration";
    public static String FAILED_TO_GET_ROOT_SCOPE_MSG
   = "failed to get root scope from  plugin";
    /**
     * Ends with a separator and has no numbered slot, unlike the texts above that carry %0 or %1.
     */
    public static String TYPE_MISMATCH_IN_CONFIG_MSG
   = "type mismatch in configuration on loading plugin: ";
    public static String ENTRY_ALREADY_REGISTERED_MSG
   = "entry already registered";
    public static String ORB_INIT_EXCEPTION_MSG
   = "exception while initializing orb: ";
    public static String PLUGIN_FOR_DOMAIN_NOT_FOUND_MSG
   = "required plugin for domain load failed";
    public static String FAILED_TO_LOAD_PLUGIN_MSG
   = "plugin failed load failed";
    public static String FAILED_TO_LOAD_THIS_PLUGIN_MSG
   = "failed to load plugin: ";
    public static String FOR_ORB_MSG
   = "for ORB";
    public static String FAILED_PLUGIN_INIT_MSG
   = "failed to initialize plugin ";
    public static String CLIENT_BIND_LIST_CFG_VAR_NOT_FOUND_MSG
   = "client_binding_list config variable not found";
    public static String SERVER_BIND_LIST_CFG_VAR_NOT_FOUND_MSG
   = "server_binding_list config variable not found";
    public static String CLIENT_INTERCEPTOR_UNKNOW_MSG
   = "client interceptor \"%0\" unknown";
    public static String INVALID_CHAR_IN_BINDING_MSG
   = "invalid char '%0' in client binding \"%1\"";
    public static String MISING_INTERCEPTOR_NAME_MSG
   = "missing interceptor name in client binding \"%0\"";
    public static String NOT_CLIENTREQUEST_INTERCEPTOR_MSG
   = "client interceptor \"%0\" not ClientRequestInterceptor";
    public static String UNKNOWN_SERVER_INTERCEPTOR_MSG
   = "server interceptor \"%0\" unknown";
    public static String INVALID_CHAR_IN_SERVER_BINDING_MSG
   = "invalid char '%0' in server binding \"%1\"";
    public static String MISSING_INTERCEPTOR_MSG
   = "missing interceptor name in server binding \"%0\"";
    public static String COULD_NOT_CREATE_SERVER_BINDING_MSG
   = "could not create a server binding";
    public static String CANT_WRITE_TO_FILE_CFG_MSG
   = "can't write to a file-based configuration in this release";
    
    static {
        // load locale specific resource bundle
        try {
            // getBundle looks up the base name for the default locale, falling back to less
            // specific locales and then to the base bundle. If none of these exist it throws
            // MissingResourceException, which is caught so rb stays null and every default
            // remains.
            rb = ResourceBundle.getBundle("com.gallerel.corba.art.LogMessageResource",
                                          Locale.getDefault());
        }
        catch (MissingResourceException e) {}

        // Skipped entirely when no bundle was found, leaving every field at its default text.
        if (rb != null) {
            // resource bundle is available, and overwrites
            // default values
            try {
                // All assignments share one catch, so the first key missing from the bundle ends
                // the sequence: fields before it take bundle text and fields from it onward keep
                // their defaults. For example, if key 1090 is absent, the nine texts keyed 1000
                // through 1080 are localized while ORB_READY_MSG and everything after it stay in
                // English.
                PLUGIN_LOAD_FAILED_MSG = rb.getString("1000");
                PLUGIN_CIRCULAR_DEPENDENCY_MSG = rb.getString("1010");
                PLUGIN_NOT_REGISTERED_MSG = rb.getString("1020");
                PLUGIN_ALREADY_REGISTERED_MSG = rb.getString("1030");
                NO_BOOT_DOMAIN_HANDLER_MSG = rb.getString("1040");
                NO_DOMAIN_HANDLER_MS = rb.getString("1050");
                NO_DOMAIN_PLUGIN_MSG = rb.getString("1060");
                NO_DOMAIN_MSG = rb.getString("1070");
                REQUIRED_PLUGIN_NOT_LOADED_MSG = rb.getString("1080");
                ORB_READY_MSG = rb.getString("1090");
                ORB_SHUTDOWN_MSG = rb.getString("1100");
                ORB_RUNNING_MSG = rb.getString("1110");
                INITIAL_REFERENCE_UNAVAILABLE_MSG = rb.getString("1120");
                INITIAL_REFERENCE_PLUGIN_NOT_LOADED_MSG = rb.getString("1130");
                INITIAL_REFERENCE_INVALID_MSG = rb.getString("1140");
                INITIAL_REFERENCE_PLUGIN_INVALID_MSG = rb.getString("1150");
                PLUGIN_SETTING_NOT_IN_CONF_MSG = rb.getString("1160");                               
                FROM_ORB_PLUGINS_LIST_MSG = rb.getString("1170");
                INIT_RETURNED_FAILED_STATUS_MSG = rb.getString("1180");
                LOAD_FAILED_FOR_PLUGIN_MSG = rb.getString("1190");
                CIRC_DEPEND_DETECTED_MSG = rb.getString("1200");
                REPEAT_PLUGIN_REGISTRATION_MSG = rb.getString("1210");
                // The sequence steps by ten, but keys 1220 and 1230 are not read; the next key
                // after 1210 is 1240.
                FAILED_TO_GET_ROOT_SCOPE_MSG = rb.getString("1240");
                TYPE_MISMATCH_IN_CONFIG_MSG = rb.getString("1250");
                ENTRY_ALREADY_REGISTERED_MSG = rb.getString("1260");
                ORB_INIT_EXCEPTION_MSG = rb.getString("1270");
                PLUGIN_FOR_DOMAIN_NOT_FOUND_MSG = rb.getString("1280");
                FAILED_TO_LOAD_PLUGIN_MSG = rb.getString("1290");
                FAILED_TO_LOAD_THIS_PLUGIN_MSG = rb.getString("1300");
                FOR_ORB_MSG = rb.getString("1310");
                FAILED_PLUGIN_INIT_MSG = rb.getString("1320");
  
                // Binding and interceptor texts are read from a separate block of keys beginning
                // at 3000. They are still inside the same try, so they are set only if every
                // earlier key was present.
                CLIENT_BIND_LIST_CFG_VAR_NOT_FOUND_MSG = rb.getString("3000");
                SERVER_BIND_LIST_CFG_VAR_NOT_FOUND_MSG = rb.getString("3010");
                CLIENT_INTERCEPTOR_UNKNOW_MSG = rb.getString("3020");
                INVALID_CHAR_IN_BINDING_MSG  = rb.getString("3030");
                MISING_INTERCEPTOR_NAME_MSG = rb.getString("3040");
                NOT_CLIENTREQUEST_INTERCEPTOR_MSG = rb.getString("3050");
                UNKNOWN_SERVER_INTERCEPTOR_MSG = rb.getString("3060");
                INVALID_CHAR_IN_SERVER_BINDING_MSG = rb.getString("3070");
                MISSING_INTERCEPTOR_MSG = rb.getString("3080");
                COULD_NOT_CREATE_SERVER_BINDING_MSG = rb.getString("3090");
                
                // This last key, 4300, is reached only when all preceding keys were found in the
                // bundle.
                CANT_WRITE_TO_FILE_CFG_MSG = rb.getString("4300");
                
            } catch (MissingResourceException e) {}
        }
    }
}
