/*
 * Supplies the TypeCode, repository id and narrowing for ConfigPlugIn references. type() creates
 * an interface TypeCode from id() and caches it. narrow accepts null or a local ConfigPlugIn
 * instance and throws BAD_PARAM for anything else. read and write always throw MARSHAL, so insert
 * and extract, which call them, cannot complete.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ConfigPlugInHelper
{
    private static TypeCode _type;

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static ConfigPlugIn extract (Any any)
    {
        if (!any.type ().equal (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");

        return read (any.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_ConfigPDK/ConfigPlugIn:1.0";
    }

    public static void insert (Any any, ConfigPlugIn value)
    {
        any.type (type ());
        write (any.create_output_stream (), value);
    }

    public static ConfigPlugIn narrow (org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference narrows to null instead of raising BAD_PARAM.
        if (obj == null)
            return null;
        else
        if (obj instanceof ConfigPlugIn)
            return (ConfigPlugIn)obj;
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    public static ConfigPlugIn read (InputStream in)
    {
        throw new org.omg.CORBA.MARSHAL ();
    }

    public static TypeCode type ()
    {
        // The TypeCode is built from id() on first use and reused from the static field after
        // that.
        if (_type == null)
            _type = _orb ().create_interface_tc (id (), "ConfigPlugIn");
        return _type;
    }

    public static void write (OutputStream out, ConfigPlugIn value)
    {
        throw new org.omg.CORBA.MARSHAL ();
    }

}
