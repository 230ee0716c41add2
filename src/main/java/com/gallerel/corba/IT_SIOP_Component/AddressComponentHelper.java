/*
 * Static support for handling AddressComponent as a CORBA value, keyed by one repository ID.
 * type() builds the interface TypeCode from that ID and caches it. insert sets that TypeCode on an
 * Any and then calls write. extract checks the TypeCode and then calls read. narrow only casts
 * references that already implement AddressComponent.
 */
package com.gallerel.corba.IT_SIOP_Component;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class AddressComponentHelper
{
    public static ORB _orb()
    {
        return ORB.init();
    }

    public static AddressComponent extract( Any any )
    {
        // A TypeCode mismatch throws BAD_TYPECODE, so read only ever sees an Any labelled with
        // this type.
        if ( !any.type().equal( type() ) )
            throw new BAD_TYPECODE(
                   "Error inserting/extracting value from typecode."
               );
        return read( any.create_input_stream() );
    }

    public static String id()
    {
        return "IDL:iona.com/IT_SIOP_Component/AddressComponent:1.0";
    }

    public static void insert( Any any, AddressComponent value )
    {
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static AddressComponent narrow( org.omg.CORBA.Object obj )
        throws BAD_PARAM
    {
        // Null passes through unchanged. A non-null object that is not an AddressComponent throws
        // BAD_PARAM rather than being converted.
        if ( obj == null )
            return null;
        if ( obj instanceof AddressComponent )
            return (AddressComponent)obj;
        throw new BAD_PARAM();
    }

    public static AddressComponent read( InputStream istream )
    {
        throw new MARSHAL();
    }

    /**
     * Filled lazily by type() and reused on later calls.
     */
    private static TypeCode _type;

    public static TypeCode type()
    {
        // Uses the singleton ORB from ORB.init() to create the interface TypeCode from id() and
        // the simple name.
        if ( _type == null )
            _type = _orb().create_interface_tc( id(), "AddressComponent" );
        return _type;
    }

    public static void write( OutputStream ostream, AddressComponent value )
    {
        throw new MARSHAL();
    }
}
