/*
 * Provides the repository id, a cached interface type code and narrowing for
 * ServerLocateRequestData references. read and write throw MARSHAL on every call. So extract
 * raises that error after a matching type check, and insert raises it after it has retyped the
 * Any. Only narrow and type() complete normally for a non-null object.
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

public class ServerLocateRequestDataHelper
{
    /**
     * Null until the first type() call creates it.
     */
    private static TypeCode _type;

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static ServerLocateRequestData extract(Any any_in)
    {
        if(!any_in.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        InputStream input = any_in.create_input_stream();
        return read(input);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Binding/ServerLocateRequestData:1.0";
    }

    public static void insert(Any any_out, ServerLocateRequestData obj_in)
    {
        any_out.type(type());
        OutputStream output = any_out.create_output_stream();
        write(output, obj_in);
    }

    /**
     * A local cast only: null stays null, a ServerLocateRequestData instance is returned as it is,
     * and any other object raises BAD_PARAM.
     */
    public static ServerLocateRequestData narrow(org.omg.CORBA.Object obj_in)
        throws BAD_PARAM
    {
        if(obj_in == null)
            return null;
        if((obj_in instanceof ServerLocateRequestData))
            return (ServerLocateRequestData)obj_in;
        else
            throw new BAD_PARAM();
    }

    public static ServerLocateRequestData read(InputStream input)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "ServerLocateRequestData");
        return _type;
    }

    public static void write(OutputStream output, ServerLocateRequestData obj_out)
    {
        throw new MARSHAL();
    }
}
