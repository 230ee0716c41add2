/*
 * Supplies the repository id, a lazily built interface type code and cast-based narrowing for
 * ServerLocateRequest references. read and write throw MARSHAL on every call. insert has already
 * set the Any's type code when that error comes, and extract has already passed its type check.
 * narrow returns the object unchanged when it already implements the interface.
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

public class ServerLocateRequestHelper
{
    /**
     * Cached on the first type() call and reused after that.
     */
    private static TypeCode _type;

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static ServerLocateRequest extract(Any any_in)
    {
        if(!any_in.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        InputStream input = any_in.create_input_stream();
        return read(input);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Binding/ServerLocateRequest:1.0";
    }

    public static void insert(Any any_out, ServerLocateRequest obj_in)
    {
        any_out.type(type());
        OutputStream output = any_out.create_output_stream();
        write(output, obj_in);
    }

    /**
     * null gives null, a local ServerLocateRequest is cast and returned, and every other object
     * raises BAD_PARAM.
     */
    public static ServerLocateRequest narrow(org.omg.CORBA.Object obj_in)
        throws BAD_PARAM
    {
        if(obj_in == null)
            return null;
        if((obj_in instanceof ServerLocateRequest))
            return (ServerLocateRequest)obj_in;
        else
            throw new BAD_PARAM();
    }

    public static ServerLocateRequest read(InputStream input)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "ServerLocateRequest");
        return _type;
    }

    public static void write(OutputStream output, ServerLocateRequest obj_out)
    {
        throw new MARSHAL();
    }
}
