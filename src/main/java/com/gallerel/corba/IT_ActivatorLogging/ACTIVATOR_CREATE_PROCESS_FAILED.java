package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; %1 to %4 are message parameters.
 */
public interface ACTIVATOR_CREATE_PROCESS_FAILED
{

  // The activator was unable to create process object %1, %2, %3 %4
  // (number - including leading Z - is C++ exception type)
  public static final int value = (int)58L;
}
