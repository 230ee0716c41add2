/*
 * Wraps a ChannelAlreadyExists so it can travel as an out or inout value, handing every stream
 * read, write and TypeCode lookup to ChannelAlreadyExistsHelper.
 */
package com.gallerel.corba.IT_Event;

/**
 * The Holder for the exception <tt>ChannelAlreadyExists</tt>.
 */
public final class ChannelAlreadyExistsHolder
  implements org.omg.CORBA.portable.Streamable
{
  public ChannelAlreadyExists value = null;

  public ChannelAlreadyExistsHolder ()
  {
  }

  public ChannelAlreadyExistsHolder (ChannelAlreadyExists initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ChannelAlreadyExistsHelper.read (i);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ChannelAlreadyExistsHelper.type ();
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be set before this call, because the helper reads its name field.
    ChannelAlreadyExistsHelper.write (o, value);
  }
}
