/*
 * Static marshalling for ProcessMonitor references. write sends an object reference, and read
 * receives one and narrows it. insert and extract route the reference through an Any, and extract
 * rejects an Any whose TypeCode differs. narrow passes null through and returns a matching local
 * object as is. A remote object that passes _is_a is wrapped in a new _ProcessMonitorStub that
 * shares its delegate.
 */
package com.gallerel.corba.IT_Activation;

public class ProcessMonitorHelper {
    private static org.omg.CORBA.TypeCode _type;
    public static void insert(org.omg.CORBA.Any any, ProcessMonitor that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
    }
    public static ProcessMonitor extract(org.omg.CORBA.Any any) {
        // A TypeCode mismatch raises BAD_TYPECODE before anything is read.
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        org.omg.CORBA.portable.InputStream in = any.create_input_stream();
        return read(in);
    }
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Created once on first call from id() and the singleton ORB, then reused.
            _type = _orb().create_interface_tc(id(), "ProcessMonitor");
        }
        return _type;
    }
    public static String id() {
        return "IDL:iona.com/IT_Activation/ProcessMonitor:1.0";
    }
    public static ProcessMonitor read(org.omg.CORBA.portable.InputStream in) {
        return (narrow(in.read_Object()));
    }
    public static void write(org.omg.CORBA.portable.OutputStream out, ProcessMonitor that) {
        out.write_Object(that);
    }
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    public static ProcessMonitor narrow(org.omg.CORBA.Object that) throws org.omg.CORBA.BAD_PARAM {
        if (that == null)
            return null;
        if (that instanceof com.gallerel.corba.IT_Activation.ProcessMonitor)
            return (com.gallerel.corba.IT_Activation.ProcessMonitor)that;
        // The check may go to the remote object; a reference of another type ends in BAD_PARAM.
        if (that._is_a(id())) {
            _ProcessMonitorStub stub = new _ProcessMonitorStub();
            org.omg.CORBA.portable.ObjectImpl impl = (org.omg.CORBA.portable.ObjectImpl)that;
            org.omg.CORBA.portable.Delegate delegate = impl._get_delegate();
            stub._set_delegate(delegate);
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }
}
