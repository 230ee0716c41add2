/*
 * Encodes a SelectionMethod on the wire as an unsigned long holding its int value, and decodes it
 * back through from_int. It also builds the enum TypeCode used when the value is placed in an Any;
 * the Holder and Any paths both go through read, write and type.
 */
package com.gallerel.corba.IT_LoadBalancing;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class SelectionMethodHelper 
{
    private static TypeCode _type;

    public SelectionMethodHelper  ()
    {
    }

    public static ORB _orb ()
    {
        return ORB.init();
    }

    public static SelectionMethod extract (final Any any)
    {
        if (!any.type().equal (type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_LoadBalancing/SelectionMethod:1.0";
    }

    public static void insert (Any a, SelectionMethod that)
    {
        a.type(type ());
        OutputStream out=a.create_output_stream();
        write(out, that);
    }

    public static SelectionMethod read (final InputStream in)
    {
        // read_ulong yields a Java int; any value other than 0, 1 or 2 decodes to IT_ENUM_MAX.
        return SelectionMethod.from_int(in.read_ulong());
    }

    public static TypeCode type ()
    {
        if (_type==null)
        {
            // The names must stay in the order of the int constants 0, 1, 2, because an enum value
            // is sent as its position in this list.
            String [] members=new String[]{"ROUND_ROBIN_METHOD", "RANDOM_METHOD", "ACTIVE_METHOD"};
            _type=_orb ().create_enum_tc(id(), "SelectionMethod", members);
        }
        return _type;
    }

    public static void write (final OutputStream os, final SelectionMethod obj)
    {
        os.write_ulong(obj.value());
    }

}
