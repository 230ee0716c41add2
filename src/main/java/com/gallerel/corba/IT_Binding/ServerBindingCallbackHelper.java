/*
 * Supplies the repository id, a cached interface type code and local narrowing for
 * ServerBindingCallback references. read and write throw MARSHAL on every call. As a result insert
 * fails after the Any's type code is set, and extract fails after its type check succeeds. Callers
 * obtain typed references through narrow, which casts without contacting any remote object.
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

public class ServerBindingCallbackHelper
{
    /**
     * Holds the interface type code after the first type() call.
     */
    private static TypeCode _type;

    public static ORB _orb()
    {
        // ORB.init() with no arguments returns the singleton ORB, used here only to create the
        // type code.
        return ORB.init();
    }

    public static ServerBindingCallback extract(Any any_in)
    {
        if(!any_in.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        InputStream input = any_in.create_input_stream();
        return read(input);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Binding/ServerBindingCallback:1.0";
    }

    public static void insert(Any any_out, ServerBindingCallback obj_in)
    {
        any_out.type(type());
        OutputStream output = any_out.create_output_stream();
        write(output, obj_in);
    }

    /**
     * A null argument gives null, a local ServerBindingCallback is returned by cast, and any other
     * object raises BAD_PARAM.
     */
    public static ServerBindingCallback narrow(org.omg.CORBA.Object obj_in)
        throws BAD_PARAM
    {
        if(obj_in == null)
            return null;
        if((obj_in instanceof ServerBindingCallback))
            return (ServerBindingCallback)obj_in;
        else
            throw new BAD_PARAM();
    }

    public static ServerBindingCallback read(InputStream input)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "ServerBindingCallback");
        return _type;
    }

    public static void write(OutputStream output, ServerBindingCallback obj_out)
    {
        throw new MARSHAL();
    }
}
