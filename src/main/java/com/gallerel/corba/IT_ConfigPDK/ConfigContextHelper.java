/*
 * Supplies the TypeCode, repository id and narrowing for ConfigContext references. type() builds
 * an interface TypeCode from id() on first use and caches it. narrow returns null for null, casts
 * when the object already implements ConfigContext, and otherwise throws BAD_PARAM. read and write
 * throw MARSHAL on every call, so insert and extract also end in MARSHAL.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ConfigContextHelper
{
    private static TypeCode _type;

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static ConfigContext extract (Any any)
    {
        if (!any.type ().equal (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");

        return read (any.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_ConfigPDK/ConfigContext:1.0";
    }

    public static void insert (Any any, ConfigContext value)
    {
        any.type (type ());
        write (any.create_output_stream (), value);
    }

    public static ConfigContext narrow (org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // Narrowing is a local instanceof check only, with no remote type query.
        if (obj == null)
            return null;
        else
        if (obj instanceof ConfigContext)
            return (ConfigContext)obj;
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    public static ConfigContext read (InputStream in)
    {
        throw new org.omg.CORBA.MARSHAL ();
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            _type = _orb ().create_interface_tc (id (), "ConfigContext");
        }
        return _type;
    }

    public static void write (OutputStream out, ConfigContext value)
    {
        throw new org.omg.CORBA.MARSHAL ();
    }

}
