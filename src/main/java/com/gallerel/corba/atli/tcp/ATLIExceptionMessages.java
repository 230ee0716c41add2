/*
 * Supplies the text pieces for TCP transport exception messages as public static strings, set once
 * when the class is initialized. The static block first gives every field an English default, then
 * tries to load the ExceptionMessageResource bundle for the default locale and replace each
 * default with the entry under its numeric key. Callers only read the fields, so the order that
 * matters is inside the static block: defaults before lookups, and lookups in the listed key
 * order. A missing bundle or key keeps defaults in place instead of failing class loading.
 */
package com.gallerel.corba.atli.tcp;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Final, with a private constructor, so it serves only as a holder of static strings and can't be
 * subclassed or instantiated from outside.
 */
public final class ATLIExceptionMessages
{

   /**
    * Resource bundle for internationalization of messages.
    */
   static public ResourceBundle rb;  
 
   /**
    * Runs once, on first use of the class. The fields are declared below without initializers;
    * Java runs static blocks and field initializers in textual order, so adding an initializer
    * such as = null to a declaration would overwrite what this block assigns.
    */
   static
   { 
     /*
      * Place holders for the messages.
      */
     LOCAL_HOST_MSG  = " local host = ";
     LOCAL_PORT_MSG  = ", local port = ";
     REMOTE_HOST_MSG = " remote host = ";
     REMOTE_PORT_MSG = ", remote port = ";
     
     // Each direction has one text for a connection that became CLOSED and one for a connection
     // that only stopped that direction (NO_READS or NO_WRITES).
     CONNECTION_STATE_CLOSED_DURING_READ_MSG = "Connection State Changed to CLOSED during read or readv";
     CONNECTION_STATE_NO_READS_MSG           = "Connection State Changed to NO_READS during read or readv";
     
     CONNECTION_STAT_CL0SED_DURING_WRITE_MSG   = "Connection State Changed to CLOSED during write or writev";
     CONNECTION_STATE_CHANGED_NO_WRITES_MSG    = "Connection State Changed to NO_WRITES during write or writev";
     
     SOCKET_CLOSED_MSG = "socket closed";
     
     SHUTDOWN_READS_CALLED_IN_WRONG_STATE_MSG  = "shutdown_reads() called in wrong state.";
     SHUTDOWN_WRITES_CALLED_IN_WRONG_STATE_MSG = "shutdown_writes() called in wrong state.";
     
     // The first listener text ends with " - " so a detail can follow it; the others start with "
     // - ", and the three exception variants end with " - " again so a cause can be appended.
     PROBLEM_CREATING_TCP_LISTENER_MSG = "Problem trying to create ATLI TCP Listener - ";
     ACCEPT_ALREADY_IN_PROGRESS_MSG = " - Accept already in progress";
     HAS_BEEN_CLOSED_DURING_ACCEPT_MSG = " - has been CLOSED during accept";
     ACCEPT_TIMED_OUT_MSG = " - accept timed out";
     SOCKET_EXCEPTION_DURING_ACCEPT_MSG = " - Socket Exception during accept - ";
     IO_EXCEPTION_DURING_ACCEPT_MSG = " - IO Exception during accept - ";
     EXCEPTION_DURING_ACCEPT_MSG = " - Exception during accept - ";
     INVALID_STATE_FOR_ACCEPT_MSG = " - is CLOSED - Invalid State for accept";
     
     // The accept_async set repeats the accept set above except for "already in progress" and
     // "closed during accept", which have no async counterpart here.
     INVALID_STATE_FOR_ACCEPT_ASYNC_MSG = " - is CLOSED - Invalid State for accept_async";
     ACCEPT_ASYNC_TIMED_OUT_MSG = " - accept_async timed out";
     SOCKET_EXCEPTION_DURING_ACCEPT_ASYNC_MSG = " - Socket Exception during accept_async - ";
     IO_EXCEPTION_DURING_ACCEPT_ASYNC_MSG = " - IO Exception during accept_async - ";
     EXCEPTION_DURING_ACCEPT_ASYNC = " - Exception during accept_async - ";
     
     // From IORERROR_TYPE_MSG on, each IOError piece after the first starts with ", " so type,
     // minor code, system error number and bytes processed can follow one another in that order.
     PLUGIN_MSG = " plugin";
     CREATED_TCPPLUGIN_MSG = "Created TCPPlugIn";
     CREATING_PLUGIN_TCPPLUGIN_MSG = "Created PlugIn TCPPlugIn";
     ERROR_LOADING_TCP_PLUGIN_MSG = "ATLI IOError trying to load ATLI TCP Plugin - ";
     IORERROR_TYPE_MSG = "IOError Type = ";
     IOR_ERROR_MINOR_CODE_MSG = ", IOError Minor Code = ";
     SYSTEM_ERROR_NO_MSG = ", System Error No = "; 
     BYTES_PROCESSED_MSG = ", Bytes Processed = ";
     
     // DOTTED_ADDRESS_MSG and IS_INVALID_MSG open and close a sentence around an address, for
     // example "Dotted address 1.2.3 is invalid".
     ATLI_SERVICES_NOT_AVAILABLE_IN_JAVA_MSG = "ATLI TCP Services are not available in Java";
     DOTTED_ADDRESS_MSG = "Dotted address ";
     IS_INVALID_MSG = " is invalid";
     CANONIC_ADDRESS_INVALID_MSG = "Canonic address is invalid";
     
     IO_EXCEP_CLOSING_SOCKET = "Caught an IOException while trying to close the socket";
     // The five configuration texts use keys 1380 to 1384, but their lookups below run in a
     // different order from these defaults, so match them by field name, not by position.
     INVALID_USE_OF_LISTEN_LIST_MSG = "The configuration specifies that the address should only be published, but also contains a list of addresses on which to listen";
     INVALID_USE_OF_KERNEL_PORT_MSG = "The address specified in configuration has been configured to publish a port of 0";
     INVALID_PORT_SYNTAX_MSG = "The address specified in configuration does not contain a valid port";
     INVALID_LISTEN_LIST_SYNTAX_MSG = "The address specified in configuration is malformed, missing a '(' or ')";
     NO_ADDRESSES_SPECIFIED_MSG = "Configured address list does not contain any addresses";
     
     try
     { 
         // Locale.getDefault() is read once, here, so a later change of the default locale does
         // not change these strings. If no bundle is found, getBundle throws
         // MissingResourceException, rb stays null and every default is kept.
         rb = ResourceBundle.getBundle("com.gallerel.corba.atli.tcp.ExceptionMessageResource", Locale.getDefault() );         
     }
     catch( MissingResourceException e)
     {        
     }
     
     // get the localized strings from the resource bundle     
     if( rb != null )
     {         
        // One try covers every lookup: getString throws MissingResourceException at the first
        // absent key, so that field and every field looked up after it keep their defaults while
        // those before it are already localized; a bundle without "1240", for example, localizes
        // only the fields for 1010 to 1230.
        try
        {
           // getString throws ClassCastException if an entry is not a String; that is not caught
           // here, so class initialization would fail.
           LOCAL_HOST_MSG  = rb.getString("1010");
           LOCAL_PORT_MSG = rb.getString("1020");
           REMOTE_HOST_MSG = rb.getString("1030");
           REMOTE_PORT_MSG = rb.getString("1040");
           
           CONNECTION_STATE_CLOSED_DURING_READ_MSG = rb.getString("1050");
           CONNECTION_STATE_NO_READS_MSG           = rb.getString("1060");
           
           CONNECTION_STAT_CL0SED_DURING_WRITE_MSG   = rb.getString("1070");
           CONNECTION_STATE_CHANGED_NO_WRITES_MSG    = rb.getString("1080");
     
           SOCKET_CLOSED_MSG = rb.getString("1090");
     
           SHUTDOWN_READS_CALLED_IN_WRONG_STATE_MSG  = rb.getString("1100");
           SHUTDOWN_WRITES_CALLED_IN_WRONG_STATE_MSG = rb.getString("1110");
		     
           PROBLEM_CREATING_TCP_LISTENER_MSG = rb.getString("1120");
           ACCEPT_ALREADY_IN_PROGRESS_MSG = rb.getString("1130");
           HAS_BEEN_CLOSED_DURING_ACCEPT_MSG = rb.getString("1140");
           ACCEPT_TIMED_OUT_MSG = rb.getString("1150");
           SOCKET_EXCEPTION_DURING_ACCEPT_MSG = rb.getString("1160");
           IO_EXCEPTION_DURING_ACCEPT_MSG = rb.getString("1170");
           EXCEPTION_DURING_ACCEPT_MSG = rb.getString("1180");
           INVALID_STATE_FOR_ACCEPT_MSG = rb.getString("1190");
     
           INVALID_STATE_FOR_ACCEPT_ASYNC_MSG = rb.getString("1200");
           ACCEPT_ASYNC_TIMED_OUT_MSG = rb.getString("1210");
           SOCKET_EXCEPTION_DURING_ACCEPT_ASYNC_MSG = rb.getString("1220");
           IO_EXCEPTION_DURING_ACCEPT_ASYNC_MSG = rb.getString("1230");
           EXCEPTION_DURING_ACCEPT_ASYNC = rb.getString("1240");
     
           PLUGIN_MSG = rb.getString("1250");
           CREATED_TCPPLUGIN_MSG = rb.getString("1260");
           CREATING_PLUGIN_TCPPLUGIN_MSG = rb.getString("1270");
           ERROR_LOADING_TCP_PLUGIN_MSG = rb.getString("1280");
           IORERROR_TYPE_MSG = rb.getString("1290");
           IOR_ERROR_MINOR_CODE_MSG = rb.getString("1300");
           SYSTEM_ERROR_NO_MSG = rb.getString("1310"); 
           BYTES_PROCESSED_MSG = rb.getString("1320");
		     
           ATLI_SERVICES_NOT_AVAILABLE_IN_JAVA_MSG = rb.getString("1330");
	        DOTTED_ADDRESS_MSG = rb.getString("1340");
	        IS_INVALID_MSG = rb.getString("1350");
	        CANONIC_ADDRESS_INVALID_MSG = rb.getString("1360");
           
           IO_EXCEP_CLOSING_SOCKET = rb.getString("1370");
           INVALID_PORT_SYNTAX_MSG = rb.getString("1380");
           INVALID_LISTEN_LIST_SYNTAX_MSG = rb.getString("1381");
           INVALID_USE_OF_KERNEL_PORT_MSG = rb.getString("1382");
           INVALID_USE_OF_LISTEN_LIST_MSG = rb.getString("1383");
           NO_ADDRESSES_SPECIFIED_MSG = rb.getString("1384");
        }
        catch( MissingResourceException e)
        {
        }        
     }
   }

