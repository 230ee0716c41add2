package com.gallerel.corba.IT_LOCATOR_MinorCodes.NO_IMPLEMENT;

/**
 * The destroy operation is reported as not implemented rather than failing silently.
 */
public interface IMR_DESTROY {
  /**
   * \"IMR::destroy will not have behavior in WebORB\"
   */
  static final int value = 1230244616;
}
