package com.gallerel.corba.IT_CORBA;

/**
 * The constant is written as a long literal and then cast to the int that policy types use.
 */
public interface WELL_KNOWN_ADDRESSING_POLICY_ID
{

  /**
   * Id number for the Well Known Addressing Policy.
   */
  public static final int value = (int)(1230266178L);
}
