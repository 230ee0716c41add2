/*
 * Holds a ServerRequestInterceptor in a public value field as a Streamable, with the TypeCode and
 * streaming supplied by ServerRequestInterceptorHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerRequestInterceptorHolder implements Streamable
{
    public ServerRequestInterceptor value;

    public ServerRequestInterceptorHolder () {
    }

    public ServerRequestInterceptorHolder (ServerRequestInterceptor initial) {
        value = initial;
    }

    /**
     * The helper throws MARSHAL, so the exception leaves value unchanged.
     */
    public void _read (InputStream i) {
        value = ServerRequestInterceptorHelper.read(i);
    }

    public TypeCode _type () {
        return ServerRequestInterceptorHelper.type ();
    }

    /**
     * Throws MARSHAL through the helper whatever value holds.
     */
    public void _write (OutputStream o) {
        ServerRequestInterceptorHelper.write (o,value);
    }
}
