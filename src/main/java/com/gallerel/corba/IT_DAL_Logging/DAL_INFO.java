package com.gallerel.corba.IT_DAL_Logging;

/**
 * Defines the log type as information.
 */

public interface DAL_INFO
{
  /**
   * Constant for the log type, information. = 4;
   */

  public final static int value = (int)4;
}
