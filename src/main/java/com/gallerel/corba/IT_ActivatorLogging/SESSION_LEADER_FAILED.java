package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; the failure case of code 20.
 */
public interface SESSION_LEADER_FAILED
{

  // The activator could not make the process a session leader
  public static final int value = (int)21L;
}
