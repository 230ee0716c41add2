/*
 * Carries a ServerStreamRequest in the public value field so it can serve as a Streamable. _read,
 * _write and _type forward to ServerStreamRequestHelper.
 */
package com.gallerel.corba.IT_StreamBinding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerStreamRequestHolder implements Streamable
{
    /**
     * Null with the no-argument constructor until it is assigned or read in by _read.
     */
    public ServerStreamRequest value;

    public ServerStreamRequestHolder()
    {
    }

    public ServerStreamRequestHolder( ServerStreamRequest value )
    {
        this.value = value;
    }

    public void _read( InputStream istream )
    {
        value = ServerStreamRequestHelper.read( istream );
    }

    public TypeCode _type()
    {
        return ServerStreamRequestHelper.type();
    }

    public void _write( OutputStream ostream )
    {
        ServerStreamRequestHelper.write( ostream, value );
    }
}
