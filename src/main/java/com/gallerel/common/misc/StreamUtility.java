package com.gallerel.common.misc;

import java.applet.Applet;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * A class to provide utility methods to do with streams.
 */

public class StreamUtility {

  private StreamUtility() {
    // The constructor is private and asserts false, so any reflective instantiation fails.
    Assertor.assert_(false);
  }

  /**
   * Open a connection to the named resource, using java.net.URL.openStream, or
   * java.io.FileInputStream for plain file names when not running in an applet and
   * the caller is not single threaded.
   * <p>
   * 
   * @param applet
   *          The calling applet, if any. If there is none, this parameter can be null
   * @param file_name
   *          The name of the resource to open
   * @param is_single_threaded
   *          Set to <CODE>true</CODE> if the calling code can be sure that two connections will
   *          never be opened at the same time to the same resource, from different threads. In
   *          that case java.net.URL.openStream is always used.
   * @return An open stream to the file, or <CODE>null</CODE> if it was not found.
   */
  public static InputStream openInputStream(Applet applet, String file_name, boolean is_single_threaded) {
    InputStream input_stream = null;
    try {

      // The URL path is taken for single-threaded callers, inside an applet, or when the name has
      // a URL scheme; prefixes are compared case-insensitively, so "HTTP:" also matches.
      if (is_single_threaded || JvmSupport.runningInApplet()
          || file_name.regionMatches(true, 0, "http:", 0, 5)
          || file_name.regionMatches(true, 0, "https:", 0, 6)
          || file_name.regionMatches(true, 0, "file:", 0, 5)
          || file_name.regionMatches(true, 0, "ftp:", 0, 4)) {
        // Use the standard Java URL mechanism, relative to the applet's code base if there is one
        URL zeebee_url = null;
        if (applet != null) {
          // Relative names resolve against the applet's code base; an absolute URL in file_name
          // replaces it.
          zeebee_url = new URL(applet.getCodeBase(), file_name);
        } else {
          // Without an applet the name must be a full URL, or MalformedURLException is thrown and
          // null is returned.
          zeebee_url = new URL(file_name);
        }
        input_stream = zeebee_url.openStream();
      } else {
        // Use the java.io.File mechanism
        input_stream = new FileInputStream(file_name);
      }

    } catch (Exception exception) {
      // Every failure, including a null file_name, is reported as a null stream rather than an
      // exception.
      input_stream = null;
    }
    return input_stream;
  }

}
