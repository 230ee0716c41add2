/*
 * User exception naming an unrecognised action; its constructors use UnknownActionHelper's
 * repository id as the message.
 */
package com.gallerel.corba.IT_AppServices;

public final class UnknownAction extends org.omg.CORBA.UserException
{
  public String action;

  public UnknownAction()
  {
    super(UnknownActionHelper.id());
  }

  public UnknownAction(String action)
  {
    super(UnknownActionHelper.id());
    this.action = action;
  }


  public UnknownAction(String _reason, String action)
  {
    // With the reason "busy", the message is the repository id, one space, then "busy".
    super(UnknownActionHelper.id() + " " + _reason);
    this.action = action;
  }

}
