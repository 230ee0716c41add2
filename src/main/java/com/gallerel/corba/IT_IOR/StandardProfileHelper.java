/*
 * Converts StandardProfile references to and from CORBA Any values and provides their interface
 * TypeCode and repository id. insert tags the Any with type() and then calls write, and extract
 * verifies that tag with equal before calling read. type() builds the TypeCode from id() on first
 * use and keeps it in a static field, and narrow casts a generic object reference to
 * StandardProfile.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Helper class for : StandardProfile
 */

public class StandardProfileHelper
{
    public static StandardProfile extract(org.omg.CORBA.Any any)
    {
        // Because equal is strict, an Any tagged with an alias of this interface fails here with
        // BAD_TYPECODE.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any into, StandardProfile value)
    {
        into.type(type());
        write(into.create_output_stream(), value);
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc(id(), "StandardProfile");
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/StandardProfile:1.0";
    }

    /**
     * Only a local instanceof check is made: null returns null, and anything else that is not a
     * StandardProfile raises BAD_PARAM.
     */
    public static StandardProfile narrow(org.omg.CORBA.Object from) throws org.omg.CORBA.BAD_PARAM
    {
        if (from == null)
            return null;
        if (from instanceof StandardProfile)
            return (StandardProfile)from;

        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static StandardProfile read(org.omg.CORBA.portable.InputStream in)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, StandardProfile value)
    {
        throw new org.omg.CORBA.MARSHAL();
    }
}
