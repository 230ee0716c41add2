package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a failure to open a standard descriptor.
 */
public interface OPEN_STD_FD_FAILED
{

  // Failed to open a standard file descriptor
  public static final int value = (int)24L;
}
