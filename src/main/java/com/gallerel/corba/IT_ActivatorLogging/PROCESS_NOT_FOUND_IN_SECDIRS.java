package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; %1 is the process, %2 the directory list.
 */
public interface PROCESS_NOT_FOUND_IN_SECDIRS
{

  // The activator determined that process %1 has no associated secured directory in %2
  public static final int value = (int)55L;
}
