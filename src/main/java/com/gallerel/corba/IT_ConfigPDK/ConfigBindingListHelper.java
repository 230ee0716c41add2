/*
 * Marshals an array of ConfigBinding as an unbounded IDL sequence: a ulong element count, then
 * each element through ConfigBindingHelper. type() wraps a sequence of the ConfigBinding struct
 * TypeCode in an alias and caches the result. insert and extract set or check an Any's TypeCode
 * around write and read.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ConfigBindingListHelper
{
    private static TypeCode _type;

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static ConfigBinding[] extract (Any any)
    {
        // equivalent also accepts an Any typed as an unaliased sequence of ConfigBinding.
        if (!any.type ().equivalent (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");

        return read (any.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_ConfigPDK/ConfigBindingList:1.0";
    }

    public static void insert (Any any, ConfigBinding[] value)
    {
        any.type (type ());
        write (any.create_output_stream (), value);
    }

    public static ConfigBinding[] read (InputStream in)
    {
        ConfigBinding[] tmp = null;
        // For a count of 3 the loop reads three name and Any pairs back to back. A count of 0
        // gives an empty array.
        int i0 = in.read_ulong ();
        tmp = new ConfigBinding[i0];
        for (int i1 = 0; i1 < i0; i1++)
        {
            tmp[i1] = ConfigBindingHelper.read (in);
        }
        return tmp;
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            TypeCode tmp = ConfigBindingHelper.type ();
            tmp = _orb ().create_sequence_tc (0, tmp);
            _type = _orb ().create_alias_tc ("IDL:iona.com/IT_ConfigPDK/ConfigBindingList:1.0", "ConfigBindingList", tmp);
        }
        return _type;
    }

    public static void write (OutputStream out, ConfigBinding[] value)
    {
        // The array and each of its elements must be non-null, because the element writer
        // dereferences name and data.
        out.write_ulong (value.length);
        for (int i1 = 0; i1 < value.length; i1++)
        {
            ConfigBindingHelper.write (out, value[i1]);
        }
    }

}
