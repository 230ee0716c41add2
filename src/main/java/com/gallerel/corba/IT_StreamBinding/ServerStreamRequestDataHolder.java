/*
 * Streamable holder whose public value field carries a ServerStreamRequestData. _read, _write and
 * _type delegate to ServerStreamRequestDataHelper for the stream work and the TypeCode.
 */
package com.gallerel.corba.IT_StreamBinding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerStreamRequestDataHolder implements Streamable
{
    /**
     * Null until it is supplied to the constructor, assigned by the caller, or set by _read.
     */
    public ServerStreamRequestData value;

    public ServerStreamRequestDataHolder()
    {
    }

    public ServerStreamRequestDataHolder( ServerStreamRequestData value )
    {
        this.value = value;
    }

    public void _read( InputStream istream )
    {
        value = ServerStreamRequestDataHelper.read( istream );
    }

    public TypeCode _type()
    {
        return ServerStreamRequestDataHelper.type();
    }

    public void _write( OutputStream ostream )
    {
        ServerStreamRequestDataHelper.write( ostream, value );
    }
}
