package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a bad Default_Security_Descriptors setting.
 */
public interface DEFAULT_SEC_DESCRIPTORS
{

  // Invalid Default_Security_Descriptors configuration value.
  public static final int value = (int)46L;
}
