package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable wrapper for an EventChannel reference used as an out or inout value;
 * EventChannelHelper does all the work.
 */
public final class EventChannelHolder
    implements Streamable
{

    public EventChannelHolder() {
    }

    public EventChannelHolder(EventChannel initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // Narrowing happens inside the helper, so a wrong reference type fails here with
        // BAD_PARAM.
        value = EventChannelHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        EventChannelHelper.write(ostream, value);
    }

    public TypeCode _type() {
        return EventChannelHelper.type();
    }

    public EventChannel value;
}
