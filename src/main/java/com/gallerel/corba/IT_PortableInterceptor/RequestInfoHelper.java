/*
 * Moves RequestInfo references between CORBA Any values and portable streams, and gives their
 * repository id and interface TypeCode. Before reading, extract checks the Any against type();
 * before writing, insert sets the Any's type to it. type() creates the TypeCode once from id() on
 * the ORB from _orb() and caches it.
 */
package com.gallerel.corba.IT_PortableInterceptor;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class RequestInfoHelper
{
    /**
     * Cached TypeCode, created on the first type() call.
     */
    private static TypeCode _type = null;

    public static RequestInfo extract(Any any)
    {
        // Throws BAD_TYPECODE when the Any's TypeCode differs from type().
        if (!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_PortableInterceptor/RequestInfo:1.0";
    }

    public static void insert(Any any, RequestInfo ptr)
    {
        any.type(type());
        write(any.create_output_stream(), ptr);
    }

    public static RequestInfo narrow(org.omg.CORBA.Object obj)
        throws BAD_PARAM
    {
        // A null reference narrows to null rather than raising BAD_PARAM.
        if (obj == null)
            return null;
        if (obj instanceof RequestInfo)
            return (RequestInfo)obj;
        else
            throw new BAD_PARAM();
    }

    public static RequestInfo read(InputStream istream)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if (_type == null) {
          final ORB orb = _orb();
          _type = orb.create_interface_tc(id(), "RequestInfo");
        }
        return _type;
    }

    public static void write(OutputStream ostream, RequestInfo value)
    {
        throw new MARSHAL();
    }


    public static ORB _orb()
    {
      return ORB.init();
    }
}
