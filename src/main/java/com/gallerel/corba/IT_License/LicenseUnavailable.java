/*
 * A CORBA user exception that carries an UnavailableReason code in the why field. Every
 * constructor passes the repository id to UserException as the message.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.UserException;

public final class LicenseUnavailable extends UserException {
  public com.gallerel.corba.IT_License.UnavailableReason why;

  public LicenseUnavailable() {
    super(LicenseUnavailableHelper.id());
  }

  public LicenseUnavailable(com.gallerel.corba.IT_License.UnavailableReason why) {
    super(LicenseUnavailableHelper.id());
    this.why = why;
  }

  public LicenseUnavailable(String __reason,
      com.gallerel.corba.IT_License.UnavailableReason why) {
    // The message becomes the repository id, then a space, then the given reason text.
    super(String.valueOf(LicenseUnavailableHelper.id()) + " " + __reason);
    this.why = why;
  }
}
