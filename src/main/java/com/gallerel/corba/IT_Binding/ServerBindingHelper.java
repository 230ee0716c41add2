/*
 * Gives ServerBinding references a repository id, a lazily cached interface type code, and a
 * cast-based narrow. read and write throw MARSHAL on every call. That makes insert fail once the
 * Any's type code is set, and extract fail once its type check passes. narrow is the route that
 * yields a typed reference.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ServerBindingHelper
{
    /**
     * Built once by type() and shared by every caller after that.
     */
    private static TypeCode _type;

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static ServerBinding extract(Any any_in)
    {
        if(!any_in.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        InputStream input = any_in.create_input_stream();
        return read(input);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Binding/ServerBinding:1.0";
    }

    public static void insert(Any any_out, ServerBinding obj_in)
    {
        any_out.type(type());
        OutputStream output = any_out.create_output_stream();
        write(output, obj_in);
    }

    /**
     * Returns null for null and casts an object that already implements ServerBinding; anything
     * else raises BAD_PARAM with no remote type query.
     */
    public static ServerBinding narrow(org.omg.CORBA.Object obj_in)
        throws BAD_PARAM
    {
        if(obj_in == null)
            return null;
        if((obj_in instanceof ServerBinding))
            return (ServerBinding)obj_in;
        else
            throw new BAD_PARAM();
    }

    public static ServerBinding read(InputStream input)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "ServerBinding");
        return _type;
    }

    public static void write(OutputStream output, ServerBinding obj_out)
    {
        throw new MARSHAL();
    }
}
