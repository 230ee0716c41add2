/*
 * Converts ActiveProcessRegistry object references to and from CORBA Anys and portable streams,
 * and narrows generic references to that interface. insert and extract go through write and read,
 * which marshal the reference with write_Object and read_Object, and read passes each decoded
 * reference through narrow. The TypeCode is built from id() on first use and cached in a static
 * field shared by all callers.
 */
package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ActiveProcessRegistryHelper {
    private static TypeCode _type;

    public static ORB _orb() {
        return ORB.init();
    }

    public static ActiveProcessRegistry extract(Any any) {
        // Uses strict equal, so an Any whose TypeCode differs from the interface TypeCode is
        // rejected before any decoding.
        if (!any.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_LocatorAdmin/ActiveProcessRegistry:1.0";
    }

    public static void insert(Any any, ActiveProcessRegistry value) {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static ActiveProcessRegistry narrow(org.omg.CORBA.Object obj) throws BAD_PARAM {
        if (obj == null) {
            return null;
        }
        if (obj instanceof ActiveProcessRegistry) {
            return (ActiveProcessRegistry) obj;
        }
        // _is_a may ask the target object itself; on a match a new stub takes over the original
        // reference's delegate, so calls reach the same target.
        if (obj._is_a(id())) {
            _ActiveProcessRegistryStub stub = new _ActiveProcessRegistryStub();
            stub._set_delegate(((ObjectImpl) obj)._get_delegate());
            return stub;
        }
        // Reached only for a non-null reference that does not support this interface.
        throw new BAD_PARAM();
    }

    public static ActiveProcessRegistry read(InputStream input) {
        return narrow(input.read_Object());
    }

    public static TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(), "ActiveProcessRegistry");
        }
        return _type;
    }

    public static void write(OutputStream output, ActiveProcessRegistry value) {
        output.write_Object(value);
    }
}
