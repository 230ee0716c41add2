package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for an unrecognised process state.
 */
public interface UNKNOWN_PROCESS_STATE
{

  // The activator determined that an unknown process state has been returned.
  public static final int value = (int)15L;
}
