/*
 * Wraps a ClientStreamRequest in the public value field so it can be used as a Streamable.
 * Reading, writing and the TypeCode all come from ClientStreamRequestHelper.
 */
package com.gallerel.corba.IT_StreamBinding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ClientStreamRequestHolder implements Streamable
{
    /**
     * Null unless it is given to the constructor, assigned, or filled by _read.
     */
    public ClientStreamRequest value;

    public ClientStreamRequestHolder()
    {
    }

    public ClientStreamRequestHolder( ClientStreamRequest value )
    {
        this.value = value;
    }

    public void _read( InputStream istream )
    {
        value = ClientStreamRequestHelper.read( istream );
    }

    public TypeCode _type()
    {
        return ClientStreamRequestHelper.type();
    }

    public void _write( OutputStream ostream )
    {
        ClientStreamRequestHelper.write( ostream, value );
    }
}
