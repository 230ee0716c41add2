/*
 * Converts generic CORBA object references into Listener references and marshals them into streams
 * and Any values. read pulls an object reference off the stream and passes it through narrow.
 * narrow either reuses a local Listener or wraps the remote delegate in a stub. The interface
 * TypeCode is cached after its first use.
 */
package com.gallerel.corba.IT_ATLI;

public class ListenerHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static Listener extract(org.omg.CORBA.Any any) {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ATLI/Listener:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, Listener that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * A null reference stays null, and an object that already implements Listener is returned as
     * it is. Otherwise _is_a asks the object whether it supports the Listener repository id. A
     * positive answer gives a new stub, and a negative answer throws BAD_PARAM.
     */
    public static Listener narrow(org.omg.CORBA.Object that) throws org.omg.CORBA.BAD_PARAM {
        if (that == null) {
            return null;
        }
        if (that instanceof Listener) {
            return (Listener)that;
        }
        if (that._is_a(id())) {
            // The stub shares the original reference's delegate, so calls on it go to the same
            // remote object without another lookup.
            _ListenerStub stub = new _ListenerStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }

    /**
     * A null reference on the stream comes back as null through narrow.
     */
    public static Listener read(org.omg.CORBA.portable.InputStream in) {
        return narrow(in.read_Object());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(),"Listener");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, Listener that) {
        out.write_Object(that);
    }
}
