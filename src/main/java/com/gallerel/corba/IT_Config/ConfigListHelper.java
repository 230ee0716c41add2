/*
 * Converts between Java String arrays and the ConfigList alias, which wraps an unbounded sequence
 * of strings. write sends a ulong element count followed by each string, and read takes them back
 * in the same order. extract and insert wrap that pair around an Any after checking or setting
 * type().
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class ConfigListHelper
{
    private static TypeCode _type;

    static public ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String[] extract(Any a)
    {
        // equivalent looks through aliases, unlike equal, so an Any typed as the bare string
        // sequence is accepted too.
        if(!a.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Config/ConfigList:1.0";
    }

    public static void insert(Any a, String that[])
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static String[] read(org.omg.CORBA.portable.InputStream in)
    {
        // The count arrives as a signed int, so a wire value of 2^31 or more turns negative and
        // the array allocation throws NegativeArraySizeException.
        int _len0 = in.read_ulong();
        String readvalue[] = new String[_len0];
        for(int _o1 = 0; _o1 < readvalue.length; _o1++)
            readvalue[_o1] = in.read_string();
        return readvalue;
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode _memberType = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
            // A bound of 0 makes the sequence unbounded.
            TypeCode _typeT7 = _orb().create_sequence_tc(0, _memberType);
            _type = _orb().create_alias_tc(id(), "ConfigList", _typeT7);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, String that[])
    {
        // Example: {"a","b"} goes out as 2, "a", "b", and an empty array sends only 0.
        out.write_ulong(that.length);
        for(int _i1 = 0; _i1 < that.length; _i1++)
            out.write_string(that[_i1]);
    }
}
