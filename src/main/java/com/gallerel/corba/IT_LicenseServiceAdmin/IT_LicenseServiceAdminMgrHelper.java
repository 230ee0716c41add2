/*
 * Converts generic CORBA object references to IT_LicenseServiceAdminMgr and moves such references
 * through streams and Any values. read takes a reference off the stream and passes it through
 * narrow. narrow returns local implementations unchanged and wraps references that answer _is_a
 * for id() in a _IT_LicenseServiceAdminMgrStub. write sends the reference as a plain object. The
 * interface TypeCode is created once and cached in _type.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public class IT_LicenseServiceAdminMgrHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static IT_LicenseServiceAdminMgr extract(org.omg.CORBA.Any a)
    {
        // equal demands an exact TypeCode match, stricter than the equivalent check used for the
        // entry sequence.
        if (!a.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        IT_LicenseServiceAdminMgr result = IT_LicenseServiceAdminMgrHelper.read(in);
        return result;
    }

    public static String id()
    {
        return "IDL:IT_LicenseServiceAdmin/IT_LicenseServiceAdminMgr:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, IT_LicenseServiceAdminMgr t)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, t);
    }

    public static IT_LicenseServiceAdminMgr narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof IT_LicenseServiceAdminMgr)
        {
            return (IT_LicenseServiceAdminMgr)obj;
        }
        else if (obj._is_a(id()))
        {
            _IT_LicenseServiceAdminMgrStub stub = new _IT_LicenseServiceAdminMgrStub();
            // The new stub reuses the original reference's delegate, so both address the same
            // target object.
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
        else
        {
            // Reached for any non-null reference that is neither a local implementation nor passes
            // the _is_a check for id().
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    public static IT_LicenseServiceAdminMgr read(org.omg.CORBA.portable.InputStream in)
    {
        return narrow(in.read_Object());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc(id(), "IT_LicenseServiceAdminMgr");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IT_LicenseServiceAdminMgr _s)
    {
        out.write_Object((org.omg.CORBA.Object)_s);
    }

}
