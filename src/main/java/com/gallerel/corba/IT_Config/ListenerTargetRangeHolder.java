/*
 * Streamable box for a ListenerTargetRange value, with reading, writing and the TypeCode delegated
 * to ListenerTargetRangeHelper.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ListenerTargetRangeHolder implements Streamable
{
    public ListenerTargetRange value;

    public ListenerTargetRangeHolder()
    {
    }

    public ListenerTargetRangeHolder(ListenerTargetRange initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Receives one of the four shared constants, IT_ENUM_MAX for unknown ordinals.
        value = ListenerTargetRangeHelper.read(in);
    }

    public TypeCode _type()
    {
        return ListenerTargetRangeHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ListenerTargetRangeHelper.write(out, value);
    }
}
