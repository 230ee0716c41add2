package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable wrapper that lets an EventChannelFactory reference travel as an out or inout value,
 * with all marshalling left to EventChannelFactoryHelper.
 */
public final class EventChannelFactoryHolder
    implements Streamable
{

    public EventChannelFactoryHolder() {
    }

    public EventChannelFactoryHolder(EventChannelFactory initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // Goes through narrow, so a reference of the wrong type raises BAD_PARAM here.
        value = EventChannelFactoryHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        EventChannelFactoryHelper.write(ostream, value);
    }

    public TypeCode _type() {
        return EventChannelFactoryHelper.type();
    }

    /**
     * Null until set or read; a null reference is written as a nil object.
     */
    public EventChannelFactory value;
}
