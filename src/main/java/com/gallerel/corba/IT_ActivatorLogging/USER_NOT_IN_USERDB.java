package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a user that does not exist.
 */
public interface USER_NOT_IN_USERDB
{

  // User does not exist
  public static final int value = (int)28L;
}
