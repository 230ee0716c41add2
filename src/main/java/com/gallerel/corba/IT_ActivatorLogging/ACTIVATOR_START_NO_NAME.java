package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Uses the 100s range, as does ACTIVATOR_START_NO_REF.
 */
public interface ACTIVATOR_START_NO_NAME
{

  // The activator has determined that the process name does not exist.
  public static final int value = (int)101L;
}
