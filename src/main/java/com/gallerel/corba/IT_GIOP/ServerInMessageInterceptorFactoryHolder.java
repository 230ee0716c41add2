/*
 * Wraps a ServerInMessageInterceptorFactory reference for out and inout parameters; the typecode,
 * an interface typecode built once and cached by the helper, and stream handling come from
 * ServerInMessageInterceptorFactoryHelper.
 */
package com.gallerel.corba.IT_GIOP;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * generated holder for an interface type.
 **/
@SuppressWarnings("unchecked")
public final class ServerInMessageInterceptorFactoryHolder 
    implements Streamable
{
    public ServerInMessageInterceptorFactory value;
    
    public ServerInMessageInterceptorFactoryHolder() {}
    
    public ServerInMessageInterceptorFactoryHolder (ServerInMessageInterceptorFactory value)
    {
        this.value = value;
    }
     
    public void _read(InputStream in)
    {
        // Throws MARSHAL every time, leaving value as it was.
        value = ServerInMessageInterceptorFactoryHelper.read(in);
    }

    public TypeCode _type()
    {
        return ServerInMessageInterceptorFactoryHelper.type();
    }

    public void _write(OutputStream out)
    {
        // Also throws MARSHAL whatever value holds.
        ServerInMessageInterceptorFactoryHelper.write(out, value);
    }

}
