/*
 * Supplies the activator's event and log message templates, preferring text from a locale-specific
 * resource bundle and falling back to the built-in English text. The English strings are assigned
 * first as field initializers. The static block then runs once, when the class is first
 * initialized, and overwrites each field with the bundle entry under its numeric key. Other
 * classes read the public fields directly, so they always see whichever text the static block left
 * in place.
 */
package com.gallerel.corba.location.activator;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Holds only static state. Because the fields are not final, they are not compile-time constants,
 * and the first read of any of them from another class triggers the static block below.
 */
public final class ActivatorEventMessages {

  /**
   * Stays null when no bundle matches the default locale. The static block uses this null to skip
   * the per-key lookups.
   */
  public static ResourceBundle rb = null;

  /**
   * Each English initializer is the fallback for one bundle key. A field keeps this text if the
   * bundle is absent, or if the lookup chain stops before reaching that field's key.
   */
  public static String ACTIVATOR_STARTED_MSG =
    "Activator daemon started.";
  public static String ACTIVATOR_START_NO_NAME_MSG =
    "Activator daemon failed to start due to problem generating name obtained from CFR.";
  public static String ACTIVATOR_START_NO_REF_MSG =
    "Activator daemon failed to start due to problem creating reference to service requests for process activation.";
  public static String ACTIVATOR_START_NOT_REGISTERED_MSG =
    "Activator daemon failed to start due to registration problem with Location daemon";
  /**
   * Placeholders are positional tokens such as %0 and %1, not Java format specifiers, so
   * String.format would leave them untouched. Here %0 stands for the activator name and %1 for the
   * domain name.
   */
  public static String ACTIVATOR_START_REGISTERED_MSG =
    "Activator daemon with name, \"%0\", registered with Location daemon with domain name, \"%1\".";
  public static String ACTIVATOR_UNKNOWN_ACTION_MSG =
    "Activator daemon does not support the requested action: %0.";
  public static String ACTIVATOR_STOPPED_MSG =
    "Activator daemon stopped.";
  public static String ACTIVATOR_FILE_ACCESS_PERMISSIONS_MSG =
    "Activator daemon has RUID:%0, RGID:%1, EUID:%2, and EGID:%3.";
  public static String ACTIVATOR_IDENTITY_MSG =
    "Activator daemon is running with user name:%0 and group name:%1.";
  /**
   * The newline puts the environment list, which fills %0, on the lines after the fixed prefix.
   */
  public static String ACTIVATOR_ENVIRONMENT_MSG =
    "Activator daemon has environment list: \n%0";

