/*
 * Holds the text used in the POA's exception messages as public static strings, each starting with
 * built-in English text. It follows the same pattern as the event messages, but it uses its own
 * bundle, so a key such as "1000" names a different message here. At class load, a bundle found
 * for the default locale overrides the fields in order, and the first missing key ends the
 * overriding. POAManagerDiscarding, for example, reads POAMANAGER_DISCARDING_REQS_MSG when it
 * builds its TRANSIENT exception.
 */
package com.gallerel.corba.poa;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class POAExceptionMessages {

    // prevent instantiation of this class
    private POAExceptionMessages() { }

    /**
     * Left null when the bundle cannot be found; the override block runs only when this is set.
     */
    public static ResourceBundle rb = null;

    /**
     * There are 31 messages, matched one to one and in declaration order with keys "1000" to
     * "1300" in the static block.
     */
    public static String FORWARD_REQUEST_REJECTED_MSG="Attempt to forward request rejected, target has operations which can only be invoked locally";
    public static String BAD_LOCATOR_REF_MSG="bad locator reference";
    public static String CANT_ACTIVATE_NULL_SERVANT_MSG="can't activate null servant";
    public static String CANT_ACTIVATE_OBJ_FOR_NULL_ID_MSG="can't activate object for a null id";
    public static String CANT_ACTIVATE_OBJ_FOR_NULL_SERVANT_MSG="can't activate object for a null servant";
    public static String REQUEST_IN_PROGRESS_CANT_CHANGE_BINDING_MSG="Can't change binding while requests in progress";
    public static String CANT_GET_ID_OF_NULL_REF_MSG="can't get id of a null reference";
    public static String DISCARDING_REQ_ON_INACTIVE_OBJECT_MSG="discarding request on inactive object";
    public static String DYNAMIC_POA_REGISTRATION_DENIED_MSG="dynamic POA registration denied";
    public static String INTERRUPTED_WHILE_ACQUIRING_MUTEX_MSG="interrupted while trying to acquire mutex";
    public static String INVALID_SERVANT_MANAGER_MSG="invalid servant manager";
    public static String INVALIDNAME_IT_AUTOMATICWORKQUEUE_MSG="InvalidName: IT_AutomaticWorkQueue";
    public static String NO_DEFAULT_SERVANT_MSG="no default servant";
    public static String NO_LICENSE_AVAILABLE_MSG="No license is available";
    public static String NO_LOCATOR_REF_CONFIGURED_MSG="no locator reference configured";
    /**
     * This text ends in ": " so that whatever follows it runs straight on after the colon.
     */
    public static String NO_LOCATOR_REF_FOUND_MSG="no locator reference found: ";  
    public static String INCARNATE_RETURNED_NULL_SERVANT_MSG="null servant returned by incarnate()";
    /**
     * Ends with "Servant " and a trailing space, so further text can follow the word directly.
     */
    public static String DEFAULT_POA_ON_SERVANT_RETURNED_NULL_MSG="null value returned by default_POA() on Servant ";
    public static String POA_NOT_ACTIVE_MSG="POA is not active";
    public static String POA_LOCATOR_REGISTRY_NOT_FOUND_MSG="POA locator registry not found";	
    public static String POAMANAGER_DEACTIVATED_MSG="POA manager deactivated";
    public static String POAMANAGER_DISCARDING_REQS_MSG="POA manager is discarding requests";
    public static String POA_NAME_CANT_BE_NULL_MSG="POA name can't be null";
    public static String POAMANAGER_OBJECT_NO_OF_EXPECTED_TYPE_MSG="POAManager object not of expected type";
    public static String SERVANTMANAGER_ALREADY_SET_MSG="servant manager is already set";
    public static String SERVANT_NOT_FOUND_FOR_TARGET_MSG="servant not found for target";
    public static String TARGET_SERVANT_NOT_FOUND_MSG="Target servant not found";
    public static String ENDPOINT_ACTIVATOR_ALREADY_REGISTERED_MSG="endpoint activator already registered";
    public static String WAIT_FOR_COMPLETION_NOT_ALLOWED_IN_REQUEST_MSG="wait_for_completion not allowed in current request context";
    public static String WAIT_NOT_ALLOWED_WHEN_POA_NOT_CREATED_MSG="wait not allowed in destroy call when POA not yet fully created";
    public static String UNEXPECTED_JAVA_EXCEPTION_DURING_DISPATCH_MSG="Unexpected Java exception thrown during dispatch of operation";


    static {
        // getBundle signals a missing bundle by throwing MissingResourceException, which the catch
        // absorbs so that the class still loads with its defaults.
        try {
            rb = ResourceBundle.getBundle("com.gallerel.corba.poa.ExceptionMessageResource",
                    Locale.getDefault()
            );
        } catch (MissingResourceException mrex) {
            // no bundle: keep the built-in messages
        }
        // Without a bundle, none of the lookups below are tried.
        if (rb != null) {
            // Every lookup shares one try, so a missing key stops all the assignments after it.
            // For example, if "1150" is absent, the fields up to NO_LOCATOR_REF_CONFIGURED_MSG
            // take the bundle text, and NO_LOCATOR_REF_FOUND_MSG onward keep the built-in strings.
            try {
                FORWARD_REQUEST_REJECTED_MSG             =rb.getString("1000");
                BAD_LOCATOR_REF_MSG                      =rb.getString("1010");
                CANT_ACTIVATE_NULL_SERVANT_MSG           =rb.getString("1020");
                CANT_ACTIVATE_OBJ_FOR_NULL_ID_MSG        =rb.getString("1030");
                CANT_ACTIVATE_OBJ_FOR_NULL_SERVANT_MSG   =rb.getString("1040");
                REQUEST_IN_PROGRESS_CANT_CHANGE_BINDING_MSG=rb.getString("1050");
                CANT_GET_ID_OF_NULL_REF_MSG              =rb.getString("1060");
                DISCARDING_REQ_ON_INACTIVE_OBJECT_MSG    =rb.getString("1070");
                DYNAMIC_POA_REGISTRATION_DENIED_MSG      =rb.getString("1080");
                INTERRUPTED_WHILE_ACQUIRING_MUTEX_MSG    =rb.getString("1090");
                INVALID_SERVANT_MANAGER_MSG              =rb.getString("1100");
                INVALIDNAME_IT_AUTOMATICWORKQUEUE_MSG    =rb.getString("1110");
                NO_DEFAULT_SERVANT_MSG                   =rb.getString("1120");
                NO_LICENSE_AVAILABLE_MSG                 =rb.getString("1130");
                NO_LOCATOR_REF_CONFIGURED_MSG            =rb.getString("1140"); 
                NO_LOCATOR_REF_FOUND_MSG                 =rb.getString("1150");                  
                INCARNATE_RETURNED_NULL_SERVANT_MSG      =rb.getString("1160");
                DEFAULT_POA_ON_SERVANT_RETURNED_NULL_MSG =rb.getString("1170");
                POA_NOT_ACTIVE_MSG                       =rb.getString("1180");
                POA_LOCATOR_REGISTRY_NOT_FOUND_MSG       =rb.getString("1190");
                POAMANAGER_DEACTIVATED_MSG               =rb.getString("1200");
                POAMANAGER_DISCARDING_REQS_MSG           =rb.getString("1210");
                POA_NAME_CANT_BE_NULL_MSG                =rb.getString("1220");
                POAMANAGER_OBJECT_NO_OF_EXPECTED_TYPE_MSG=rb.getString("1230");
                SERVANTMANAGER_ALREADY_SET_MSG           =rb.getString("1240");
                SERVANT_NOT_FOUND_FOR_TARGET_MSG         =rb.getString("1250");
                TARGET_SERVANT_NOT_FOUND_MSG             =rb.getString("1260");
                ENDPOINT_ACTIVATOR_ALREADY_REGISTERED_MSG=rb.getString("1270");    
                WAIT_FOR_COMPLETION_NOT_ALLOWED_IN_REQUEST_MSG=rb.getString("1280");
                WAIT_NOT_ALLOWED_WHEN_POA_NOT_CREATED_MSG=rb.getString("1290");
                // Key "1300" is the last in the sequence, so a bundle entry above it is never
                // read.
                UNEXPECTED_JAVA_EXCEPTION_DURING_DISPATCH_MSG=rb.getString("1300");
                

            } catch (MissingResourceException mrex) {
                // missing key: the remaining messages keep their built-in text
            }
        }
    }
}
