package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code 16, distinct from ACTIVATOR_EXEC_FAILED (56).
 */
public interface EXEC_FAILED
{

  // The activator could not exec the process
  public static final int value = (int)16L;
}
