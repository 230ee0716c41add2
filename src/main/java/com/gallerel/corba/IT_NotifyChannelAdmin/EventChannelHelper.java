/*
 * Converts EventChannel references to and from streams and Any values, and narrows plain CORBA
 * objects to the extended channel type. read narrows every reference it takes from the stream, so
 * one that fails the _is_a check raises BAD_PARAM. extract accepts only an Any typed with this
 * interface's TypeCode, which is built once and cached.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

public class EventChannelHelper {
    public static EventChannel extract(Any a) {
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static void insert(Any a, EventChannel $value) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, $value);
    }

    public EventChannelHelper() {
    }

    public static String id() {
        return "IDL:iona.com/IT_NotifyChannelAdmin/EventChannel:1.0";
    }

    public static EventChannel read(org.omg.CORBA.portable.InputStream istream) {
        // A null reference comes back as null, because narrow passes null through.
        return narrow(istream.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, EventChannel value) {
        ostream.write_Object(value);
    }

    /**
     * Null passes through, existing implementations are cast, and anything else must pass the
     * remote _is_a check to get a stub.
     */
    public static EventChannel narrow(org.omg.CORBA.Object obj) throws BAD_PARAM {
        if (obj == null)
            return null;
        if (obj instanceof EventChannel)
            return (EventChannel)obj;
        if (obj._is_a(id())) {
            _EventChannelStub stub = new _EventChannelStub();
            // The new stub shares obj's delegate, so it addresses the same target without another
            // lookup.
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
        // Built once on first use from the id and the name, with no members.
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "EventChannel");
        return _type;
    }

    private static TypeCode _type;
}
