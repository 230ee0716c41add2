package com.gallerel.corba.IT_License;

/**
 * Thrown when licensekey is not found.
 */
public final class InvalidKey extends org.omg.CORBA.UserException {
  /**
   * Creates the local exception instance.
   */
  public InvalidKey() {
    // The message is the repository id from InvalidKeyHelper.
    super(InvalidKeyHelper.id());
  }
}
