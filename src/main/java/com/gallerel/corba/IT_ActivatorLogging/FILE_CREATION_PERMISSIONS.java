package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code 38; code 39 covers failure to set the permissions.
 */
public interface FILE_CREATION_PERMISSIONS
{

  // The activator could not determine file creation permissions.
  public static final int value = (int)38L;
}
