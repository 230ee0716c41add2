package com.gallerel.corba.IT_DAL_Logging;

/**
 * Defines the log type as error message. 
 */

public interface DAL_ERROR
{
  /**
   * Constant for the log type, error. = 3;
   */
  public final static int value = (int)3;
}
