/*
 * Exception that carries an endpoint id as raw bytes in id. The two-argument constructor adds a
 * space and _name to the repository id message.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

import org.omg.CORBA.UserException;

public final class WrongType extends UserException {
  public byte[] id;

  public WrongType() {
    super(WrongTypeHelper.id());
  }

  public WrongType(String _name, byte[] _idValue) {
    super(new StringBuffer(String.valueOf(WrongTypeHelper.id())).append(" ").append(_name).toString());
    id = _idValue;
  }

  public WrongType(byte[] _idValue) {
    super(WrongTypeHelper.id());
    id = _idValue;
  }
}
