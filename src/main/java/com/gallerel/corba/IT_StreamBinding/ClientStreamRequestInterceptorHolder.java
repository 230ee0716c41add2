/*
 * Holds a ClientStreamRequestInterceptor in the public value field so it can be passed as a
 * Streamable. _read, _write and _type all forward to ClientStreamRequestInterceptorHelper, so the
 * holder keeps no state beyond value.
 */
package com.gallerel.corba.IT_StreamBinding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ClientStreamRequestInterceptorHolder implements Streamable
{
    /**
     * Null when the no-argument constructor is used, until it is assigned or filled by _read.
     */
    public ClientStreamRequestInterceptor value;

    public ClientStreamRequestInterceptorHolder()
    {
    }

    public ClientStreamRequestInterceptorHolder( ClientStreamRequestInterceptor value )
    {
        this.value = value;
    }

    public void _read( InputStream istream )
    {
        value = ClientStreamRequestInterceptorHelper.read( istream );
    }

    public TypeCode _type()
    {
        return ClientStreamRequestInterceptorHelper.type();
    }

    public void _write( OutputStream ostream )
    {
        ClientStreamRequestInterceptorHelper.write( ostream, value );
    }
}
