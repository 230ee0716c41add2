/*
 * Provides static support for the TCPListener interface type: its repository id, a cached
 * interface type code, Any insertion and extraction, and narrowing. insert sets the Any's type
 * code from type() and then calls write; extract checks the type code with equal and then calls
 * read, so both end exactly as those methods do.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;

public class TCPListenerHelper
{

    public static com.gallerel.corba.IT_ATLI_TCP.TCPListener extract(org.omg.CORBA.Any any)
    {
        // Exact equal comparison, so an Any whose type code differs in any way is refused with
        // BAD_TYPECODE before its stream is opened.
        if (!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_ATLI_TCP/TCPListener:1.0";
    }


    public static void insert(org.omg.CORBA.Any any, com.gallerel.corba.IT_ATLI_TCP.TCPListener that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static com.gallerel.corba.IT_ATLI_TCP.TCPListener narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        // Only a Java instanceof check is made; null narrows to null and anything not implementing
        // TCPListener raises BAD_PARAM.
        if (obj instanceof com.gallerel.corba.IT_ATLI_TCP.TCPListener)
            return (com.gallerel.corba.IT_ATLI_TCP.TCPListener) obj;
        else
            throw new BAD_PARAM();
    }

    //
    // WARNING: read() is not implemented for IDL interface construct.
    //
    public static com.gallerel.corba.IT_ATLI_TCP.TCPListener read(org.omg.CORBA.portable.InputStream _is)
    {
        throw new MARSHAL();
    }

    public static org.omg.CORBA.ORB _orb()
    {
        // Runs ORB.init() on every call; type() needs it only the first time.
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        // Created on the first call and returned from _type on every later call.
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "TCPListener");
        return _type;
    }

    //
    // WARNING: write() is not implemented for IDL interface construct.
    //
    public static void write(org.omg.CORBA.portable.OutputStream _os, com.gallerel.corba.IT_ATLI_TCP.TCPListener _value)
    {
        throw new MARSHAL();
    }
}
