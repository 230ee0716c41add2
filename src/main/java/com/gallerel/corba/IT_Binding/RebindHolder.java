/*
 * Mutable Streamable box for a Rebind value, with every stream and type-code operation delegated
 * to RebindHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class RebindHolder implements Streamable
{
    public Rebind value;

    public RebindHolder()
    {
    }

    public RebindHolder(Rebind value)
    {
        this.value = value;
    }

    public void _read(InputStream i)
    {
        // Assigns a new Rebind read from the stream in place of the current value.
        value = RebindHelper.read(i);
    }

    public TypeCode _type()
    {
        // Independent of value, so it is valid before anything is assigned.
        return RebindHelper.type();
    }

    public void _write(OutputStream o)
    {
        RebindHelper.write(o, value);
    }
}
