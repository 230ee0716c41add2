/*
 * Helper for EndpointManager references. narrow turns a generic CORBA object into an
 * EndpointManager by cast, and extract and insert tie an Any to the cached interface TypeCode.
 * read and write never stream a reference; they throw MARSHAL.
 */
package com.gallerel.corba.IT_IOR;

public class EndpointManagerHelper
{
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static EndpointManager extract(org.omg.CORBA.Any a)
    {
        // Anything but an exactly equal TypeCode is rejected with BAD_TYPECODE, so only Anys
        // stamped by insert get as far as read.
        if ( !a.type().equal(type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/EndpointManager:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, EndpointManager v)
    {
        a.type(type());
        write(a.create_output_stream(), v);
    }

    public static EndpointManager narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        else if (obj instanceof EndpointManager)
            return (EndpointManager)obj;
        else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public static EndpointManager read(org.omg.CORBA.portable.InputStream is)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // The TypeCode comes from the singleton ORB and is cached in _type after the first
            // call, so every later caller gets the same instance.
            _type = _orb().create_interface_tc( id(), "EndpointManager" );
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, EndpointManager val)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

}
