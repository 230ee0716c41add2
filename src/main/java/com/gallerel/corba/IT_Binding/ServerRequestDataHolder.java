/*
 * Carries a ServerRequestData in a public field as a Streamable, with TypeCode and streaming done
 * by ServerRequestDataHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerRequestDataHolder implements Streamable
{
    public ServerRequestData value;

    public ServerRequestDataHolder () {
    }

    public ServerRequestDataHolder (ServerRequestData initial) {
        value = initial;
    }

    /**
     * Throws MARSHAL through the helper before value is assigned, so value keeps its previous
     * reference.
     */
    public void _read (InputStream i) {
        value = ServerRequestDataHelper.read(i);
    }

    public TypeCode _type () {
        return ServerRequestDataHelper.type ();
    }

    /**
     * Throws MARSHAL through the helper for any value.
     */
    public void _write (OutputStream o) {
        ServerRequestDataHelper.write (o,value);
    }
}
