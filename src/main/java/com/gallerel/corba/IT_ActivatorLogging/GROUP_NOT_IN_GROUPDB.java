package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a group that does not exist.
 */
public interface GROUP_NOT_IN_GROUPDB
{

  // Group does not exist
  public static final int value = (int)29L;
}
