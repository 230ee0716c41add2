/*
 * Builds the command line for launching another Java virtual machine and hands it to the base
 * Spawn start logic. The configured classpath, JIT switch and system properties become launcher
 * options, and these are placed in front of the caller's command words. startProcess reads these
 * fields only when it runs, so the setters have to be called before the process is started. On
 * Windows the "javaw" launcher is used and the classpath is rewritten to native separators.
 */
package com.gallerel.common.process;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * Starts another java process.
 */
public class JavaSpawn extends Spawn {
  private String classpath;

  private boolean jit = true;

  private Properties props;
  
  public JavaSpawn(String[] cmd) {
    super(cmd);
  }
  
  public JavaSpawn(String[] cmd, String[] envp) {
    super(cmd, envp);
  }
  
  public static boolean isWindows() {
    return System.getProperty("os.name").startsWith("Windows");
  }
  
  public void setClasspath(String classpath) {
    // Any space makes this throw IllegalArgumentException before any field is assigned.
    if (classpath.indexOf(" ") != -1) {
      throw new IllegalArgumentException("Classpath cannot have spaces in it");
    }
    
    this.classpath = classpath;
    
    if (isWindows()) {
      // On Windows, ':' (other than a drive letter's colon) and '/' are rewritten to the native
      // separators, so callers may pass Unix-style paths.
      this.classpath = toWindowsClasspath(classpath);
    }
  }
  
  private static String toWindowsClasspath(String classpath) {
    StringBuffer sb = new StringBuffer(classpath.length());
    int len = classpath.length();
    for (int i = 0; i < len; i++) {
      char c = classpath.charAt(i);
      if (c == ':') {
        // A colon is kept as a drive colon only when a letter comes before it, that letter starts
        // the string or follows ':' or ';', and a slash follows. For example,
        // "C:/lib/a.jar:/opt/b.jar" becomes "C:\lib\a.jar;\opt\b.jar", because the second colon
        // follows "ar".
        boolean drive = i > 0 && Character.isLetter(classpath.charAt(i - 1))
            && (i == 1 || classpath.charAt(i - 2) == ':' || classpath.charAt(i - 2) == ';')
            && i + 1 < len && (classpath.charAt(i + 1) == '/' || classpath.charAt(i + 1) == '\\');
        sb.append(drive ? ':' : File.pathSeparatorChar);
      } else if (c == '/') {
        sb.append(File.separatorChar);
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }
  
  public void setJit(boolean jit) {
    this.jit = jit;
  }
  
  public void setProperties(Properties props) {
    this.props = props;
  }
  
  protected void startProcess(String[] cmd, String[] envp) throws IOException {
    List opts = new LinkedList();
    
    opts.add(isWindows() ? "javaw" : "java");
    
    if (classpath != null) {      
      opts.add("-classpath");
      opts.add(classpath);
    }
    
    if (!jit) {
      // The java.compiler property is set to an empty value, which is the standard switch for
      // running without the JIT compiler.
      opts.add("-Djava.compiler=");
    }
    
    if (props != null) {
      // Properties are emitted in key-set iteration order, which is unspecified. Each key is cast
      // to String.
      for (Iterator iter = props.keySet().iterator(); iter.hasNext();) {
        String key = (String)iter.next();
        
        opts.add(new StringBuffer("-D").append(key).append("=")
            .append(props.getProperty(key)).toString());
      }
    }
    
    String[] cmdOpts = (String[])opts.toArray(new String[opts.size()]);
    // Launcher options come first and the caller's words follow. For example, classpath "a.jar"
    // with cmd {"Main","x"} gives {"java","-classpath","a.jar","Main","x"}.
    String[] all = new String[cmdOpts.length + cmd.length];

    System.arraycopy(cmdOpts, 0, all, 0, cmdOpts.length);
    System.arraycopy(cmd, 0, all, cmdOpts.length, cmd.length);
    
    super.startProcess(all, envp);    
  }
}
