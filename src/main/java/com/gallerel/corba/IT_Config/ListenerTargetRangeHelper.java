/*
 * Marshals ListenerTargetRange as a CORBA enum. The constant's value() travels as a ulong, and
 * read maps it back through from_int. extract and insert apply that pair to an Any typed by the
 * cached enum TypeCode.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class ListenerTargetRangeHelper
{
    private static TypeCode _type;

    static public ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static ListenerTargetRange extract(Any a)
    {
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Config/ListenerTargetRange:1.0";
    }

    public static void insert(Any a, ListenerTargetRange that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static ListenerTargetRange read(org.omg.CORBA.portable.InputStream in)
    {
        // An unknown ordinal such as 7 does not fail here; it becomes IT_ENUM_MAX.
        return ListenerTargetRange.from_int(in.read_ulong());
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            // Member order fixes the ordinals 0, 1 and 2, matching the constants in
            // ListenerTargetRange; IT_ENUM_MAX has no member.
            String _members0[] = {
                "OBJECT_ONLY", "ONELEVEL", "SUBTREE"
            };
            _type = _orb().create_enum_tc(id(), "ListenerTargetRange", _members0);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, ListenerTargetRange that)
    {
        // A null argument throws NullPointerException at that.value().
        out.write_ulong(that.value());
    }
}
