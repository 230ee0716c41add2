package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Paired with code 27, which is logged after the exec.
 */
public interface FILE_ACCESS_PERMISSIONS_BEFORE_EXEC
{

  // File access permissions before exec
  public static final int value = (int)26L;
}