  /**
   * Uses six positional slots, %0 through %5, with embedded newlines so the pathname, arguments
   * and environment each print on their own indented line.
   */
  public static String INITIAL_PROCESS_STATE_MSG =
    "Creating new Process \"%0\" in domain \"%1\"; initial process state is %2.\n  Pathname:    %3\n  Arguments:  %4\n  Environment:%5";
  public static String FORK_FAILED_MSG =
    "Process \"%0\" in domain \"%1\" failed during fork system call with errno: %2.";
  public static String CREATE_PROCESS_FAILED_MSG =
    "Process \"%0\" in domain \"%1\" failed during CreateProcess function call with error: %2.";
  public static String PROCESS_DIED_MSG =
    "Process \"%0\" in domain \"%1\" with Process ID %2 died with termination status: %3.";
  public static String PATHNAME_IS_EMPTY_MSG =
    "Process \"%0\" in domain \"%1\" requires the full path and filename of the module to execute.";
  public static String PATHNAME_WITH_DRIVE_MSG =
    "Process \"%0\" in domain \"%1\" is located at %2.";
  public static String UNKNOWN_PROCESS_STATE_MSG =
    "Process with Process ID %0 has unknown state: %1.";
  public static String PROCESS_STATE_CHG_MSG =
    "Process with Process ID %0 changed state to %1.";
  public static String EXEC_FAILED_MSG =
    "Process with Process ID %0 failed during exec system call with errno: %1.";
  public static String PROCESS_SESSION_LEADER_MSG =
    "Process with Process ID %0 is session leader %1 and process group leader %2 and has no controlling terminal.";
  public static String SESSION_LEADER_FAILED_MSG =
    "Process with Process ID %0 failed during setsid system call with errno: %1.";
  public static String SIGNAL_DISPOSITION_MSG =
    "Process with Process ID %0 has *all* valid signals from 1 to %1 set to their default dispositions.";
  public static String OPEN_FAILED_MSG =
    "Process with Process ID %0 failed during open system call with errno: %1.";
  public static String OPEN_STD_FD_FAILED_MSG =
    "Process with Process ID %0 opened fd %1 instead of standard file descriptor %2.";
  public static String OPEN_FILE_DESCRIPTORS_MSG =
    "Process with Process ID %0 has only STDIN:%1, STDOUT:%2, and STDERR:%3 file descriptors open for both reading and writing and are connected to %4.";
  public static String FILE_ACCESS_PERMISSIONS_BEFORE_EXEC_MSG =
    "Process with Process ID %0 has RUID:%1, RGID:%2, EUID:%3, and EGID:%4 before exec system call.";
  public static String FILE_ACCESS_PERMISSIONS_AFTER_EXEC_MSG =
    "Process with Process ID %0 has RUID:%1, RGID:%2, EUID:%3, and EGID:%4 after exec system call.";
  public static String USER_NOT_IN_USERDB_MSG =
    "Process with Process ID %0 failed since user:%1 does not exist in user database.";
  public static String GROUP_NOT_IN_GROUPDB_MSG =
    "Process with Process ID %0 failed since group:%1 does not exist in group database.";
  public static String USER_NOT_MEMBER_OF_GROUP_MSG =
    "Process with Process ID %0 failed since user:%1 is not a member of group:%2.";
  public static String SETUID_FAILED_MSG =
    "Process with Process ID %0 failed during setuid system call to UID:%1 with errno: %2.";
  public static String SETGID_FAILED_MSG =
    "Process with Process ID %0 failed during setgid system call to GID:%1 with errno: %2.";
  public static String SETEUID_FAILED_MSG =
    "Process with Process ID %0 failed during seteuid system call to EUID:%1 with errno: %2.";
  public static String SETEGID_FAILED_MSG =
    "Process with Process ID %0 failed during setegid system call to EGID:%1 with errno: %2.";
  public static String WORKING_DIRECTORY_MSG =
    "Process with Process ID %0 has current working directory: %1.";
  public static String MKDIR_FAILED_MSG =
    "Process with Process ID %0 failed during mkdir system call to %1 with errno: %2.";
  public static String CHDIR_FAILED_MSG =
    "Process with Process ID %0 failed during chdir system call to %1 with errno: %2.";
  public static String FILE_CREATION_PERMISSIONS_MSG =
    "Process with Process ID %0 has umask:%1 and maximum file creation permissions:%2.";
  public static String UMASK_FAILED_MSG =
    "Process with Process ID %0 failed since umask:%1 is not an octal number from 000 to 777.";
  public static String RESOURCE_LIMITS_MSG =
    "Process with Process ID %0 has the following resource limits: %1.";
  public static String KILL_FAILED_MSG =
    "Process with Process ID %0 failed during kill system call using signal number %1 with errno: %2.";
  public static String PROCESS_GROUP_LEADER_MSG =
    "Process with Process ID %0 is process group leader %1 and has no access to console of parent process.";
  public static String DEFAULT_ERROR_MODE_MSG =
    "Process with Process ID %0 does NOT inherit error mode of the calling process.";
  public static String NORMAL_PRIORITY_MSG =
    "Process with Process ID %0 is a normal process with no special scheduling needs.";
  public static String DEFAULT_SEC_DESCRIPTORS_MSG =
    "Process with Process ID %0 and Thread ID %1 gets default security descriptors for the new process handle and new thread handle.";
  public static String HANDLE_INHERITANCE_MSG =
    "Process with Process ID %0 does NOT inherit open handles from parent.";
  /**
   * Has the same English text as OPEN_FILE_DESCRIPTORS_MSG but reads its own bundle key, 1470
   * rather than 1250, so a translation can word the two differently.
   */
  public static String OPEN_HANDLES_MSG =
    "Process with Process ID %0 has only STDIN:%1, STDOUT:%2, and STDERR:%3 file descriptors open for both reading and writing and are connected to %4.";
  public static String CURRENT_DIRECTORY_MSG =
    "Process with Process ID %0 has current drive and directory: %1.";
  public static String TERMINATE_PROCESS_FAILED_MSG =
    "Process with Process ID %0 failed during Termina teProcess function call with error: %1.";


