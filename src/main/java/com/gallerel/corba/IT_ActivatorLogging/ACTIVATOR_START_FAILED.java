package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Summary event; the specific errors are logged before it.
 */
public interface ACTIVATOR_START_FAILED
{

  // The activator failed to initialize due to start failures, errors are reported above
  public static final int value = (int)1L;
}
