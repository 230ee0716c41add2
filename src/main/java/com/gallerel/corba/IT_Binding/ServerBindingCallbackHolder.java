/*
 * Streamable box around a ServerBindingCallback reference, delegating all stream and type-code
 * work to ServerBindingCallbackHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerBindingCallbackHolder implements Streamable
{
    public ServerBindingCallback value;

    public ServerBindingCallbackHolder()
    {
    }

    public ServerBindingCallbackHolder(ServerBindingCallback value)
    {
        this.value = value;
    }

    public void _read(InputStream i)
    {
        // The helper's read always throws MARSHAL, so this call fails and leaves value as it was.
        value = ServerBindingCallbackHelper.read(i);
    }

    public TypeCode _type()
    {
        // Comes from the helper's cache and is unaffected by value, including null.
        return ServerBindingCallbackHelper.type();
    }

    public void _write(OutputStream o)
    {
        ServerBindingCallbackHelper.write(o, value);
    }
}
