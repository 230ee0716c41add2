package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a signal disposition that could not be set.
 */
public interface SIGNAL_DISPOSITION
{

  // Unable to set the signal disposition
  public static final int value = (int)22L;
}
