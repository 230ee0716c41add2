/*
 * Marshals ConfigObject, an alias for the IDL any type, by passing the Java Any straight to the
 * stream's read_any and write_any. type() caches an alias TypeCode over the primitive any
 * TypeCode. insert stores an Any inside another Any under that alias, and extract checks the outer
 * TypeCode before reading the inner value back.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ConfigObjectHelper
{
    private static TypeCode _type;

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static Any extract (Any any)
    {
        // equivalent looks through the alias, so an outer Any typed as a plain any also passes.
        if (!any.type ().equivalent (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");

        return read (any.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_ConfigPDK/ConfigObject:1.0";
    }

    public static void insert (Any any, Any value)
    {
        any.type (type ());
        write (any.create_output_stream (), value);
    }

    public static Any read (InputStream in)
    {
        Any tmp = in.read_any ();
        return tmp;
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            TypeCode tmp = _orb ().get_primitive_tc (TCKind.tk_any);
            _type = _orb ().create_alias_tc ("IDL:iona.com/IT_ConfigPDK/ConfigObject:1.0", "ConfigObject", tmp);
        }
        return _type;
    }

    public static void write (OutputStream out, Any value)
    {
        // write_any emits the value's TypeCode along with its contents, so read_any can rebuild it
        // without outside type information.
        out.write_any (value);
    }

}
