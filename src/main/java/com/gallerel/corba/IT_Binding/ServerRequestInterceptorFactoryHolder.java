/*
 * Wraps a ServerRequestInterceptorFactory in a public mutable field so it can travel as a
 * Streamable, handing TypeCode and streaming to ServerRequestInterceptorFactoryHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerRequestInterceptorFactoryHolder implements Streamable
{
    public ServerRequestInterceptorFactory value;

    public ServerRequestInterceptorFactoryHolder () {
    }

    public ServerRequestInterceptorFactoryHolder (ServerRequestInterceptorFactory initial) {
        value = initial;
    }

    /**
     * The helper throws MARSHAL before the assignment, so value keeps its old reference.
     */
    public void _read (InputStream i) {
        value = ServerRequestInterceptorFactoryHelper.read(i);
    }

    public TypeCode _type () {
        return ServerRequestInterceptorFactoryHelper.type ();
    }

    /**
     * Throws MARSHAL through the helper, even when value is null.
     */
    public void _write (OutputStream o) {
        ServerRequestInterceptorFactoryHelper.write (o,value);
    }
}
