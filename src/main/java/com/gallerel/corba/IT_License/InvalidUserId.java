package com.gallerel.corba.IT_License;

/**
 * Thrown if the user name given does not match the username of the logged in user
 */
public final class InvalidUserId extends org.omg.CORBA.UserException {
  /**
   * Creates the local exception instance.
   */
  public InvalidUserId() {
    // Uses the helper's repository id as the message.
    super(InvalidUserIdHelper.id());
  }
}
