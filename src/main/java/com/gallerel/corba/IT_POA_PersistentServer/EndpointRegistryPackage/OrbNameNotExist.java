/*
 * Exception for an ORB name that is not known. Its name field holds that name and is the only
 * member the helper marshals.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

import org.omg.CORBA.UserException;

public final class OrbNameNotExist extends UserException {
  public String name;

  public OrbNameNotExist() {
    super(OrbNameNotExistHelper.id());
  }

  /**
   * The message is the repository id, then a space, then _name, while _nameValue fills the field.
   */
  public OrbNameNotExist(String _name, String _nameValue) {
    super(new StringBuffer(String.valueOf(OrbNameNotExistHelper.id())).append(" ").append(_name).toString());
    name = _nameValue;
  }

  public OrbNameNotExist(String _nameValue) {
    super(OrbNameNotExistHelper.id());
    name = _nameValue;
  }
}
