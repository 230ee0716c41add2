package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable wrapper for one EventChannelInfo used as an out or inout value; marshalling and the
 * TypeCode come from EventChannelInfoHelper.
 */
public final class EventChannelInfoHolder
    implements Streamable
{

    public EventChannelInfoHolder() {
    }

    public EventChannelInfoHolder(EventChannelInfo initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // Reads all three fields into a new struct and replaces value with it.
        value = EventChannelInfoHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        // Writing while value is null fails, because the helper reads its fields directly.
        EventChannelInfoHelper.write(ostream, value);
    }

    public TypeCode _type() {
        return EventChannelInfoHelper.type();
    }

    public EventChannelInfo value;
}
