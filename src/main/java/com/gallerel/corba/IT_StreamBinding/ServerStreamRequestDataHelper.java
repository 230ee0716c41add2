/*
 * Static support for handling ServerStreamRequestData as a CORBA value. id() gives the repository
 * ID, and type() turns it into an interface TypeCode that is cached after first use. insert sets
 * that TypeCode on an Any and then calls write. extract verifies the TypeCode before calling read.
 * narrow accepts only objects that already implement ServerStreamRequestData.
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

public class ServerStreamRequestDataHelper
{
    public static ORB _orb()
    {
        return ORB.init();
    }

    public static ServerStreamRequestData extract( Any any )
    {
        // An Any of a different type is refused with BAD_TYPECODE before read is called.
        if ( !any.type().equal( type() ) )
            throw new BAD_TYPECODE(
                   "Error inserting/extracting value from typecode."
               );
        return read( any.create_input_stream() );
    }

    public static String id()
    {
        return "IDL:iona.com/IT_StreamBinding/ServerStreamRequestData:1.0";
    }

    public static void insert( Any any, ServerStreamRequestData value )
    {
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static ServerStreamRequestData narrow( org.omg.CORBA.Object obj )
        throws BAD_PARAM
    {
        // Null is returned as null. A non-matching object throws BAD_PARAM, because the instanceof
        // test is the only check.
        if ( obj == null )
            return null;
        if ( obj instanceof ServerStreamRequestData )
            return (ServerStreamRequestData)obj;
        throw new BAD_PARAM();
    }

    public static ServerStreamRequestData read( InputStream istream )
    {
        throw new MARSHAL();
    }

    /**
     * Null until type() first builds it, then reused by every caller.
     */
    private static TypeCode _type;

    public static TypeCode type()
    {
        // ORB.init() with no arguments yields the singleton ORB, which creates the interface
        // TypeCode from id() and the simple name.
        if ( _type == null )
            _type = _orb().create_interface_tc( id(), "ServerStreamRequestData" );
        return _type;
    }

    public static void write( OutputStream ostream, ServerStreamRequestData value )
    {
        throw new MARSHAL();
    }
}
