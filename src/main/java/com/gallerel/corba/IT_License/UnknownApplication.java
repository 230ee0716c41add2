/*
 * A CORBA user exception with no data members. Its message is the repository id.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.UserException;

public final class UnknownApplication extends UserException {
  public UnknownApplication() {
    super(UnknownApplicationHelper.id());
  }
}
