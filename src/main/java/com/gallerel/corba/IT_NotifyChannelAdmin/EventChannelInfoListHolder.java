/*
 * Streamable wrapper that carries an EventChannelInfo array as an out or inout argument, handing
 * marshalling and its TypeCode to EventChannelInfoListHelper.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

/**
 * Holder class : EventChannelInfoListHolder will be used for the IDL sequence EventChannelInfoList 
 *
 */
public final class EventChannelInfoListHolder implements org.omg.CORBA.portable.Streamable
{
    public EventChannelInfo[] value;

    public EventChannelInfoListHolder()
    {
    }

    public EventChannelInfoListHolder(EventChannelInfo[] initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with a freshly decoded array, discarding whatever array it held before.
        value = EventChannelInfoListHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return EventChannelInfoListHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        EventChannelInfoListHelper.write(out,value);
    }

}
