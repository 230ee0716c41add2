package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; %1 describes the notification failure.
 */
public interface ACTIVATOR_NOTIFY_OBJECT_FAILED
{

  // The activator failed while trying to return the service active notification. %1 is a string describing the failure.
  public static final int value = (int)59L;
}
