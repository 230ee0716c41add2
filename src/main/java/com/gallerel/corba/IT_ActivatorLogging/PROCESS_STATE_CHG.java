package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; %1 is the object, %2 the old state, %3 the new state.
 */
public interface PROCESS_STATE_CHG
{

  // The activator is about to change selected state of process object %1, from state %2 to state %3
  public static final int value = (int)14L;
}
