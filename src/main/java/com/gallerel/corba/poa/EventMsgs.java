/*
 * Collects the fixed text of the persistent-server event messages. They cover registration and
 * deregistration of POAs and ORBs, connection to a location domain, on-demand POA activation and
 * destruction, POA lifecycle notices, and collocation interceptor ordering. The strings hold
 * positional markers %0 and %1 for values supplied when a message is reported. A message is only
 * complete when it is given as many values as it has markers.
 */
package com.gallerel.corba.poa;

class EventMsgs
{
   /**
    * Registration failures: %0 names the POA or ORB being registered, and in the system-error
    * forms %1 holds the reason.
    */
   public static final String POA_ALREADY_REGISTERED_MSG             
                                        = "could not register persistent POA %0: already registered";
   public static final String ORB_ALREADY_REGISTERED_MSG             
                                        = "could not register ORB %0: already registered";
   
   public static final String DYNAMIC_REGISTRATION_NOT_ALLOWED_MSG   
                                        = "could not register persistent POA %0: entry for POA " +
                                          "does not exist in the implementation repository";
   
   public static final String POA_REGISTRATION_DENIED_MSG            
                                        = "could not register POA %0: implementation repository denied access";
   
   public static final String POA_REGISTRATION_SYSTEM_ERROR_MSG      
                                        = "could not register persistent POA %0: %1";
   
   /**
    * Deregistration counterparts; the not-registered forms take only %0.
    */
   public static final String POA_DEREGISTRATION_SYSTEM_ERROR_MSG    
                                        = "could not deregister persistent POA %0: %1";
   
   public static final String POA_NOT_REGISTERED_MSG                 
                                        = "could not deregister persistent POA %0: POA was not registered";
   
   /**
    * Takes no values, as do the invalid locator IOR and invalid endpoint messages below.
    */
   public static final String POA_LOCATOR_NOT_FOUND_MSG              
                                        = "Locator daemon is not configured to handle POA-based servers";
   
   public static final String ORB_REGISTRATION_SYSTEM_ERROR_MSG     
                                        = "could not register ORB %0: %1";
   
   public static final String ORB_DEREGISTRATION_SYSTEM_ERROR_MSG   
                                        = "could not deregister ORB %0: %1";
   
   public static final String ORB_NOT_REGISTERED_MSG                
                                        = "could not deregister ORB %0: ORB was not registered";
   
   public static final String ORB_REGISTRATION_DENIED_MSG           
                                        = "could not register ORB %0: daemon denied access";
   
   public static final String INVALID_LOCATOR_IOR_MSG               
                                        = "Configuration file contains invalid IOR for the locator daemon";
   
   public static final String INVALID_LOCATOR_ENDPOINT_MSG          
                                        = "location daemon returned an invalid endpoint for creating indirect IORs";
   
   /**
    * Connection outcome: the success form takes the domain name as %0, and the failure form takes
    * the error text.
    */
   public static final String CONNECTED_TO_DOMAIN_MSG               
                                        = "successfully connected to location domain %0";
   
   public static final String CONNECTION_SYSTEM_ERROR_MSG           
                                        = "could not connect to location domain: %0";
   
   /**
    * On-demand destruction and activation: this failed-destroy text takes no value, while the
    * other three take the POA as %0, and the two system-error forms also take a reason as %1.
    */
   public static final String ON_DEMAND_DESTROY_FAILED_MSG          
                                        = "could not destroy POA on demand: the POA does not exist";
   
   public static final String ON_DEMAND_DESTROY_SYSTEM_ERROR_MSG    
                                        = "could not destroy %0: %1";
   
   public static final String ON_DEMAND_ACTIVATE_FAILED_MSG         
                                        = "could not activate %0: no AdapterActivator, or AdapterActivator could not activate";
   
   public static final String ON_DEMAND_ACTIVATE_SYSTEM_ERROR_MSG   
                                        = "could not activate %0: %1";
   
   /**
    * Lifecycle and registration notices, each taking a single %0 for the POA or ORB name.
    */
   public static final String POA_DESTRUCTION_STARTED_MSG           
                                        = "POA %0 started destruction";
   
   public static final String POA_DESTRUCTION_COMPLETED_MSG         
                                        = "POA %0 completely destroyed";
   
   public static final String POA_CREATED_MSG   
                                        = "POA %0 created";
   
   public static final String POA_ACTIVATED_ON_DEMAND_MSG           
                                        = "activated POA %0 on demand";
   
   public static final String POA_DESTROYED_ON_DEMAND_MSG           
                                        = "destroying POA %0 on demand";
   
   public static final String POA_REGISTERED_WITH_DOMAIN_MSG        
                                        = "registered POA %0 with the location domain";
   
   public static final String ORB_REGISTERED_WITH_DOMAIN_MSG        
                                        = "registered ORB %0 with the location domain";
   
   /* 
    * Collocation interceptor messages 
    */

   public static final String COLOC_INTERCEPTOR_MUST_BE_LAST_MSG    
                                        = "collocation interceptor cannot be followed by other interceptors";
   
}
