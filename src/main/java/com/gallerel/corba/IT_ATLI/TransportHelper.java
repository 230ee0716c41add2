/*
 * Converts and marshals Transport references in the same way as the other interface helpers. read
 * sends each incoming object reference through narrow. narrow reuses a local implementation or
 * wraps the remote delegate in a stub after a successful _is_a check. The interface TypeCode is
 * created lazily and then cached.
 */
package com.gallerel.corba.IT_ATLI;

public class TransportHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static Transport extract(org.omg.CORBA.Any any) {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ATLI/Transport:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, Transport that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * A null reference gives null and a local Transport is cast directly. A remote object must
     * pass _is_a for the Transport id or BAD_PARAM is thrown.
     */
    public static Transport narrow(org.omg.CORBA.Object that) throws org.omg.CORBA.BAD_PARAM {
        if (that == null) {
            return null;
        }
        if (that instanceof Transport) {
            return (Transport)that;
        }
        if (that._is_a(id())) {
            // The stub takes over the existing delegate, so it points at the same object as the
            // original reference.
            _TransportStub stub = new _TransportStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static Transport read(org.omg.CORBA.portable.InputStream in) {
        return narrow(in.read_Object());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(),"Transport");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, Transport that) {
        out.write_Object(that);
    }
}
