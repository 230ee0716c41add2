/*
 * Converts an array of byte arrays to and from an aliased unbounded sequence of IPAddress values
 * and moves it through an Any. IPAddressHelper marshals each element, so the layout nests: a
 * count, then for each element its own length and bytes. The TypeCode is built on top of
 * IPAddressHelper.type() and cached.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPAddressListHelper {

    private static TypeCode _type;

    public static ORB _orb() {
        return ORB.init();
    }

    public static byte[][] extract(Any any) {
        if (!any.type().equivalent(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ATLI_TCP/IPAddressList:1.0";
    }

    public static void insert(Any any, byte[][] value) {
        any.type(type());
        write(any.create_output_stream(),value);
    }

    public static byte[][] read(InputStream _input) {
        // Example: two elements of 4 and 16 bytes are read as the count 2, then 4 plus 4 octets,
        // then 16 plus 16 octets.
        int len = _input.read_ulong();
        byte[][] value;
        value = new byte[len][];
        for (int i=0; i < len;  i++) {
            value[i] = IPAddressHelper.read(_input);
        }
        return value;
    }

    public static TypeCode type() {
        if (_type == null) {
            TypeCode tc = IPAddressHelper.type();
            tc = _orb().create_sequence_tc(0, tc);
            _type = _orb().create_alias_tc(id(), "IPAddressList", tc);
        }
        return _type;
    }

    public static void write(OutputStream _output, byte[][] _value) {
        _output.write_ulong(_value.length);
        for (int i=0; i < _value.length;  i++) {
            IPAddressHelper.write(_output, _value[i]);
        }
    }
}
