/*
 * Converts EventChannelFactory references to and from streams and Any values, and narrows plain
 * CORBA objects to this type. read takes an object reference off the stream and passes it through
 * narrow, so an incompatible reference fails with BAD_PARAM rather than a ClassCastException.
 * write sends the reference as a plain object. The interface TypeCode is built on first use and
 * cached.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

public class EventChannelFactoryHelper {
    public static EventChannelFactory extract(Any a) {
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static void insert(Any a, EventChannelFactory $value) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, $value);
    }

    public EventChannelFactoryHelper() {
    }

    public static String id() {
        return "IDL:iona.com/IT_NotifyChannelAdmin/EventChannelFactory:1.0";
    }

    public static EventChannelFactory read(org.omg.CORBA.portable.InputStream istream) {
        // A null reference on the stream comes back as null through narrow.
        return narrow(istream.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, EventChannelFactory value) {
        ostream.write_Object(value);
    }

    /**
     * Null passes through, an object that already implements the interface is returned as is, and
     * otherwise an _is_a check decides between a new stub and BAD_PARAM.
     */
    public static EventChannelFactory narrow(org.omg.CORBA.Object obj) throws BAD_PARAM {
        if (obj == null)
            return null;
        if (obj instanceof EventChannelFactory)
            return (EventChannelFactory)obj;
        // For a remote object this asks the target itself whether it supports the repository id.
        if (obj._is_a(id())) {
            _EventChannelFactoryStub stub = new _EventChannelFactoryStub();
            // The stub takes over obj's delegate, so calls made on it reach the same target as
            // obj.
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
        } else {
            throw new BAD_PARAM();
        }
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static TypeCode type() {
        // An interface TypeCode carries only the id and name; there are no members to describe.
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "EventChannelFactory");
        return _type;
    }

    private static TypeCode _type;
}
