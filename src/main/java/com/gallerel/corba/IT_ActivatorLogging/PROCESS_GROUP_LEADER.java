package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a bad Process_Group_Leader setting.
 */
public interface PROCESS_GROUP_LEADER
{

  // Invalid Process_Group_Leader configuration value.
  public static final int value = (int)43L;
}
