/*
 * Prints progress as "message..." and then finishes that line with the done or failed text. A
 * single static flag, shared by all callers, records whether a line is open. done and fail print
 * nothing when none is open.
 */
package com.gallerel.common.shell;

import com.gallerel.common.i18n.MessageDef;

/**
 * Simple output for progress messages.
 * 
 */
public class ConsolePrinter {
  private static boolean taskInProgress;
  
  public static void done() {
    if (!taskInProgress) {
      return;
    }
    
    System.out.println(ShellMessages.DONE.getLocalMessage());
    System.out.flush();
    taskInProgress = false;
  }
  
  public static void fail() {
    if (!taskInProgress) {
      return;
    }
    
    System.out.println(ShellMessages.FAILED.getLocalMessage());
    System.out.flush();
    taskInProgress = false;
  }
  
  public static void startTask(MessageDef def) {
    startTask(def.getLocalMessage());
  }
  
  /**
   * Start a new task. Any task still in progress is marked done first.
   */
  public static void startTask(String msg) {
    if (taskInProgress) {
      done();
    }
    
    // String.valueOf makes a null message print as "null".
    System.out.print(new StringBuffer(String.valueOf(msg)).append("...").toString());
    System.out.flush();
    taskInProgress = true;
  }
}
