/*
 * Marshals Namespace object references to and from streams and Any containers and converts generic
 * CORBA objects into Namespace references. read goes through narrow, so a reference read from a
 * stream comes back as null, as an object that already implements Namespace, or as a new stub
 * sharing the incoming object's delegate. The interface TypeCode is built lazily and reused.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class NamespaceHelper {
    private static TypeCode _type;

    public static ORB _orb() {
        return ORB.init();
    }

    public static Namespace extract(Any any) {
        if (!any.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:IT_CFR/Namespace:1.0";
    }

    public static void insert(Any any, Namespace obj) {
        any.type(type());
        write(any.create_output_stream(), obj);
    }

    public static Namespace narrow(org.omg.CORBA.Object obj) throws BAD_PARAM {
        if (obj == null) {
            return null;
        } else if (obj instanceof Namespace) {
            return (Namespace) obj;
        } else if (obj._is_a(id())) {
            _NamespaceStub stub_obj = new _NamespaceStub();
            stub_obj._set_delegate(((ObjectImpl) obj)._get_delegate());
            return stub_obj;
        }
        throw new BAD_PARAM();
    }

    public static Namespace read(InputStream stream) {
        return narrow(stream.read_Object());
    }

    public static TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(), "Namespace");
        } 
        return _type;
    }

    public static void write(OutputStream stream, Namespace obj) {
        stream.write_Object(obj);
    }
}
