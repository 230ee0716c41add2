/*
 * Checked CORBA user exception carrying a single string field, name. Each constructor starts its
 * message with the repository id from ORBNotRegisteredHelper.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.UserException;

@SuppressWarnings("serial")
public final class ORBNotRegistered
extends UserException
{
  public ORBNotRegistered ()
  {
    super(ORBNotRegisteredHelper.id());
  }

  /**
   * The message becomes the repository id, a space, then the messages text.
   */
  public ORBNotRegistered (String messages, String aname)
  {
    super(ORBNotRegisteredHelper.id() + " " + messages);
    name = aname;
  }

  public ORBNotRegistered ( String aname)
  {
    super(ORBNotRegisteredHelper.id());
    name = aname;
  }

  public String name;
}
