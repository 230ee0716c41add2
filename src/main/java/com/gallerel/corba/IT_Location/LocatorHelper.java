/*
 * Converts between Locator references and CORBA wire forms: Any values, portable streams and the
 * interface TypeCode. narrow turns a generic object reference into a Locator, wrapping a
 * non-Locator reference in a _LocatorStub that takes over its delegate. read and extract go
 * through narrow, while write and insert send references out. The TypeCode is built on first use
 * from id() and kept in a static field.
 */
package com.gallerel.corba.IT_Location;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class LocatorHelper {

    private static TypeCode _type;

    /**
     * ORB.init() with no arguments returns the singleton ORB, used here only to create the
     * TypeCode.
     */
    public static ORB _orb() {
        return ORB.init();
    }

    public static Locator extract(Any a) {
        // The Any must carry exactly this interface TypeCode; anything else raises BAD_TYPECODE
        // before the stream is read.
        if (!a.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_Location/Locator:1.0";
    }

    public static void insert(Any a, Locator that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static Locator narrow(org.omg.CORBA.Object objRef)
            throws BAD_PARAM {
        if (objRef == null) {
            return null;
        } else if (objRef instanceof Locator) {
            return (Locator) objRef;
        } else {
            // _is_a checks the repository id against the object itself. A reference that does not
            // support it gets BAD_PARAM.
            if (objRef._is_a(id())) {
                _LocatorStub stub = new _LocatorStub();
                stub._set_delegate(((ObjectImpl) objRef)._get_delegate());
                return stub;
            }
            throw new BAD_PARAM();
        }
    }

    public static Locator read(InputStream istream) {
        return narrow(istream.read_Object());
    }

    public static TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(), "Locator");
        }
        return _type;
    }

    public static void write(OutputStream ostream, Locator value) {
        ostream.write_Object(value);
    }
}
