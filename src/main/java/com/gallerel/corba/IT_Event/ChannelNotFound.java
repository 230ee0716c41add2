/*
 * Carries the name of an event channel that a lookup failed to find, and builds the exception
 * message from ChannelNotFoundHelper's repository id.
 */
package com.gallerel.corba.IT_Event;

public final class ChannelNotFound
  extends org.omg.CORBA.UserException
{
  public String name;
  public ChannelNotFound ()
  {
    super(ChannelNotFoundHelper.id());
  } // ctor

  public ChannelNotFound (String s)
  {
    super(ChannelNotFoundHelper.id());
    name = s;
  } // ctor


  public ChannelNotFound (String r, String s)
  {
    super(ChannelNotFoundHelper.id() + " " + r);
    name = s;
  } // ctor

} // class ChannelNotFound
