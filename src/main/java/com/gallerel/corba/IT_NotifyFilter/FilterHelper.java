/*
 * Moves Filter references through CORBA Anys and streams. type() builds the interface TypeCode
 * from id() once and caches it; insert() and extract() use it to tag or check an Any. write() and
 * read() carry the object reference, and every read goes through narrow(), which maps null to
 * null, returns local Filters as they are, and wraps other objects in a _FilterStub only if they
 * report the id().
 */
package com.gallerel.corba.IT_NotifyFilter;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

public class FilterHelper {
    /**
     * Stays null until the first type() call, and is reused after that.
     */
    private static TypeCode _type;
    public FilterHelper() {
    };

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static Filter extract(org.omg.CORBA.Any any)
    {
        // The TypeCode check comes before the stream is opened, so an Any holding some other type
        // throws before anything is read.
        if(!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_NotifyFilter/Filter:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, Filter filter1)
    {
        any.type(type());
        write(any.create_output_stream(), filter1);
    }

    public static Filter narrow(org.omg.CORBA.Object obj) throws BAD_PARAM
    {
        if(obj == null)
            return null;
        if(obj instanceof Filter)
            return (Filter)obj;
        if(obj._is_a(id()))
        {
            _FilterStub filterstub = new _FilterStub();
            // The stub shares the original reference's delegate, so it is not a new connection.
            // The ObjectImpl cast fails with ClassCastException for other implementations.
            filterstub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return filterstub;
        } else
        {
            throw new BAD_PARAM();
        }
    }

    public static Filter read(org.omg.CORBA.portable.InputStream inputstream)
    {
        return narrow(inputstream.read_Object());
    }

    public static TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "Filter");
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream outputstream, Filter filter1)
    {
        outputstream.write_Object(filter1);
    }

    
}
