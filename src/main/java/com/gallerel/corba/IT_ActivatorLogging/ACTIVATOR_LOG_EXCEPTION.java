package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a caught exception; no parameters.
 */
public interface ACTIVATOR_LOG_EXCEPTION
{

  // The activator caught an exception.
  public static final int value = (int)61L;
}
