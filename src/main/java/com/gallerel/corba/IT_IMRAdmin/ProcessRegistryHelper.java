/*
 * Marshals ProcessRegistry references through streams and Any values, and converts generic CORBA
 * references into ProcessRegistry. insert sets the Any's TypeCode before writing, and extract
 * refuses an Any whose TypeCode differs. read always goes through narrow, so the result is null,
 * an existing ProcessRegistry, or a new stub sharing the incoming reference's delegate. The
 * interface TypeCode is created on first need and cached in _type.
 */
package com.gallerel.corba.IT_IMRAdmin;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;

public class ProcessRegistryHelper {

    public static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() with no arguments gives the singleton ORB, used here only as a TypeCode
        // factory.
        return org.omg.CORBA.ORB.init();
    }

    private static TypeCode _type;

    public static com.gallerel.corba.IT_IMRAdmin.ProcessRegistry extract(
        org.omg.CORBA.Any a) {
        // A mismatched TypeCode raises BAD_TYPECODE before the Any's stream is opened.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        else
            return read(a.create_input_stream());
    }

    public static java.lang.String id() {
        return "IDL:iona.com/IT_IMRAdmin/ProcessRegistry:1.0";
    }

    public static void insert(org.omg.CORBA.Any a,
                              com.gallerel.corba.IT_IMRAdmin.ProcessRegistry that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static com.gallerel.corba.IT_IMRAdmin.ProcessRegistry narrow(
        org.omg.CORBA.Object obj) throws BAD_PARAM {
        if (obj == null)
            return null;
        // Objects already implementing ProcessRegistry are cast directly. Others must report this
        // repository ID through _is_a to be wrapped in a stub, and any other object raises
        // BAD_PARAM.
        if (obj instanceof com.gallerel.corba.IT_IMRAdmin.ProcessRegistry) {
            return (com.gallerel.corba.IT_IMRAdmin.ProcessRegistry)obj;
        }
        if (obj._is_a(id())) {
            _ProcessRegistryStub stub = new _ProcessRegistryStub();
            stub._set_delegate(
            ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
        throw new BAD_PARAM();
    }

    public static com.gallerel.corba.IT_IMRAdmin.ProcessRegistry read(
    org.omg.CORBA.portable.InputStream is) {
        return narrow(is.read_Object());
    }

    public static TypeCode type() {
        // The TypeCode is created once, on first use, and later calls return the cached value.
        if (_type == null) {
            _type = ProcessRegistryHelper._orb().create_interface_tc(
                        ProcessRegistryHelper.id(), "ProcessRegistry"); 
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os,
                             com.gallerel.corba.IT_IMRAdmin.ProcessRegistry val) {
        os.write_Object(val);
    }

}
