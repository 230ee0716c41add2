package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; %1 is the process object, %2 its current state.
 */
public interface INITIAL_PROCESS_STATE
{

  // The activator is about to set the initial state of process object %1 based on host information contained in the repository. Current state is %2. 
  public static final int value = (int)13L;
}
