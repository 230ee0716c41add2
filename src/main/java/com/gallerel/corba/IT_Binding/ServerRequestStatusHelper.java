/*
 * Reads and writes ServerRequestStatus as its unsigned long code on CORBA streams, and puts
 * statuses into Any values or takes them out. The enum TypeCode is built from the default ORB on
 * first use and cached statically. extract checks it before decoding, and insert stamps it onto
 * the Any.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ServerRequestStatusHelper {
    private static TypeCode _type = null;

    public ServerRequestStatusHelper() {}

    public static ORB _orb() {
        return ORB.init();
    }

    public static ServerRequestStatus extract(Any a) {
        // An Any with another TypeCode is refused with BAD_TYPECODE before any bytes are read.
        if(!a.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_Binding/ServerRequestStatus:1.0";
    }

    public static void insert(Any a, ServerRequestStatus that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * Codes above 5, or wire values past Integer.MAX_VALUE that read as negative ints, all become
     * IT_ENUM_MAX.
     */
    public static ServerRequestStatus read(InputStream in) {
        return ServerRequestStatus.from_int(in.read_ulong());
    }

    public static TypeCode type() {
        if(_type == null) {
            // Element i must name the constant whose code is i, since the enum TypeCode assigns
            // codes by position.
            String[] _v = new String[6];
            _v[0] = "REQUEST_IN_PROGRESS";
            _v[1] = "REQUEST_NO_EXCEPTION";
            _v[2] = "REQUEST_USER_EXCEPTION";
            _v[3] = "REQUEST_SYSTEM_EXCEPTION";
            _v[4] = "REQUEST_LOCATION_FORWARD";
            _v[5] = "REQUEST_LOCATION_FORWARD_PERM";
            _type = _orb().create_enum_tc(id(), "ServerRequestStatus", _v);
        }
        return _type;
    }

    /**
     * A null status throws NullPointerException; IT_ENUM_MAX is written as Integer.MAX_VALUE.
     */
    public static void write(OutputStream out, ServerRequestStatus that) {
        out.write_ulong(that.value());
    }
}
