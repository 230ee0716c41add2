/*
 * Converts ProcessObserver object references to and from CORBA streams and Any values, and narrows
 * generic CORBA references to the ProcessObserver type. insert and extract tag or check an Any
 * with the interface TypeCode from type() and hand the actual marshalling to write and read. read
 * passes whatever reference comes off the stream through narrow, so callers always get either
 * null, a ProcessObserver or a BAD_PARAM.
 */
package com.gallerel.corba.IT_IMRAdmin;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;

public class ProcessObserverHelper {

    public static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() with no arguments returns the singleton ORB, which this helper uses only to
        // build the TypeCode.
        return org.omg.CORBA.ORB.init();
    }

    private static TypeCode _type;

    public static com.gallerel.corba.IT_IMRAdmin.ProcessObserver extract(org.omg.CORBA.Any a) {
        // A TypeCode mismatch raises BAD_TYPECODE before any bytes are read, so data of another
        // type is never decoded as a ProcessObserver.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(a.create_input_stream());
    }

    public static java.lang.String id() {
        return "IDL:iona.com/IT_IMRAdmin/ProcessObserver:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_IMRAdmin.ProcessObserver that) {
        a.type(type());
        write(a.create_output_stream(),that);
    }

    public static com.gallerel.corba.IT_IMRAdmin.ProcessObserver narrow(org.omg.CORBA.Object obj) throws BAD_PARAM {
        // A null reference narrows to null instead of raising BAD_PARAM.
        if (obj == null)
            return null;
        if (obj instanceof com.gallerel.corba.IT_IMRAdmin.ProcessObserver) {
            return (com.gallerel.corba.IT_IMRAdmin.ProcessObserver)obj;
        }
        // A reference that is not already a ProcessObserver but whose object reports this
        // repository ID through _is_a is wrapped in a new stub sharing its delegate, so calls go
        // to the same target object.
        if (obj._is_a(id())) {
            _ProcessObserverStub stub = new _ProcessObserverStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }

        throw new BAD_PARAM();
    }

    public static com.gallerel.corba.IT_IMRAdmin.ProcessObserver read(org.omg.CORBA.portable.InputStream is) {
        return narrow(is.read_Object());
    }

    public static TypeCode type() {
        // The TypeCode is built on first use and then reused from _type.
        if (_type == null) {
            _type = ProcessObserverHelper._orb().create_interface_tc(ProcessObserverHelper.id(), "ProcessObserver"); 
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, com.gallerel.corba.IT_IMRAdmin.ProcessObserver val) {
        os.write_Object(val);
    }

}
