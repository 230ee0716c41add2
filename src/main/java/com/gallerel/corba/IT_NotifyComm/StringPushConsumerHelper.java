/*
 * Moves StringPushConsumer references between the generic CORBA object form, streams and Any
 * values. Decoding goes from read to narrow, which passes null through and returns already-typed
 * objects unchanged. Otherwise narrow builds a _StringPushConsumerStub over the reference's
 * delegate when _is_a confirms the repository id from id(), and throws BAD_PARAM when it does not.
 * Encoding writes the reference with write_Object, and type() supplies a cached interface
 * TypeCode.
 */
package com.gallerel.corba.IT_NotifyComm;

import org.omg.CORBA.TypeCode;

/**
 * Helper class : Helper for IT_NotifyComm::StringPushConsumer
 *
 */
public class StringPushConsumerHelper
{
    private static TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static StringPushConsumer extract(org.omg.CORBA.Any any)
    {
        // Only an exactly equal TypeCode is accepted; otherwise BAD_TYPECODE is thrown before the
        // stream is read.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_NotifyComm/StringPushConsumer:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, StringPushConsumer that)
    {
        // Labels the Any with the interface TypeCode, then writes the reference to the Any's
        // output stream.
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static StringPushConsumer narrow(org.omg.CORBA.Object that)
            throws org.omg.CORBA.BAD_PARAM
    {
        if (that == null)
            return null;
        if (that instanceof StringPushConsumer)
            return (StringPushConsumer)that;
        // This check may involve a remote call on the reference.
        if (that._is_a(id()))
        {
            _StringPushConsumerStub stub = new _StringPushConsumerStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static StringPushConsumer read(org.omg.CORBA.portable.InputStream istream)
    {
        return narrow(istream.read_Object());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc(id(), "StringPushConsumer");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, StringPushConsumer value)
    {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }

}
