package com.gallerel.corba.IT_License;

/**
 * Thrown if any of the policies requested
 * are not valid or supported
 */
public final class BadPolicy extends org.omg.CORBA.UserException {
  /**
   * Creates the local exception instance.
   */
  public BadPolicy() {
    // The repository id is passed up as the exception message, so the helper and this class must
    // agree on the id.
    super(BadPolicyHelper.id());
  }
}
