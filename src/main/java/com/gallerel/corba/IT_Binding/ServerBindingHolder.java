/*
 * Mutable Streamable box around a ServerBinding, forwarding _read, _write and _type to
 * ServerBindingHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerBindingHolder implements Streamable
{
    public ServerBinding value;

    public ServerBindingHolder()
    {
    }

    public ServerBindingHolder(ServerBinding value)
    {
        this.value = value;
    }

    public void _read(InputStream i)
    {
        // Fails with the helper's MARSHAL, so value keeps its old reference.
        value = ServerBindingHelper.read(i);
    }

    public TypeCode _type()
    {
        // Same cached type code whatever value holds.
        return ServerBindingHelper.type();
    }

    public void _write(OutputStream o)
    {
        ServerBindingHelper.write(o, value);
    }
}
