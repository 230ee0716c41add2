package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for an unrecognised action request.
 */
public interface ACTIVATOR_UNKNOWN_ACTION
{

  // The activator was requested to perform an unknown action
  public static final int value = (int)5L;
}
