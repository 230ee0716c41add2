package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for an empty path name.
 */
public interface PATHNAME_IS_EMPTY
{

  // The given path name is empty.
  public static final int value = (int)51L;
}
