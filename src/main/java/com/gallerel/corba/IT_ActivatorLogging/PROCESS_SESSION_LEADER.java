package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; code 21 covers failure to become session leader.
 */
public interface PROCESS_SESSION_LEADER
{

  // The activator determined that a process will assume Session Leader status.
  public static final int value = (int)20L;
}
