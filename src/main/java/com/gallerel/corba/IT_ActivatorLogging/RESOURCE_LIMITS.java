package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for resource limits that could not be set.
 */
public interface RESOURCE_LIMITS
{

  // Unable to set the given resource limits.
  public static final int value = (int)40L;
}
