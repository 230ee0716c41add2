package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code 102; %1 is the process name.
 */
public interface ACTIVATOR_START_NO_REF
{

  // The activator has determined that process %1 does not have an object reference.
  public static final int value = (int)102L;
}
