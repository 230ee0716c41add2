package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; %1 is the process refused for lack of directories.
 */
public interface ACTIVATOR_START_NO_SECURITY
{

  // The activator failed to start process %1 because no secured directories have been registered
  public static final int value = (int)52L;
}
