package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a requested shutdown; no parameters.
 */
public interface ACTIVATOR_STOPPED
{

  // The activator has been requested to shutdown
  public static final int value = (int)6L;
}
