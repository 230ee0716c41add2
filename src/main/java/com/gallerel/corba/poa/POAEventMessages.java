/*
 * Holds the text of the POA's log messages as public static strings, each starting with built-in
 * English text. When the class loads, the static block looks up a resource bundle for the default
 * locale and, if one is found, replaces the messages one by one from numeric keys. Callers read
 * the fields directly, so the text they get is whatever the static block left in place. The %0 and
 * %1 markers stay in the strings as they are, since nothing here fills them in.
 */
package com.gallerel.corba.poa;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class POAEventMessages {

    // prevent instantiation of this class
    private POAEventMessages() { }

    /**
     * Stays null when no bundle is found, which is the test that skips the override block below;
     * it is public and not final, so other code can read or replace it.
     */
    public static ResourceBundle rb = null;

    /**
     * Each default is declared in the same order as its bundle key below, with keys going up in
     * steps of ten from "1000", so a new message needs both a field here and a matching key in
     * that sequence.
     */
    public static String ACTIVATED_POA_ON_DEMAND_MSG 				         = 	"activated POA %0 on demand";
    public static String COLOC_INTERCEPTOR_MUST_BE_LAST_MSG 				 = 	"collocation interceptor cannot be followed by other interceptors";
	public static String INVALID_LOCATOR_IOR_MSG 							 = 	"Configuration file contains invalid IOR for the locator daemon";
	public static String ON_DEMAND_ACTIVATE_SYSTEM_ERROR_MSG 				 = 	"could not activate %0: %1";
    public static String ON_DEMAND_ACTIVATE_FAILED_MSG		 				 = 	"could not activate %0: no AdapterActivator, or AdapterActivator could not activate";
    public static String CONNECTION_SYSTEM_ERROR_MSG 						 = 	"could not connect to location domain: %0";
    public static String ORB_DEREGISTRATION_SYSTEM_ERROR_MSG 				 = 	"could not deregister ORB %0: %1";
    public static String ORB_NOT_REGISTERED_MSG 							 = 	"could not deregister ORB %0: ORB was not registered";
    public static String POA_DEREGISTRATION_SYSTEM_ERROR_MSG 				 = 	"could not deregister persistent POA %0: %1";
    public static String POA_NOT_REGISTERED_MSG 							 = 	"could not deregister persistent POA %0: POA was not registered";
    public static String ON_DEMAND_DESTROY_SYSTEM_ERROR_MSG 				 = 	"could not destroy %0: %1";
    public static String ON_DEMAND_DESTROY_FAILED_MSG 						 = 	"could not destroy POA on demand: the POA does not exist";
    public static String ORB_REGISTRATION_SYSTEM_ERROR_MSG 					 = 	"could not register ORB %0: %1";
    public static String ORB_ALREADY_REGISTERED_MSG 						 = 	"could not register ORB %0: already registered";
    public static String ORB_REGISTRATION_DENIED_MSG 						 = 	"could not register ORB %0: daemon denied access";
    public static String POA_REGISTRATION_SYSTEM_ERROR_MSG 					 = 	"could not register persistent POA %0: %1";
    public static String POA_ALREADY_REGISTERED_MSG 						 = 	"could not register persistent POA %0: already registered";
    public static String DYNAMIC_REGISTRATION_NOT_ALLOWED_MSG 				 = 	"could not register persistent POA %0: entry for POA does not exist in the implementation repository";
    public static String POA_REGISTRATION_DENIED_MSG 					     = 	"could not register POA %0: implementation repository denied access";
    public static String POA_DESTROYED_ON_DEMAND_MSG 					     = 	"destroying POA %0 on demand";
    public static String INVALID_LOCATOR_ENDPOINT_MSG  						 = 	"location daemon returned an invalid endpoint for creating indirect IORs";
	public static String POA_LOCATOR_NOT_FOUND_MSG 	      					     = 	"Locator daemon is not configured to handle POA-based servers";
	public static String POA_DESTRUCTION_COMPLETED_MSG     				 	 = 	"POA %0 completely destroyed";
	public static String POA_CREATED_MSG   				                     = 	"POA %0 created";
	public static String POA_DESTRUCTION_STARTED_MSG  						 = 	"POA %0 started destruction";
	public static String ORB_REGISTERED_WITH_DOMAIN_MSG   					 = 	"registered ORB %0 with the location domain";
	public static String POA_REGISTERED_WITH_DOMAIN_MSG 					 = 	"registered POA %0 with the location domain";
	public static String CONNECTED_TO_DOMAIN_MSG   				             = 	"successfully connected to location domain %0";
	public static String ROOT_POA_CREATED_MSG   				             =  "Root POA created";
	public static String ROOT_POA_DESTRUCTION_MSG   				         =  "Root POA destruction started";
	public static String ROOT_POA_DESTRUCTION_COMPLETE_MSG  				 =  "Root POA destruction complete";
	public static String PARENT_POA_NOT_CONFIGURED_IN_DOMAIN_MSG 		     =  "parent POA not configured in domain";
	public static String POA_REGISTERED_IN_DIFFERENT_ORB_MSG                 =  "POA configured in different ORB";
	public static String ORB_NOT_CONFIGURED_IN_DOMAIN_MSG                    =  "ORB not configured in domain";
	public static String NO_PERMISSION_TO_REGISTER_POA_MSG                   =  "no permission to register POA";

    static {
        // ResourceBundle.getBundle throws MissingResourceException rather than returning null when
        // no bundle is found for the name, so the catch below is how the built-in text is kept.
        try {
            // The lookup uses the JVM default locale at class-load time, so a later change of
            // locale does not reload these messages.
            rb = ResourceBundle.getBundle("com.gallerel.corba.poa.LogMessageResource", Locale.getDefault());
        } catch (MissingResourceException mrex) {
            // no bundle: keep the built-in messages
        }

        // Guards the overrides so that a missing bundle leaves every field at its built-in text
        // instead of failing on a null reference.
        if (rb != null) {
            // One try covers all the lookups, so the first key the bundle lacks throws and ends
            // the sequence. For example, if "1050" is missing, the four messages for "1000" to
            // "1040" take the bundle text, while CONNECTION_SYSTEM_ERROR_MSG and every field after
            // it keep their defaults.
            try {
			    ACTIVATED_POA_ON_DEMAND_MSG                = rb.getString("1000");
			    COLOC_INTERCEPTOR_MUST_BE_LAST_MSG 		   = rb.getString("1010");
				INVALID_LOCATOR_IOR_MSG                    = rb.getString("1020");
				ON_DEMAND_ACTIVATE_SYSTEM_ERROR_MSG        = rb.getString("1030");
                ON_DEMAND_ACTIVATE_FAILED_MSG		       = rb.getString("1040");
                CONNECTION_SYSTEM_ERROR_MSG 			   = rb.getString("1050");
                ORB_DEREGISTRATION_SYSTEM_ERROR_MSG 	   = rb.getString("1060");
                ORB_NOT_REGISTERED_MSG 			           = rb.getString("1070");
                POA_DEREGISTRATION_SYSTEM_ERROR_MSG 	   = rb.getString("1080");
                POA_NOT_REGISTERED_MSG 	                   = rb.getString("1090");
                ON_DEMAND_DESTROY_SYSTEM_ERROR_MSG 	       = rb.getString("1100");
                ON_DEMAND_DESTROY_FAILED_MSG 			   = rb.getString("1110");
                ORB_REGISTRATION_SYSTEM_ERROR_MSG 		   = rb.getString("1120");
                ORB_ALREADY_REGISTERED_MSG 		           = rb.getString("1130");
                ORB_REGISTRATION_DENIED_MSG 			   = rb.getString("1140");
                POA_REGISTRATION_SYSTEM_ERROR_MSG 		   = rb.getString("1150");
                POA_ALREADY_REGISTERED_MSG 				   = rb.getString("1160");
                DYNAMIC_REGISTRATION_NOT_ALLOWED_MSG 	   = rb.getString("1170");
				POA_REGISTRATION_DENIED_MSG 			   = rb.getString("1180");
				POA_DESTROYED_ON_DEMAND_MSG 			   = rb.getString("1190");
				INVALID_LOCATOR_ENDPOINT_MSG               = rb.getString("1200");
				POA_LOCATOR_NOT_FOUND_MSG                  = rb.getString("1210");
				POA_DESTRUCTION_COMPLETED_MSG              = rb.getString("1220");
				POA_CREATED_MSG   				           = rb.getString("1230");
				POA_DESTRUCTION_STARTED_MSG                = rb.getString("1240");
				ORB_REGISTERED_WITH_DOMAIN_MSG			   = rb.getString("1250");
				POA_REGISTERED_WITH_DOMAIN_MSG 			   = rb.getString("1260");
				CONNECTED_TO_DOMAIN_MSG   				   = rb.getString("1270");
				ROOT_POA_CREATED_MSG   				       = rb.getString("1280");
				ROOT_POA_DESTRUCTION_MSG   				   = rb.getString("1290");
				ROOT_POA_DESTRUCTION_COMPLETE_MSG  		   = rb.getString("1300");
				PARENT_POA_NOT_CONFIGURED_IN_DOMAIN_MSG    = rb.getString("1310");
				POA_REGISTERED_IN_DIFFERENT_ORB_MSG        = rb.getString("1320");
				// The last override in the sequence, so "1330" is the highest key this class reads
				// from its bundle.
				ORB_NOT_CONFIGURED_IN_DOMAIN_MSG           = rb.getString("1330");
            } catch (MissingResourceException mrex) {
                // missing key: the remaining messages keep their built-in text
            }
        }
    }
}