   /**
    * Private so no instance can be made; all content is static.
    */
   private ATLIExceptionMessages()
   {
   }
 
   /*ID 1010*/
   static public String LOCAL_HOST_MSG;
   
   /*ID 1020*/
   static public String LOCAL_PORT_MSG;
   
   /*ID 1030*/
   static public String REMOTE_HOST_MSG;
   
   /*ID 1040*/
   static public String REMOTE_PORT_MSG;
   
   /*ID 1050*/
   static public String CONNECTION_STATE_CLOSED_DURING_READ_MSG;
   
   /*ID 1060*/
   static public String CONNECTION_STATE_NO_READS_MSG;
   
   /*ID 1070*/
   static public String CONNECTION_STAT_CL0SED_DURING_WRITE_MSG;
   
   /*ID 1080*/
   static public String CONNECTION_STATE_CHANGED_NO_WRITES_MSG;
   
   /*ID 1090*/
   static public String SOCKET_CLOSED_MSG;
   
   /*ID 1100*/
   static public String SHUTDOWN_READS_CALLED_IN_WRONG_STATE_MSG;
   
   /*ID 1110*/
   static public String SHUTDOWN_WRITES_CALLED_IN_WRONG_STATE_MSG;
   
   /*ID 1120*/
   static public String PROBLEM_CREATING_TCP_LISTENER_MSG;
   
