/*
 * Static marshalling for Process references. write puts an object reference on a stream, and read
 * takes one off and narrows it. insert and extract do the same through an Any, and extract first
 * checks the Any's TypeCode. narrow returns null for null and the argument itself when it already
 * implements Process. Otherwise it builds a _ProcessStub that shares the remote object's delegate.
 */
package com.gallerel.corba.IT_Activation;

public class ProcessHelper {
    private static org.omg.CORBA.TypeCode _type;
    public static void insert(org.omg.CORBA.Any any, Process that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
    }
    public static Process extract(org.omg.CORBA.Any any) {
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        org.omg.CORBA.portable.InputStream in = any.create_input_stream();
        return read(in);
    }
    public static org.omg.CORBA.TypeCode type() {
        // Built lazily on first use through the singleton ORB that ORB.init() returns.
        if (_type == null) {
            _type = _orb().create_interface_tc(id(), "Process");
        }
        return _type;
    }
    public static String id() {
        return "IDL:iona.com/IT_Activation/Process:1.0";
    }
    public static Process read(org.omg.CORBA.portable.InputStream in) {
        return (narrow(in.read_Object()));
    }
    public static void write(org.omg.CORBA.portable.OutputStream out, Process that) {
        out.write_Object(that);
    }
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    public static Process narrow(org.omg.CORBA.Object that) throws org.omg.CORBA.BAD_PARAM {
        if (that == null)
            return null;
        if (that instanceof com.gallerel.corba.IT_Activation.Process)
            return (com.gallerel.corba.IT_Activation.Process)that;
        // _is_a may contact the remote object; a negative answer leads to BAD_PARAM.
        if (that._is_a(id())) {
            _ProcessStub stub = new _ProcessStub();
            org.omg.CORBA.portable.ObjectImpl impl = (org.omg.CORBA.portable.ObjectImpl)that;
            org.omg.CORBA.portable.Delegate delegate = impl._get_delegate();
            stub._set_delegate(delegate);
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }
}
