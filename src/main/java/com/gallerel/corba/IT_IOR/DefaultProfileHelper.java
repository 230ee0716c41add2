/*
 * Static support for DefaultProfile, a Profile subtype. type() lazily builds an interface
 * TypeCode, insert stamps an Any with it before writing, extract compares against it before
 * reading, and narrow only casts local Java objects.
 */
package com.gallerel.corba.IT_IOR;

public class DefaultProfileHelper
{
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static DefaultProfile extract(org.omg.CORBA.Any a)
    {
        if ( !a.type().equal(type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/DefaultProfile:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, DefaultProfile v)
    {
        // Because the type is set first, a MARSHAL from write leaves the Any retyped with no value
        // written.
        a.type(type());
        write(a.create_output_stream(), v);
    }

    public static DefaultProfile narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference narrows to null, and anything not implementing DefaultProfile gets
        // BAD_PARAM.
        if (obj == null)
            return null;
        else if (obj instanceof DefaultProfile)
            return (DefaultProfile)obj;
        else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public static DefaultProfile read(org.omg.CORBA.portable.InputStream is)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc( id(), "DefaultProfile" );
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, DefaultProfile val)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

}
