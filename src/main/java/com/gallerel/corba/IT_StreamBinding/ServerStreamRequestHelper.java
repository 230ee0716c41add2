/*
 * Static support for handling ServerStreamRequest as a CORBA value. id() names the repository ID,
 * and type() creates an interface TypeCode from it and caches the result. insert and extract route
 * values through an Any by way of write and read, and extract rejects any other TypeCode. narrow
 * only casts references that already implement the interface.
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

public class ServerStreamRequestHelper
{
    public static ORB _orb()
    {
        return ORB.init();
    }

    public static ServerStreamRequest extract( Any any )
    {
        // A TypeCode mismatch throws BAD_TYPECODE, so read is reached only for matching Anys.
        if ( !any.type().equal( type() ) )
            throw new BAD_TYPECODE(
                   "Error inserting/extracting value from typecode."
               );
        return read( any.create_input_stream() );
    }

    public static String id()
    {
        return "IDL:iona.com/IT_StreamBinding/ServerStreamRequest:1.0";
    }

    public static void insert( Any any, ServerStreamRequest value )
    {
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static ServerStreamRequest narrow( org.omg.CORBA.Object obj )
        throws BAD_PARAM
    {
        // Null yields null. Objects that are not ServerStreamRequest instances throw BAD_PARAM.
        if ( obj == null )
            return null;
        if ( obj instanceof ServerStreamRequest )
            return (ServerStreamRequest)obj;
        throw new BAD_PARAM();
    }

    public static ServerStreamRequest read( InputStream istream )
    {
        throw new MARSHAL();
    }

    /**
     * Lazily set by type() and kept for later calls.
     */
    private static TypeCode _type;

    public static TypeCode type()
    {
        // Built through the singleton ORB returned by the no-argument ORB.init().
        if ( _type == null )
            _type = _orb().create_interface_tc( id(), "ServerStreamRequest" );
        return _type;
    }

    public static void write( OutputStream ostream, ServerStreamRequest value )
    {
        throw new MARSHAL();
    }
}
