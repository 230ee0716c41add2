/*
 * Helper for the base Component type, which ComponentSeqHelper also calls once per element. Its
 * TypeCode becomes the element type of the sequence TypeCode, and its read and write throw
 * MARSHAL, which stops any non-empty sequence from streaming.
 */
package com.gallerel.corba.IT_IOR;

public class ComponentHelper
{
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static Component extract(org.omg.CORBA.Any a)
    {
        if ( !a.type().equal(type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/Component:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, Component v)
    {
        a.type(type());
        write(a.create_output_stream(), v);
    }

    public static Component narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // Null maps to null, and subinterfaces such as CodeSetComponent and DefaultComponent also
        // pass the check.
        if (obj == null)
            return null;
        else if (obj instanceof Component)
            return (Component)obj;
        else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public static Component read(org.omg.CORBA.portable.InputStream is)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // The first call creates the interface TypeCode and caches it in _type. Later calls,
        // including those from ComponentSeqHelper.type(), return the same object.
        if (_type == null)
        {
            _type = _orb().create_interface_tc( id(), "Component" );
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, Component val)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

}
