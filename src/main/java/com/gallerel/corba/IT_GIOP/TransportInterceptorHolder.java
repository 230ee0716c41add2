/*
 * Wraps a TransportInterceptor reference for out and inout parameters, delegating to
 * TransportInterceptorHelper for its typecode and streams.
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
public final class TransportInterceptorHolder 
    implements Streamable
{
    public TransportInterceptor value;
    
    public TransportInterceptorHolder() {}
    
    public TransportInterceptorHolder (TransportInterceptor value)
    {
        this.value = value;
    }
     
    public void _read(InputStream in)
    {
        // Throws MARSHAL on each call, so a holder is never filled from a stream.
        value = TransportInterceptorHelper.read(in);
    }

    public TypeCode _type()
    {
        return TransportInterceptorHelper.type();
    }

    public void _write(OutputStream out)
    {
        // Throws MARSHAL too, so value can't be sent.
        TransportInterceptorHelper.write(out, value);
    }

}
