package com.gallerel.corba.IT_Event;

/**
 * The Holder for a sequence of the struct
 * <code>EventChannelInfo</code>, which contains all the channel's
 * information including name, id and reference.
 */
public final class EventChannelInfoListHolder
  implements org.omg.CORBA.portable.Streamable
{
  public EventChannelInfo[] value = null;

  public EventChannelInfoListHolder ()
  {
  }

  public EventChannelInfoListHolder (EventChannelInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly read array; a count of 0 yields an empty array, not null.
    value = EventChannelInfoListHelper.read (i);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return EventChannelInfoListHelper.type ();
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // The helper writes value.length, so value must be non-null, even for an empty list.
    EventChannelInfoListHelper.write (o, value);
  }
}
