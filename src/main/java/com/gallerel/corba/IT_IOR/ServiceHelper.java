/*
 * Converts Service references to and from CORBA Any values and supplies their interface TypeCode
 * and repository id. insert sets the Any's TypeCode from type() and then calls write, while
 * extract requires an exactly equal TypeCode before calling read. type() creates the TypeCode once
 * and caches it statically, and narrow casts a generic reference to Service.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Helper class for : Service
 */

public class ServiceHelper
{
    public static Service extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any into, Service value)
    {
        into.type(type());
        write(into.create_output_stream(), value);
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc(id(), "Service");
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/Service:1.0";
    }

    /**
     * null maps to null, and any object that is not already a Service raises BAD_PARAM without a
     * remote type query.
     */
    public static Service narrow(org.omg.CORBA.Object from) throws org.omg.CORBA.BAD_PARAM
    {
        if (from == null)
            return null;
        if (from instanceof Service)
            return (Service)from;

        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static Service read(org.omg.CORBA.portable.InputStream in)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, Service value)
    {
        throw new org.omg.CORBA.MARSHAL();
    }
}