   /*ID 1130*/
   static public String ACCEPT_ALREADY_IN_PROGRESS_MSG;
   
   /*ID 1140*/
   static public String HAS_BEEN_CLOSED_DURING_ACCEPT_MSG;
   
   /*ID 1150*/
   static public String ACCEPT_TIMED_OUT_MSG;
   
   /*ID 1160*/
   static public String SOCKET_EXCEPTION_DURING_ACCEPT_MSG;
   
   /*ID 1170*/
   static public String IO_EXCEPTION_DURING_ACCEPT_MSG;
   
   /*ID 1180*/
   static public String EXCEPTION_DURING_ACCEPT_MSG;
   
   /*ID 1190*/
   static public String INVALID_STATE_FOR_ACCEPT_MSG;
   
   /*ID 1200*/
   static public String INVALID_STATE_FOR_ACCEPT_ASYNC_MSG;
   
   /*ID 1210*/
   static public String ACCEPT_ASYNC_TIMED_OUT_MSG;
   
   /*ID 1220*/
   static public String SOCKET_EXCEPTION_DURING_ACCEPT_ASYNC_MSG;
   
   /*ID 1230*/
   static public String IO_EXCEPTION_DURING_ACCEPT_ASYNC_MSG;
   
   /*ID 1240*/
   static public String EXCEPTION_DURING_ACCEPT_ASYNC;
   
   /*ID 1250*/
   static public String PLUGIN_MSG;
   
   /*ID 1260*/
   static public String CREATED_TCPPLUGIN_MSG;
   
   /*ID 1270*/
   static public String CREATING_PLUGIN_TCPPLUGIN_MSG;
   
   /*ID 1280*/
   static public String ERROR_LOADING_TCP_PLUGIN_MSG;
   
   /*ID 1290*/
   static public String IORERROR_TYPE_MSG;

   /*ID 1300*/
   static public String IOR_ERROR_MINOR_CODE_MSG;
   
   /*ID 1310*/
   static public String SYSTEM_ERROR_NO_MSG; 
   
   /*ID 1320*/
   static public String BYTES_PROCESSED_MSG;

   /*ID 1330*/
   static public String ATLI_SERVICES_NOT_AVAILABLE_IN_JAVA_MSG;

   /*ID 1340*/
   static public String DOTTED_ADDRESS_MSG;
   
   /*ID 1350*/
   static public String IS_INVALID_MSG;

   /*ID 1360*/
   static public String CANONIC_ADDRESS_INVALID_MSG;

   /*ID 1370*/  
   static public String IO_EXCEP_CLOSING_SOCKET;
   
   /*ID 1380*/  
   static public String INVALID_PORT_SYNTAX_MSG;

   /* ID 1381 */
   static public String INVALID_LISTEN_LIST_SYNTAX_MSG;
   
   /* ID 1382 */
   static public String INVALID_USE_OF_KERNEL_PORT_MSG;
   
   /* ID 1383 */
   static public String INVALID_USE_OF_LISTEN_LIST_MSG;   
   
   /* ID 1384 */
   static public String NO_ADDRESSES_SPECIFIED_MSG;      

}
