/*
 * Moves ListenerRegistration references to and from CORBA streams and Anys. read takes an object
 * reference from the stream and narrows it: local implementations pass through unchanged, and
 * remote references reporting this repository id are wrapped in a _ListenerRegistrationStub that
 * shares their delegate. insert and extract label the Any with an interface TypeCode that is built
 * on first use.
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

public class ListenerRegistrationHelper {
    // member variables
    private static TypeCode _type;


    // actual helper methods

    public static ListenerRegistration extract(Any any) {
        // Refuses an Any whose TypeCode is not this interface, before reading.
        if (!any.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        InputStream inStream=any.create_input_stream();
        return read(inStream);
    }


    public static void insert(Any any, ListenerRegistration value) {
        any.type(type());
        OutputStream outStream=any.create_output_stream();
        write(outStream, value);
    }


    public static String id() {
        return "IDL:IT_CFR/ListenerRegistration:1.0";
    }


    public static ListenerRegistration narrow(org.omg.CORBA.Object objectRef) throws BAD_PARAM {
        // A nil reference narrows to null, so read can return null.
        if (objectRef==null) {
            return null;
        }
        // An object that already implements the interface is returned as is, with no _is_a check.
        if (objectRef instanceof ListenerRegistration) {
            return (ListenerRegistration) objectRef;
        }
        else if (objectRef._is_a(id())) {
            _ListenerRegistrationStub stub= new _ListenerRegistrationStub();
            stub._set_delegate(
                ((ObjectImpl) objectRef)._get_delegate());
            return stub;
        }
        else {
            // A reference to any other interface raises BAD_PARAM.
            throw new BAD_PARAM();
        }
    }


    public static ListenerRegistration read(InputStream inStream) {
        return narrow(inStream.read_Object());
    }


    public static void write(OutputStream outStream,
                             ListenerRegistration aValue) 
    {
        // Written as a plain object reference, whether aValue is a stub or a local object.
        outStream.write_Object((org.omg.CORBA.Object)aValue);
    }


    public static TypeCode type() {
        // Cached after the first call that finds _type null.
        if (_type==null) {
            _type=_orb().create_interface_tc(id(), "ListenerRegistration");
        }
        return _type;
    }


    public static ORB _orb() {
        ORB _the_orb=ORB.init();
        return _the_orb;
    }

}
