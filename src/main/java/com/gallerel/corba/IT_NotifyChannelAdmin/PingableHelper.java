/*
 * Converts between generic CORBA object references and Pingable, and marshals such references
 * through streams and Any values. read decodes a reference and passes it to narrow. narrow returns
 * the object itself when it already implements Pingable, or wraps its delegate in a new
 * _PingableStub when the remote type check succeeds. type() caches an interface TypeCode built
 * from id().
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.TypeCode;

/**
 * Helper class : Helper for IT_NotifyChannelAdmin::Pingable
 *
 */
public class PingableHelper
{
    private static TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static Pingable extract(org.omg.CORBA.Any any)
    {
        // equal() compares exactly, so the Any's TypeCode must match this interface TypeCode or
        // BAD_TYPECODE is thrown before anything is read.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_NotifyChannelAdmin/Pingable:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, Pingable that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static Pingable narrow(org.omg.CORBA.Object that)
            throws org.omg.CORBA.BAD_PARAM
    {
        if (that == null)
            return null;
        if (that instanceof Pingable)
            return (Pingable)that;
        // _is_a may contact the remote object to ask whether it supports the Pingable repository
        // id; a false answer falls through to BAD_PARAM.
        if (that._is_a(id()))
        {
            _PingableStub stub = new _PingableStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static Pingable read(org.omg.CORBA.portable.InputStream istream)
    {
        // A nil reference on the stream reaches narrow as null and comes back as null.
        return narrow(istream.read_Object());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc(id(), "Pingable");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, Pingable value)
    {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }

}
