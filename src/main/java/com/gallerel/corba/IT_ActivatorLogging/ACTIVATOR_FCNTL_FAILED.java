package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a failed fcntl call; no parameters.
 */
public interface ACTIVATOR_FCNTL_FAILED
{

  // An fcntl call made by the activator failed.
  public static final int value = (int)60L;
}
