package com.gallerel.common.misc;

/**
 * The utility class provides information about the Java environment being
 * used for the current process. Specifically, it allows the caller to
 * determine if any Java version features are available, and if any applet
 * code base restrictions are currently in effect.
 * 
 * @see java.lang.SecurityManager
 */
public class JvmSupport {
  private static boolean sm_supports_java_11;
  private static boolean sm_supports_java_12;
  private static boolean sm_applet_restrictions_on = false;
  private static boolean sm_has_netscape_capabilities = false;
  private static boolean sm_initialised = false;

  /**
   * Returns <CODE>true</CODE> if reading system properties is blocked, i.e.
   * normal sandbox applet restrictions are in effect. Returns
   * <CODE>false</CODE> otherwise.
   */
  public static boolean applet_restrictions_on() {
    if (!sm_initialised) {
      initialise();
    }
    return sm_applet_restrictions_on;
  }

  /**
   * Returns <CODE>true</CODE> if system properties can be read and the Java
   * vendor is Netscape. Returns <CODE>false</CODE> in all other cases.
   */
  public static boolean has_netscape_capabilities() {
    if (!sm_initialised) {
      initialise();
    }
    return sm_has_netscape_capabilities;
  }

  /**
   * Probing only existence of a class avoids touching the security manager; HashMap exists only on
   * a Java 1.2 or later library, Method on 1.1 or later.
   */
  private static synchronized void initialise() {
    if (!sm_initialised) {
      try {
        Class.forName("java.util.HashMap");
        sm_supports_java_12 = true;
      } catch (ClassNotFoundException e) {
        sm_supports_java_12 = false;
      }
      try {
        Class.forName("java.lang.reflect.Method");
        sm_supports_java_11 = true;
      } catch (ClassNotFoundException e) {
        sm_supports_java_11 = false;
      }
      try {
        // Reading user.home is the probe: a sandbox security manager throws here, which is what
        // marks applet restrictions as on.
        System.getProperty("user.home");
        sm_applet_restrictions_on = false;
        // The vendor test runs only when the property read succeeded, so Netscape capabilities are
        // never reported under restrictions.
        if (System.getProperty("java.vendor").indexOf("Netscape") >= 0) {
          sm_has_netscape_capabilities = true;
        }
      } catch (Exception e) {
        sm_applet_restrictions_on = true;
      }
    }
    // Set after the probes so any caller that sees true also sees the probe results; callers check
    // this flag outside the lock, and initialise re-checks it inside.
    sm_initialised = true;
  }

  /**
   * Same as <CODE>applet_restrictions_on()</CODE>.
   * 
   * @see #applet_restrictions_on
   */
  public static boolean runningInApplet() {
    return applet_restrictions_on();
  }

  /**
   * Returns <CODE>true</CODE> when the Java implementation provides Java 1.1
   * features, <CODE>false</CODE> otherwise.
   */
  public static boolean supports_java_11() {
    if (!sm_initialised) {
      initialise();
    }
    return sm_supports_java_11;
  }

  /**
   * Returns <CODE>true</CODE> when the Java implementation provides Java 1.2
   * features, <CODE>false</CODE> otherwise.
   */
  public static boolean supports_java_12() {
    if (!sm_initialised) {
      initialise();
    }
    return sm_supports_java_12;
  }

}
