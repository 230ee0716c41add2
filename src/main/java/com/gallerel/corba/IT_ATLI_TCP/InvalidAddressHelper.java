/*
 * Marshals the field-less InvalidAddress exception and moves it into and out of an Any. On the
 * stream it is only its repository id string. write emits that string, and read consumes it and
 * returns a new instance. type() caches an exception TypeCode with an empty member list.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class InvalidAddressHelper {

    private static TypeCode _type;

    public static ORB _orb() {
        return ORB.init();
    }

    public static InvalidAddress extract(Any any) {
        // equal demands an exact TypeCode match, names included, before the stream is read.
        if (!any.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ATLI_TCP/InvalidAddress:1.0";
    }

    public static void insert(Any any, InvalidAddress value) {
        any.type(type());
        write(any.create_output_stream(),value);
    }

    public static InvalidAddress read(InputStream _input) {
        _input.read_string(); // throw away id
        InvalidAddress value = new InvalidAddress();
        return value;
    }

    public static TypeCode type() {
        if (_type == null) {
            // The empty member array gives an exception TypeCode with no fields, which matches the
            // id-only stream form.
            StructMember[] members = new StructMember[0];
            _type = _orb().create_exception_tc(id(), "InvalidAddress", members);
        }
        return _type;
    }

    public static void write(OutputStream _output, InvalidAddress value) {
        _output.write_string(id());
    }
}
