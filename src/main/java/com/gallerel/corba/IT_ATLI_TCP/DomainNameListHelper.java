/*
 * Converts a String array to and from its CORBA stream form, an aliased unbounded sequence of
 * strings, and moves it into and out of an Any. write emits an unsigned-long count and then each
 * string in order, and read consumes exactly that layout. insert and extract pair these two
 * methods with the alias TypeCode that type() builds once and caches.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class DomainNameListHelper {

    /**
     * Stays null until the first call to type() builds the TypeCode, which is then reused.
     */
    private static TypeCode _type;

    public static ORB _orb() {
        return ORB.init();
    }

    public static String[] extract(Any any) {
        // equivalent ignores alias names, so an Any typed as a plain unbounded sequence of strings
        // is accepted as well.
        if (!any.type().equivalent(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ATLI_TCP/DomainNameList:1.0";
    }

    public static void insert(Any any, String[] value) {
        any.type(type());
        write(any.create_output_stream(),value);
    }

    public static String[] read(InputStream _input) {
        int len = _input.read_ulong();
        String[] value;
        value = new String[ len ];
        for (int i=0; i < len;  i++) {
            value[i] = _input.read_string();
        }
        return value;
    }

    public static TypeCode type() {
        if (_type == null) {
            TypeCode tc = _orb().get_primitive_tc(TCKind.tk_string);
            // A bound of 0 marks the sequence as unbounded.
            tc = _orb().create_sequence_tc(0, tc);
            _type = _orb().create_alias_tc(id(), "DomainNameList", tc);
        }
        return _type;
    }

    public static void write(OutputStream _output, String[] _value) {
        // An empty array writes only the count 0; a null array throws NullPointerException here.
        _output.write_ulong(_value.length);
        for (int i=0; i < _value.length;  i++) {
            _output.write_string(_value[i]);
        }
    }
}
