package com.gallerel.corba.IT_License;

/**
 * Thrown if the host id given does not match the physical hardware of the server.
 */
public final class InvalidHostId extends org.omg.CORBA.UserException {
  /**
   * Creates the local exception instance.
   */
  public InvalidHostId() {
    // The repository id is passed up as the message, so it must match InvalidHostIdHelper.id().
    super(InvalidHostIdHelper.id());
  }
}
