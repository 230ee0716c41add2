/*
 * Supplies the text for exceptions raised by the activator, replacing English defaults with
 * entries from a locale-specific resource bundle when one is present. The static block runs once
 * at class initialization and then works through the keys in order; a failed lookup stops the
 * chain and leaves the remaining fields in English.
 */
package com.gallerel.corba.location.activator;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class ActivatorExceptionMessages {

   /**
    * Null after initialization if no bundle was found for the default locale.
    */
   public static ResourceBundle rb = null;

   /**
    * The trailing separator lets a caller append detail text directly after this prefix. The same
    * holds for the other messages that end in a space.
    */
   public static String PROBLEM_GETTING_EVENT_LOG_MSG =
     "Problem getting Event Log for Activator - ";
   public static String SECURE_DIRS_NOT_IMPLEMENTED_MSG =
     "secure_directories() is not currently implemented by the Java Activator";
   public static String ORB_IS_NULL_MSG =
     "orb for Activator is null";
   public static String PROBLEM_CREATING_ACTIVATOR_MSG =
     "Problem creating activator ";
   public static String CANT_RESOLVE_ACTIVATOR_SERVICE_MSG =
     "locator can't resolve activator service";
   public static String PROBLEM_REGISTERING_ACTIVATOR_MSG =
     "Problem registering activator ";
   public static String PROBLEM_CREATING_POA_MSG =
     "Problem creating activator poa";
   public static String STARTUP_INFO_IS_NULL_MSG =
     "startup_information is null";
   public static String PROC_MONITOR_CALLBACK_IS_NULL_MSG =
     "process monitor callback is null";
   public static String USER_IS_NULL_MSG =
     "startup_information.user is null";
   /**
    * This fragment and HAS_NO_PERMISSION_MSG carry their own spacing. USER_MSG, then a user name
    * u, then HAS_NO_PERMISSION_MSG reads "User - u - has no permission to create process."
    */
   public static String USER_MSG =
     "User - ";
   public static String HAS_NO_PERMISSION_MSG =
     " - has no permission to create process.";
   public static String GROUP_IS_NULL_MSG =
     "startup_information.group is null";
   public static String GROUP_MSG =
     "Group - ";

   static {
      // Uses a separate bundle from the event messages, so the two sets can be translated
      // independently.
      try {
         rb = ResourceBundle.getBundle(
                 "com.gallerel.corba.location.activator.ExceptionMessageResource",
                  Locale.getDefault());
      } catch (MissingResourceException mre) {
          System.err.println("Warning: exception + " +
              "bundle Localized Message Resource not found, defaulting to English log messages ");
      }

      if (rb != null) {
         // Keys start at 1000 here, unlike the event bundle. As with the event messages, a missing
         // key leaves that field and every later field in English.
         try {
            PROBLEM_GETTING_EVENT_LOG_MSG = rb.getString("1000");
            SECURE_DIRS_NOT_IMPLEMENTED_MSG  = rb.getString ("1010");
            ORB_IS_NULL_MSG  = rb.getString ("1020");
            PROBLEM_CREATING_ACTIVATOR_MSG  = rb.getString ("1030");
            CANT_RESOLVE_ACTIVATOR_SERVICE_MSG  = rb.getString ("1040");
            PROBLEM_REGISTERING_ACTIVATOR_MSG  = rb.getString ("1050");
            PROBLEM_CREATING_POA_MSG  = rb.getString("1060");
            STARTUP_INFO_IS_NULL_MSG  = rb.getString("1070");
            PROC_MONITOR_CALLBACK_IS_NULL_MSG  = rb.getString("1080");
            USER_IS_NULL_MSG  = rb.getString("1090");
            USER_MSG  = rb.getString("1100");
            HAS_NO_PERMISSION_MSG  = rb.getString("1110");
            GROUP_IS_NULL_MSG  = rb.getString("1120");
            GROUP_MSG  = rb.getString("1130");

         } catch (MissingResourceException mre) {
            System.err.println("Warning: exception + " +
              "string Localized Message Resource not found, defaulting to English log messages ");
         }
      }
   }
               
    private ActivatorExceptionMessages() {
        // Prevent construction of instances of this class.
    }
}
