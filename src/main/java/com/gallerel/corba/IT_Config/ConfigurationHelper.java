/*
 * Static helper for Configuration references. type() creates an interface TypeCode once from id()
 * and then reuses it. insert sets that TypeCode on an Any before opening its output stream, and
 * extract demands an exact match before opening the input stream. narrow converts a generic CORBA
 * object by casting.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class ConfigurationHelper
{
    private static TypeCode _type;

    static public ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static Configuration extract(Any a)
    {
        // An exact TypeCode match is required; any other type, aliases included, raises
        // BAD_TYPECODE before any read.
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Config/Configuration:1.0";
    }

    public static void insert(Any a, Configuration that)
    {
        // The type is set first so the Any is already tagged when write fills its stream.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static Configuration narrow(org.omg.CORBA.Object narrow_obj) throws BAD_PARAM
    {
        if(narrow_obj == null)
            return null;
        try
        {
            // null is passed through as null; a ClassCastException for a non-Configuration object
            // is converted to BAD_PARAM.
            return (Configuration) narrow_obj;
        }
        catch(ClassCastException c)
        {
            throw new BAD_PARAM();
        }
    }

    public static Configuration read(org.omg.CORBA.portable.InputStream in)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "Configuration");
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, Configuration that)
    {
        throw new MARSHAL();
    }
}
