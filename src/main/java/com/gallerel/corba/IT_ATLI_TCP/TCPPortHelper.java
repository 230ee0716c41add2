/*
 * Marshals the TCPPort alias of unsigned short as a Java short: read and write use the ushort
 * stream calls, and type() builds the alias type code over the primitive ushort once and caches
 * it. extract accepts any Any whose type code is equivalent, which ignores aliases, so a bare
 * ushort is accepted too.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.BAD_TYPECODE;

public class TCPPortHelper
{

    public static short extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_ATLI_TCP/TCPPort:1.0";
    }


    public static void insert(org.omg.CORBA.Any any, short that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static short read(org.omg.CORBA.portable.InputStream _is)
    {
        short _value;
        // Wire values above 32767 land in the short as negatives, e.g. 65535 reads back as -1;
        // mask with 0xFFFF to get the port number.
        _value = _is.read_ushort();
        return _value;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _base_tc = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort);
            _type = _orb().create_alias_tc(id(), "TCPPort", _base_tc);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _os, short _value)
    {
        _os.write_ushort(_value);
    }
}
