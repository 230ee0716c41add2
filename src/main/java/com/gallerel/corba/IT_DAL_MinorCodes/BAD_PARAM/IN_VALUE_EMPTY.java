package com.gallerel.corba.IT_DAL_MinorCodes.BAD_PARAM;

/**
 * When the value in input is NULL or empty, This error
 * will be raised.
 */



public interface IN_VALUE_EMPTY
{
  /**
   * invalid input value = 1230243329; Vendor Minor Code
   */

  public final static int value = (int)1230243329;

}
