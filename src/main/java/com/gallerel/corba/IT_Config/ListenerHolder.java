/*
 * Streamable box for a Listener reference, delegating reading, writing and the TypeCode to
 * ListenerHelper.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for Listener
 * 
 * @see	Listener
 */
public final class ListenerHolder implements Streamable
{
    public Listener value;

    public ListenerHolder()
    {
    }

    public ListenerHolder(Listener initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces any previous value with what ListenerHelper.read returns.
        value = ListenerHelper.read(in);
    }

    public TypeCode _type()
    {
        return ListenerHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ListenerHelper.write(out, value);
    }
}
