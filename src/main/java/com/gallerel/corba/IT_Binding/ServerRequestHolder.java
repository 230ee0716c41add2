/*
 * Keeps a ServerRequest in a public value field as a Streamable, deferring TypeCode and streaming
 * to ServerRequestHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerRequestHolder implements Streamable
{
    public ServerRequest value;

    public ServerRequestHolder () {
    }

    public ServerRequestHolder (ServerRequest initial) {
        value = initial;
    }

    /**
     * The helper throws MARSHAL, so value stays as it was.
     */
    public void _read (InputStream i) {
        value = ServerRequestHelper.read(i);
    }

    public TypeCode _type () {
        return ServerRequestHelper.type ();
    }

    /**
     * Throws MARSHAL through the helper regardless of value.
     */
    public void _write (OutputStream o) {
        ServerRequestHelper.write (o,value);
    }
}
