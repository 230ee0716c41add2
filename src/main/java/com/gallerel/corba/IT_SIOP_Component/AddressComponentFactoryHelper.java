/*
 * Static support for handling AddressComponentFactory as a CORBA value. id() gives its repository
 * ID, and type() gives an interface TypeCode built from that ID and then cached. insert and
 * extract pass values through an Any by way of write and read. narrow accepts only objects that
 * already implement the interface.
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

public class AddressComponentFactoryHelper
{
    public static ORB _orb()
    {
        return ORB.init();
    }

    public static AddressComponentFactory extract( Any any )
    {
        // An Any holding any other TypeCode is rejected with BAD_TYPECODE before read is reached.
        if ( !any.type().equal( type() ) )
            throw new BAD_TYPECODE(
                   "Error inserting/extracting value from typecode."
               );
        return read( any.create_input_stream() );
    }

    public static String id()
    {
        return "IDL:iona.com/IT_SIOP_Component/AddressComponentFactory:1.0";
    }

    public static void insert( Any any, AddressComponentFactory value )
    {
        // The Any is labelled with this TypeCode first, and the value is then passed to write on
        // the Any's own output stream.
        any.type( type() );
        write( any.create_output_stream(), value );
    }

    public static AddressComponentFactory narrow( org.omg.CORBA.Object obj )
        throws BAD_PARAM
    {
        // A null reference narrows to null. Any object that does not implement the interface fails
        // with BAD_PARAM, because the instanceof test and the cast are the only checks made.
        if ( obj == null )
            return null;
        if ( obj instanceof AddressComponentFactory )
            return (AddressComponentFactory)obj;
        throw new BAD_PARAM();
    }

    public static AddressComponentFactory read( InputStream istream )
    {
        throw new MARSHAL();
    }

    /**
     * Null until the first type() call, then shared by every caller of this class.
     */
    private static TypeCode _type;

    public static TypeCode type()
    {
        // ORB.init() with no arguments returns the singleton ORB, which builds the TypeCode. Later
        // calls reuse the cached value.
        if ( _type == null )
            _type = _orb().create_interface_tc( id(), "AddressComponentFactory" );
        return _type;
    }

    public static void write( OutputStream ostream, AddressComponentFactory value )
    {
        throw new MARSHAL();
    }
}
