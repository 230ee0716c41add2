/*
 * Wraps a ServerFactoryManager reference for out and inout parameters, taking its typecode and
 * stream handling from ServerFactoryManagerHelper.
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
public final class ServerFactoryManagerHolder 
    implements Streamable
{
    public ServerFactoryManager value;
    
    public ServerFactoryManagerHolder() {}
    
    public ServerFactoryManagerHolder (ServerFactoryManager value)
    {
        this.value = value;
    }
     
    public void _read(InputStream in)
    {
        // Always throws MARSHAL, since the helper's read does, so value is left unchanged.
        value = ServerFactoryManagerHelper.read(in);
    }

    public TypeCode _type()
    {
        return ServerFactoryManagerHelper.type();
    }

    public void _write(OutputStream out)
    {
        // Likewise throws MARSHAL for any value, null included.
        ServerFactoryManagerHelper.write(out, value);
    }

}
