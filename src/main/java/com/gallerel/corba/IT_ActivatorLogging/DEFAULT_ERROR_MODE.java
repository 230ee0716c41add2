package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a bad Default_Error_Mode setting.
 */
public interface DEFAULT_ERROR_MODE
{

  // Invalid Default_Error_Mode configuration value.
  public static final int value = (int)44L;
}
