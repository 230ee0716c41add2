/*
 * Holds one ServerRequestCallback in a public value field as a Streamable, leaving the TypeCode
 * and streaming to ServerRequestCallbackHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerRequestCallbackHolder implements Streamable
{
    public ServerRequestCallback value;

    public ServerRequestCallbackHolder () {
    }

    public ServerRequestCallbackHolder (ServerRequestCallback initial) {
        value = initial;
    }

    /**
     * The helper's read throws MARSHAL, so the exception leaves value unassigned.
     */
    public void _read (InputStream i) {
        value = ServerRequestCallbackHelper.read(i);
    }

    public TypeCode _type () {
        return ServerRequestCallbackHelper.type ();
    }

    /**
     * Throws MARSHAL through the helper, whatever value holds.
     */
    public void _write (OutputStream o) {
        ServerRequestCallbackHelper.write (o,value);
    }
}
