/*
 * Marshals WriteEventHandler object references to and from CORBA streams and Any values, and
 * converts generic references into typed ones. read and extract both finish in narrow. narrow
 * returns a reference as-is if it already implements the interface, or wraps its delegate in a new
 * stub when the object reports this repository id. The TypeCode is built on first use and cached
 * in a static field.
 */
package com.gallerel.corba.IT_ATLI;

public class WriteEventHandlerHelper
{
    public static void write
        (org.omg.CORBA.portable.OutputStream out, WriteEventHandler that)
    {
        out.write_Object(that);
    }

    public static WriteEventHandler read
        (org.omg.CORBA.portable.InputStream input)
    {
        return narrow(input.read_Object());
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "WriteEventHandler");
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, WriteEventHandler that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static WriteEventHandler extract(org.omg.CORBA.Any any)
    {
        // The Any must carry exactly this interface's TypeCode; otherwise BAD_TYPECODE is thrown
        // before any bytes are read.
        if(!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_ATLI/WriteEventHandler:1.0";
    }

    public static WriteEventHandler narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        if(obj == null)
            return null;
        else if(obj instanceof WriteEventHandler)
            return (WriteEventHandler)obj;
        else if(obj._is_a(id()))
        {
            _WriteEventHandlerStub stub = new _WriteEventHandlerStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }

        // Reached only for a non-null reference that neither implements the interface nor reports
        // the id.
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}
