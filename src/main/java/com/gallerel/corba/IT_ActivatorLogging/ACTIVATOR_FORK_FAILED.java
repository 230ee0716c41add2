package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Event code 57; parameters match ACTIVATOR_EXEC_FAILED.
 */
public interface ACTIVATOR_FORK_FAILED
{

  // The activator was unable to fork a process object for which activation was in progress. %1 is the configuration path of how to activate it, %2 is unix error value
  public static final int value = (int)57L;
}
