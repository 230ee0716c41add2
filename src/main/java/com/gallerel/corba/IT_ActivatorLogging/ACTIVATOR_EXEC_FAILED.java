package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Event code; 56 sits next to the fork (57) and create-process (58) codes.
 */
public interface ACTIVATOR_EXEC_FAILED
{

  // The activator was unable to exec a process object for which activation was in progress. %1 is the configuration path of how to activate it, %2 is unix error value
  public static final int value = (int)56L;
}
