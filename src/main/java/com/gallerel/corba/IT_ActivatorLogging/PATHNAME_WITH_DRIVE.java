package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; the drive letter is dropped, not treated as an error.
 */
public interface PATHNAME_WITH_DRIVE
{

  // Drive letter in the path name ignored.
  public static final int value = (int)42L;
}