  static {
    // The locale is read once, here. A later change to the default locale does not reload the
    // messages.
    try {
      rb = ResourceBundle.getBundle(
        "com.gallerel.corba.location.activator.LogMessageResource",
        Locale.getDefault());
    } catch (MissingResourceException mre) {
        // Goes to standard error rather than the event log, because this runs during class
        // initialization before any logger from this package is involved. rb then stays null.
        System.err.println("Warning: ### Ev + " +
            "bundle Localized Message Resource not found, defaulting to English log messages.");
    }

    // Skips all key lookups when no bundle was found, so every field keeps its English
    // initializer.
    if (rb != null) {
      // Every lookup shares one try block, and the assignments run in order. If key 1200 were
      // missing, fields for keys 1010 through 1190 would already hold bundle text, while 1200 and
      // everything after it would stay English.
      try {
        // Keys run from 1010 to 1490 in steps of 10, in the same order as the field declarations.
        // A bundle must use these exact string keys.
        ACTIVATOR_STARTED_MSG = rb.getString ("1010");
        ACTIVATOR_START_NO_NAME_MSG  = rb.getString ("1020");
        ACTIVATOR_START_NO_REF_MSG  = rb.getString ("1030");
        ACTIVATOR_START_NOT_REGISTERED_MSG  = rb.getString ("1040");
        ACTIVATOR_START_REGISTERED_MSG  = rb.getString ("1050");
        ACTIVATOR_UNKNOWN_ACTION_MSG  = rb.getString ("1060");
        ACTIVATOR_STOPPED_MSG  = rb.getString ("1070");
        ACTIVATOR_FILE_ACCESS_PERMISSIONS_MSG  = rb.getString ("1080");
        ACTIVATOR_IDENTITY_MSG  = rb.getString ("1090");
        ACTIVATOR_ENVIRONMENT_MSG  = rb.getString ("1100");

        // Process-level messages continue the numbering from the activator messages, starting at
        // 1110 for the initial-state message.
        INITIAL_PROCESS_STATE_MSG  = rb.getString ("1110");
        FORK_FAILED_MSG  = rb.getString ("1120");
        CREATE_PROCESS_FAILED_MSG  = rb.getString ("1130");
        PROCESS_DIED_MSG  = rb.getString ("1140");
        PATHNAME_IS_EMPTY_MSG  = rb.getString ("1150");
        PATHNAME_WITH_DRIVE_MSG  = rb.getString ("1160");
        UNKNOWN_PROCESS_STATE_MSG  = rb.getString ("1170");
        PROCESS_STATE_CHG_MSG  = rb.getString ("1180");
        EXEC_FAILED_MSG  = rb.getString ("1190");
        PROCESS_SESSION_LEADER_MSG  = rb.getString ("1200");
        SESSION_LEADER_FAILED_MSG  = rb.getString ("1210");
        SIGNAL_DISPOSITION_MSG  = rb.getString ("1220");
        OPEN_FAILED_MSG  = rb.getString ("1230");
        OPEN_STD_FD_FAILED_MSG  = rb.getString ("1240");
        OPEN_FILE_DESCRIPTORS_MSG  = rb.getString ("1250");
        FILE_ACCESS_PERMISSIONS_BEFORE_EXEC_MSG  = rb.getString ("1260");
        FILE_ACCESS_PERMISSIONS_AFTER_EXEC_MSG  = rb.getString ("1270");
        USER_NOT_IN_USERDB_MSG  = rb.getString ("1280");
        GROUP_NOT_IN_GROUPDB_MSG  = rb.getString ("1290");
        USER_NOT_MEMBER_OF_GROUP_MSG  = rb.getString ("1300");
        SETUID_FAILED_MSG  = rb.getString ("1310");
        SETGID_FAILED_MSG  = rb.getString ("1320");
        SETEUID_FAILED_MSG  = rb.getString ("1330");
        SETEGID_FAILED_MSG  = rb.getString ("1340");
        WORKING_DIRECTORY_MSG  = rb.getString ("1350");
        MKDIR_FAILED_MSG  = rb.getString ("1360");
        CHDIR_FAILED_MSG  = rb.getString ("1370");
        FILE_CREATION_PERMISSIONS_MSG  = rb.getString ("1380");
        UMASK_FAILED_MSG  = rb.getString ("1390");
        RESOURCE_LIMITS_MSG  = rb.getString ("1400");
        KILL_FAILED_MSG  = rb.getString ("1410");
        PROCESS_GROUP_LEADER_MSG  = rb.getString ("1420");
        DEFAULT_ERROR_MODE_MSG  = rb.getString ("1430");
        NORMAL_PRIORITY_MSG  = rb.getString ("1440");
        DEFAULT_SEC_DESCRIPTORS_MSG  = rb.getString ("1450");
        HANDLE_INHERITANCE_MSG  = rb.getString ("1460");
        OPEN_HANDLES_MSG  = rb.getString ("1470");
        CURRENT_DIRECTORY_MSG  = rb.getString ("1480");
        TERMINATE_PROCESS_FAILED_MSG  = rb.getString ("1490");
      } catch (MissingResourceException e) {
          // Reaching this handler can leave a mix of translated and English fields, despite the
          // wording of the warning. Only MissingResourceException is caught, so any other
          // exception from getString would make class initialization fail.
          System.err.println("Warning:" +
                             "event + string Localized Message Resource not found, defaulting to English log messages "
          );
        }
      }
    }

  /**
   * Every member is static, so callers reach the messages through the class name.
   */
  private ActivatorEventMessages() {
      // Prevent creation of objects from this class.
  }
}
