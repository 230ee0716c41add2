/*
 * Static helper that moves CodeSetComponentFactory references into and out of CORBA Any values and
 * narrows generic object references. Every Any path runs through the one cached TypeCode from
 * type(). Read and write always throw MARSHAL, so no reference actually crosses a stream.
 */
package com.gallerel.corba.IT_IOR;

public class CodeSetComponentFactoryHelper
{
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static CodeSetComponentFactory extract(org.omg.CORBA.Any a)
    {
        // The TypeCode must match exactly; any other type fails with BAD_TYPECODE before a stream
        // is opened.
        if ( !a.type().equal(type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/CodeSetComponentFactory:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, CodeSetComponentFactory v)
    {
        a.type(type());
        write(a.create_output_stream(), v);
    }

    public static CodeSetComponentFactory narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // Narrowing is a local instanceof check only: null passes through, and a non-matching
        // object raises BAD_PARAM without querying a remote object.
        if (obj == null)
            return null;
        else if (obj instanceof CodeSetComponentFactory)
            return (CodeSetComponentFactory)obj;
        else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public static CodeSetComponentFactory read(org.omg.CORBA.portable.InputStream is)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc( id(), "CodeSetComponentFactory" );
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, CodeSetComponentFactory val)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

}
