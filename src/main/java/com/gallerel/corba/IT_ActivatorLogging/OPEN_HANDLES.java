package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a list of open handles.
 */
public interface OPEN_HANDLES
{

  // List of open handles
  public static final int value = (int)48L;
}
