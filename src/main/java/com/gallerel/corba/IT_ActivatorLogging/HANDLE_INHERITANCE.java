package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a bad Handle_Inheritance setting.
 */
public interface HANDLE_INHERITANCE
{

  // Invalid Handle_Inheritance configuration value.
  public static final int value = (int)47L;
}
