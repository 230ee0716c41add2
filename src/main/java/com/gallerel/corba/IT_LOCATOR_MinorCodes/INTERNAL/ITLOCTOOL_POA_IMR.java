package com.gallerel.corba.IT_LOCATOR_MinorCodes.INTERNAL;

/**
 * Must stay distinct from the other INTERNAL minor codes in this package, because a handler can
 * tell failures apart only by this number.
 */
public interface ITLOCTOOL_POA_IMR {
  /**
   *  \"Failed during IMR registartion: no POA object reference\"
   */
  static final int value = 1230244612;
}
