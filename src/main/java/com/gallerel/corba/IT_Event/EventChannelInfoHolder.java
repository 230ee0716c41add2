/*
 * Wraps an EventChannelInfo so it can travel as an out or inout value, with reading, writing and
 * the TypeCode all going through EventChannelInfoHelper.
 */
package com.gallerel.corba.IT_Event;

/**
 * The Holder for the struct <code>EventChannelInfo</code>.
 */
public final class EventChannelInfoHolder
  implements org.omg.CORBA.portable.Streamable
{
  public EventChannelInfo value = null;

  public EventChannelInfoHolder ()
  {
  }

  public EventChannelInfoHolder (EventChannelInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = EventChannelInfoHelper.read (i);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return EventChannelInfoHelper.type ();
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be set first, because the helper reads its name, id and reference fields.
    EventChannelInfoHelper.write (o, value);
  }
}
