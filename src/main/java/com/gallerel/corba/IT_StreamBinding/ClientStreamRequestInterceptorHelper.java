/*
 * Static support for handling ClientStreamRequestInterceptor as a CORBA value, keyed by one
 * repository ID. type() builds the matching interface TypeCode once it is needed and then keeps
 * it. insert labels an Any with that TypeCode and then calls write. extract calls read only after
 * the Any's TypeCode matches. narrow works by a plain cast, so it succeeds only for objects that
 * already implement the interface.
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

public class ClientStreamRequestInterceptorHelper
{
    public static ORB _orb()
    {
        return ORB.init();
    }

    public static ClientStreamRequestInterceptor extract( Any any )
    {
        // A mismatched TypeCode stops extraction with BAD_TYPECODE.
        if ( !any.type().equal( type() ) )
            throw new BAD_TYPECODE(
                   "Error inserting/extracting value from typecode."
               );
        return read( any.create_input_stream() );
    }

    public static String id()
    {
        return "IDL:iona.com/IT_StreamBinding/ClientStreamRequestInterceptor:1.0";
    }

    public static void insert( Any any, ClientStreamRequestInterceptor value )
    {
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static ClientStreamRequestInterceptor narrow( org.omg.CORBA.Object obj )
        throws BAD_PARAM
    {
        // Null returns null. Anything that is not already a ClientStreamRequestInterceptor is
        // rejected with BAD_PARAM.
        if ( obj == null )
            return null;
        if ( obj instanceof ClientStreamRequestInterceptor )
            return (ClientStreamRequestInterceptor)obj;
        throw new BAD_PARAM();
    }

    public static ClientStreamRequestInterceptor read( InputStream istream )
    {
        throw new MARSHAL();
    }

    /**
     * Shared cached TypeCode, filled on the first type() call.
     */
    private static TypeCode _type;

    public static TypeCode type()
    {
        // Created through the singleton ORB that ORB.init() returns, using id() and the simple
        // interface name.
        if ( _type == null )
            _type = _orb().create_interface_tc( id(), "ClientStreamRequestInterceptor" );
        return _type;
    }

    public static void write( OutputStream ostream, ClientStreamRequestInterceptor value )
    {
        throw new MARSHAL();
    }
}
