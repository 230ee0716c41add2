/*
 * Marshals ConfigBinding structs. write emits the name string and then the data Any through
 * ConfigObjectHelper, and read consumes the same two fields in the same order into a new instance.
 * type() builds a struct TypeCode with two members, the second being the ConfigObject alias for
 * any, and caches it. insert and extract wrap an Any around write and read.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ConfigBindingHelper
{
    private static TypeCode _type;

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static ConfigBinding extract (Any any)
    {
        // equal does not look through aliases, so the Any's TypeCode must match this struct
        // TypeCode exactly.
        if (!any.type ().equal (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");

        return read (any.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_ConfigPDK/ConfigBinding:1.0";
    }

    public static void insert (Any any, ConfigBinding value)
    {
        any.type (type ());
        write (any.create_output_stream (), value);
    }

    public static ConfigBinding read (InputStream in)
    {
        ConfigBinding tmp = new ConfigBinding ();

        // The fields are read in the same order write emits them, name first and then data.
        // Reordering either side would misalign the stream.
        tmp.name = in.read_string ();
        tmp.data = (org.omg.CORBA.Any) ConfigObjectHelper.read (in);
        return tmp;
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            StructMember[] tmp = new StructMember [2];
            TypeCode tmpType = _orb ().get_primitive_tc (TCKind.tk_string);
            tmp[0] = new StructMember ("name", tmpType, null);
			// The data member reuses ConfigObjectHelper's alias TypeCode, so it matches what write
			// emits for that field.
			tmpType = ConfigObjectHelper.type ();
            tmp[1] = new StructMember ("data", tmpType, null);
			
            _type = _orb ().create_struct_tc
                ("IDL:iona.com/IT_ConfigPDK/ConfigBinding:1.0",
                "ConfigBinding", tmp);
        }
        return _type;
    }

    public static void write (OutputStream out, ConfigBinding value)
    {
        // value must be non-null. The name goes first, then the Any with its own TypeCode.
        out.write_string (value.name);
        ConfigObjectHelper.write (out, value.data);
    }

}
