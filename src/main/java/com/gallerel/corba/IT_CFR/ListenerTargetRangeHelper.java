/*
 * Converts ListenerTargetRange values to and from CORBA streams and Any containers, writing each
 * value as its unsigned long code. insert and extract go through write and read, and extract first
 * checks that the Any carries this enum's TypeCode, which is built on first use and then reused.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ListenerTargetRangeHelper {
    private static TypeCode _type;

    public static ORB _orb() {
        return ORB.init();
    }

    public static ListenerTargetRange extract(Any any) {
        // A mismatched TypeCode raises BAD_TYPECODE before anything is read.
        if (!any.type().equal(type())) {
            throw new BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static java.lang.String id() {
        return "IDL:IT_CFR/ListenerTargetRange:1.0";
    }

    public static void insert(Any any, ListenerTargetRange ltr) {
        any.type(type());
        write(any.create_output_stream(), ltr);
    }

    public static ListenerTargetRange read(InputStream stream) {
        // An unknown code from the stream becomes IT_ENUM_MAX rather than an error.
        return ListenerTargetRange.from_int(stream.read_ulong());
    }

    public static TypeCode type() {
        if (_type == null) {
            // Member order sets the codes: OBJECT_ONLY 0, ONELEVEL 1, SUBTREE 2, matching
            // ListenerTargetRange.
            java.lang.String[] members = { "OBJECT_ONLY", "ONELEVEL", "SUBTREE" };
            _type = _orb().create_enum_tc(id(), "ListenerTargetRange", members);
        }
        return _type;
    }

    public static void write(OutputStream stream, ListenerTargetRange ltr) {
        stream.write_ulong(ltr.value());
    }
}
