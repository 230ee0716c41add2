/*
 * Static support for handling ClientStreamRequest as a CORBA value. id() gives the repository ID,
 * and type() derives an interface TypeCode from it and caches it. insert and extract move values
 * through an Any by way of write and read, with extract checking the TypeCode first. narrow casts
 * only references that already implement the interface.
 */
package com.gallerel.corba.IT_StreamBinding;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ClientStreamRequestHelper
{
    public static ORB _orb()
    {
        return ORB.init();
    }

    public static ClientStreamRequest extract( Any any )
    {
        // Any other TypeCode raises BAD_TYPECODE before an input stream is created.
        if ( !any.type().equal( type() ) )
            throw new BAD_TYPECODE(
                   "Error inserting/extracting value from typecode."
               );
        return read( any.create_input_stream() );
    }

    public static String id()
    {
        return "IDL:iona.com/IT_StreamBinding/ClientStreamRequest:1.0";
    }

    public static void insert( Any any, ClientStreamRequest value )
    {
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static ClientStreamRequest narrow( org.omg.CORBA.Object obj )
        throws BAD_PARAM
    {
        // A null input returns null. An object that does not implement ClientStreamRequest raises
        // BAD_PARAM.
        if ( obj == null )
            return null;
        if ( obj instanceof ClientStreamRequest )
            return (ClientStreamRequest)obj;
        throw new BAD_PARAM();
    }

    public static ClientStreamRequest read( InputStream istream )
    {
        throw new MARSHAL();
    }

    /**
     * Cached TypeCode, null until type() first runs.
     */
    private static TypeCode _type;

    public static TypeCode type()
    {
        // The ORB comes from the no-argument ORB.init(), which returns the singleton ORB.
        if ( _type == null )
            _type = _orb().create_interface_tc( id(), "ClientStreamRequest" );
        return _type;
    }

    public static void write( OutputStream ostream, ClientStreamRequest value )
    {
        throw new MARSHAL();
    }
}
