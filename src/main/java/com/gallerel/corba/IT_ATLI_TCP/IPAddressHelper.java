/*
 * Converts a byte array to and from the CORBA form of an aliased unbounded octet sequence and
 * moves it through an Any. write sends an unsigned-long length and then all the bytes in one bulk
 * call. read reverses this into a new array sized from that length. type() builds the alias
 * TypeCode once and caches it.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPAddressHelper {

    private static TypeCode _type;

    public static ORB _orb() {
        return ORB.init();
    }

    public static byte[] extract(Any any) {
        if (!any.type().equivalent(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ATLI_TCP/IPAddress:1.0";
    }

    public static void insert(Any any, byte[] value) {
        any.type(type());
        write(any.create_output_stream(),value);
    }

    public static byte[] read(InputStream _input) {
        // Example: a 4-byte array arrives as length 4 followed by 4 octets. A length above
        // Integer.MAX_VALUE comes back as a negative int, and the array creation below then throws
        // NegativeArraySizeException.
        int len = _input.read_ulong();
        byte[] value;
        value = new byte[ len ];
        _input.read_octet_array(value, 0, len);
        return value;
    }

    public static TypeCode type() {
        if (_type == null) {
            TypeCode tc = _orb().get_primitive_tc(TCKind.tk_octet);
            tc = _orb().create_sequence_tc(0, tc);
            _type = _orb().create_alias_tc(id(), "IPAddress", tc);
        }
        return _type;
    }

    public static void write(OutputStream _output, byte[] _value) {
        _output.write_ulong(_value.length);
        _output.write_octet_array(_value, 0, _value.length);
    }
}
