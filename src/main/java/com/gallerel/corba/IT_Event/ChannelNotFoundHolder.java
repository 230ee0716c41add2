/*
 * Holds a ChannelNotFound for out or inout use. _read replaces value with a freshly read instance,
 * and _write needs value to be set because the helper reads its name field.
 */
package com.gallerel.corba.IT_Event;

public final class ChannelNotFoundHolder
  implements org.omg.CORBA.portable.Streamable
{
  public ChannelNotFound value = null;

  public ChannelNotFoundHolder ()
  {
  }

  public ChannelNotFoundHolder (ChannelNotFound initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ChannelNotFoundHelper.read (i);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ChannelNotFoundHelper.type ();
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ChannelNotFoundHelper.write (o, value);
  }
}
