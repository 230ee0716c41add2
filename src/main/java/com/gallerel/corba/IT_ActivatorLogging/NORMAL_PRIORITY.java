package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a bad Normal_Priority setting.
 */
public interface NORMAL_PRIORITY
{

  // Invalid Normal_Priority configuration value.
  public static final int value = (int)45L;
}
