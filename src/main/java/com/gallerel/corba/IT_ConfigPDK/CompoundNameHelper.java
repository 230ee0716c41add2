/*
 * Marshals a CompoundName, a String array, as an unbounded IDL sequence of strings: a ulong count
 * followed by each string in order. type() builds a string-sequence TypeCode, wraps it in an alias
 * and caches it in a static field. insert and extract call write and read after setting or
 * checking an Any's TypeCode.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CompoundNameHelper
{
    private static TypeCode _type;

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static String[] extract (Any any)
    {
        // equivalent resolves aliases, so an Any typed as a plain unaliased sequence of strings
        // also passes this check.
        if (!any.type ().equivalent (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");

        return read (any.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_ConfigPDK/CompoundName:1.0";
    }

    public static void insert (Any any, String[] value)
    {
        any.type (type ());
        write (any.create_output_stream (), value);
    }

    public static String[] read (InputStream in)
    {
        String[] tmp = null;
        // The array is sized from the count read here, so a count of 0 gives a zero-length array
        // rather than null.
        int i0 = in.read_ulong ();
        tmp = new String[i0];
        for (int i1 = 0; i1 < i0; i1++)
        {
            tmp[i1] = in.read_string ();
        }
        return tmp;
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            TypeCode tmp = _orb ().get_primitive_tc (TCKind.tk_string);
            // A bound of 0 makes the sequence unbounded.
            tmp = _orb ().create_sequence_tc (0, tmp);
            _type = _orb ().create_alias_tc ("IDL:iona.com/IT_ConfigPDK/CompoundName:1.0", "CompoundName", tmp);
        }
        return _type;
    }

    public static void write (OutputStream out, String[] value)
    {
        // value must be non-null. For {"a","b"} this writes 2, then "a", then "b".
        out.write_ulong (value.length);
        for (int i1 = 0; i1 < value.length; i1++)
        {
            out.write_string (value[i1]);
        }
    }

}
