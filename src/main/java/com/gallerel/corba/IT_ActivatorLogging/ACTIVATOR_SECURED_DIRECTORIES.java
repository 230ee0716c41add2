package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; %1 is the directory, %2 its container.
 */
public interface ACTIVATOR_SECURED_DIRECTORIES
{

  // The activator determined that UNIX file permissions are determined for directory %1 in %2
  public static final int value = (int)53L;
}
