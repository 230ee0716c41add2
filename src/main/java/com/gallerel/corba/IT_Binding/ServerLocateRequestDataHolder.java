/*
 * Streamable box for a ServerLocateRequestData reference, with reading, writing and the type code
 * handled by ServerLocateRequestDataHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerLocateRequestDataHolder implements Streamable
{
    public ServerLocateRequestData value;

    public ServerLocateRequestDataHolder()
    {
    }

    public ServerLocateRequestDataHolder(ServerLocateRequestData value)
    {
        this.value = value;
    }

    public void _read(InputStream i)
    {
        // The helper's read throws MARSHAL, so this never replaces value.
        value = ServerLocateRequestDataHelper.read(i);
    }

    public TypeCode _type()
    {
        // Taken from the helper's cached type code, so it works even when value is null.
        return ServerLocateRequestDataHelper.type();
    }

    public void _write(OutputStream o)
    {
        // Passes value, even when null, to a write that throws MARSHAL.
        ServerLocateRequestDataHelper.write(o, value);
    }
}
