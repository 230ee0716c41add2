package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Paired with code 26, which is logged before the exec.
 */
public interface FILE_ACCESS_PERMISSIONS_AFTER_EXEC
{

  // File access permissions after exec
  public static final int value = (int)27L;
}
