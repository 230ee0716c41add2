/*
 * Mutable Streamable box for a ServerLocateRequest, delegating _read, _write and _type to
 * ServerLocateRequestHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerLocateRequestHolder implements Streamable
{
    public ServerLocateRequest value;

    public ServerLocateRequestHolder()
    {
    }

    public ServerLocateRequestHolder(ServerLocateRequest value)
    {
        this.value = value;
    }

    public void _read(InputStream i)
    {
        // Always ends in the helper's MARSHAL, so value is not changed.
        value = ServerLocateRequestHelper.read(i);
    }

    public TypeCode _type()
    {
        // Reflects the helper's cache, not the current value.
        return ServerLocateRequestHelper.type();
    }

    public void _write(OutputStream o)
    {
        ServerLocateRequestHelper.write(o, value);
    }
}
