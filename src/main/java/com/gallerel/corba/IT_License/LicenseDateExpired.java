package com.gallerel.corba.IT_License;

/**
 * Thrown if the current system date is past the expiration date.
 */
public final class LicenseDateExpired extends org.omg.CORBA.UserException {
  /**
   * Creates the local exception instance.
   */
  public LicenseDateExpired() {
    // The message is the repository id, which must match LicenseDateExpiredHelper.id().
    super(LicenseDateExpiredHelper.id());
  }
}
