/*
 * Converts ServerLocateRequestStatus values to and from CORBA streams and Any values, encoding
 * each status as its unsigned long code. The enum TypeCode is built through the default ORB on
 * first use and cached in a static field. extract, insert and the holder class all depend on that
 * TypeCode.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ServerLocateRequestStatusHelper {
    private static TypeCode _type = null;

    public ServerLocateRequestStatusHelper() {}

    public static ORB _orb() {
        return ORB.init();
    }

    public static ServerLocateRequestStatus extract(Any a) {
        // An Any of any other TypeCode is rejected with BAD_TYPECODE before anything is read.
        if(!a.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_Binding/ServerLocateRequestStatus:1.0";
    }

    public static void insert(Any a, ServerLocateRequestStatus that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * read_ulong returns a Java int, so wire values above Integer.MAX_VALUE arrive negative. Those
     * values, and any code above 5, become IT_ENUM_MAX.
     */
    public static ServerLocateRequestStatus read(InputStream in) {
        return ServerLocateRequestStatus.from_int(in.read_ulong());
    }

    public static TypeCode type() {
        if(_type == null) {
            // Names must stay in code order: index i names the constant whose value is i, because
            // the enum TypeCode ties names to positions.
            String[] _v = new String[6];
            _v[0] = "LOCATE_IN_PROGRESS";
            _v[1] = "LOCATE_UNKNOWN_OBJECT";
            _v[2] = "LOCATE_OBJECT_HERE";
            _v[3] = "LOCATE_OBJECT_FORWARD";
            _v[4] = "LOCATE_OBJECT_FORWARD_PERM";
            _v[5] = "LOCATE_SYSTEM_EXCEPTION";
            _type = _orb().create_enum_tc(id(), "ServerLocateRequestStatus", _v);
        }
        return _type;
    }

    /**
     * Writes the raw code, so IT_ENUM_MAX goes out as Integer.MAX_VALUE; a null status throws
     * NullPointerException.
     */
    public static void write(OutputStream out, ServerLocateRequestStatus that) {
        out.write_ulong(that.value());
    }
}
