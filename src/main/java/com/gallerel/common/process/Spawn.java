package com.gallerel.common.process;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.Timer;

/**
 * A small wrapper of Runtime.exec, which makes the output path a little eassier and provides methods
 * to wait for the process to finish.
 * 
 */
public class Spawn {
  /**
   * Thrown when a wait ends without the process finishing or becoming ready.
   */
  public static class Timeout extends Throwable {
    private final Spawn spawn;

    public Timeout(Spawn spawn) {
      this.spawn = spawn;
    }
  }

  /**
   * The spawned process.
   */
  private Process process;

  private final ThreadGroup tg;

  protected String[] cmds;

  protected String[] envp;

  private OutputStream outputStream = System.out;

  private OutputStream errorStream = System.err;

  private boolean started;

  static int counter = 0;
  
  public Spawn(String[] cmd) {
    this(cmd, null);
  }
  
  public Spawn(String[] cmd, String[] envp) {
    cmds = cmd;
    this.envp = envp;
    
    // The shared counter gives each instance its own group name, such as "Spawn 0", "Spawn 1"; it
    // is not synchronized.
    tg = new ThreadGroup(new StringBuffer("Spawn ").append(counter++).toString());
  }

  public void destroy() {
    // Throws NullPointerException if the process was never started.
    process.destroy();
  }

  public int exitValue() {
    if (process == null) {
      throw new IllegalStateException("Process not started yet");
    }
    return process.exitValue();
  }

  /**
   * Whether the process is ready. The default implementation just returns true.
   */
  public boolean isProcessReady() {
    return true;
  }

  private void redirectStream(final InputStream is, final OutputStream os) {
    // One pump thread per stream keeps the child from blocking on a full pipe buffer.
    new Thread(tg, new StreamPump(is, os)).start();
  }

  public void setErrorStream(OutputStream outputStream) {
    errorStream = outputStream;
  }

  public void setOutputStream(OutputStream outputStream) {
    this.outputStream = outputStream;
  }

  private void startIfNecessary() throws IOException {
    if (!started) {
      // started is set only after startProcess returns, so a failed start will be tried again on
      // the next call.
      startProcess(cmds, envp);
      started = true;
    }
  }
  /**
   * Actually start the process. May be overridden to provide process specific classpath, props etc.
   */
  protected void startProcess(String[] cmd, String[] envp) throws IOException {
    process = Runtime.getRuntime().exec(cmd, envp);

    redirectStream(process.getInputStream(), outputStream);

    redirectStream(process.getErrorStream(), errorStream);
  }
  
  public int waitForCompletion() throws InterruptedException, IOException {
    startIfNecessary();
 
    int status = process.waitFor();
    
    if (status != 0) {
      try {
        // destroy only succeeds once both pump threads have exited; otherwise the group is left
        // alone.
        tg.destroy();
      } catch (IllegalThreadStateException ex) {
        // thread group still has live threads
      }
    }
    
    return status;
  }

  public int waitForCompletion(int timeoutSeconds) throws Timeout, IOException {
    startIfNecessary();

    Thread current = Thread.currentThread();
    // The timer fires once, and only interrupts this thread if isProcessReady is true at that
    // moment. With the default isProcessReady, any timeout ends the wait.
    Timer timeout = new Timer(timeoutSeconds * 1000, new TimeoutListener(current, this));
    timeout.setCoalesce(true);
    timeout.setRepeats(false);
    timeout.start();
    try {
      // Process.waitFor does not timeout.
      int result = process.waitFor();
    
      if (result != 0) {
        try {
          tg.destroy();
        } catch (IllegalThreadStateException ex) {
          // thread group still has live threads
        }
      }
    
      return result;
    } catch (InterruptedException ie) {
      // Any interrupt of the waiting thread, including one from outside, is reported as a Timeout.
      throw new Timeout(this);
    } finally {
      timeout.stop();
    }
  }

  /**
   * Wait until the process sends a "ready" signal by repeatedly calling {@link #isProcessReady()}.
   * Will exit when isProcessReady returns true or a timeout is reached.
   */
  public void waitForReady(int secondsBeforeTimeout) throws Timeout, IOException {
    startIfNecessary();

    if (isProcessReady()) {
      return;
    }

    Thread current = Thread.currentThread();
    // Polls readiness once per second on the Swing timer thread; a true result interrupts the
    // sleeping caller.
    Timer readyChecker = new Timer(1000, new ReadyPollListener(current, this));

    readyChecker.setCoalesce(true);
    readyChecker.setRepeats(true);
    readyChecker.start();

    try {
      Thread.sleep(secondsBeforeTimeout * 1000);
    } catch (InterruptedException ex) {
      // The interrupt means the process reported ready, so return normally.
      return;
    } finally {
      readyChecker.stop();
    }

    // Reached only when the full sleep ran out without the process becoming ready.
    throw new Timeout(this);
  }
}
