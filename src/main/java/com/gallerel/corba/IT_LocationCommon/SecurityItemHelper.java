/*
 * Marshals one byte array as an aliased CORBA sequence of octets: a ulong length followed by the
 * raw bytes. type builds the alias type code on its first call and caches it. insert and extract
 * reuse write and read, so an Any carries the same layout.
 */
package com.gallerel.corba.IT_LocationCommon;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class SecurityItemHelper
{
    private static TypeCode _type;

    public SecurityItemHelper()
    {
    }

    public static ORB _orb() {
		return ORB.init();
	}

    public static byte[] extract(Any any)
    {
        if(!any.type().equivalent(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        } else
        {
            return read(any.create_input_stream());
        }
    }

    public static String id()
    {
        return "IDL:iona.com/IT_LocationCommon/SecurityItem:1.0";
    }

    public static void insert(Any any, byte[] bytes)
    {
        any.type(type());
        write(any.create_output_stream(), bytes);
    }

    public static byte[] read(InputStream inputstream)
    {
        // Example: length 3, then bytes 0A 0B 0C, decodes to a three-byte array. A zero length
        // gives an empty array and reads no octets.
        int i = inputstream.read_ulong();
        byte[] bytes = new byte[i];
        inputstream.read_octet_array(bytes, 0, i);
        return bytes;
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode typecode = _orb().get_primitive_tc(TCKind.tk_octet);
            // Bound 0 makes the sequence unbounded, so any array length is allowed by the type
            // code.
            TypeCode typecode1 = _orb().create_sequence_tc(0, typecode);
            _type = _orb().create_alias_tc("IDL:iona.com/IT_LocationCommon/SecurityItem:1.0", "SecurityItem", typecode1);
        }
        return _type;
    }

    public static void write(OutputStream outputstream, byte[] bytes)
    {
        outputstream.write_ulong(bytes.length);
        outputstream.write_octet_array(bytes, 0, bytes.length);
    }
}
