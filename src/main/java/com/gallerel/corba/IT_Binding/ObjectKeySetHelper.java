/*
 * Provides the repository id, the cached interface type code and narrowing for ObjectKeySet
 * references. read and write throw MARSHAL on every call. So insert fails after it has already set
 * the Any's type code, and extract fails after its type check passes. narrow is the only method
 * here that returns a usable reference.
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

public class ObjectKeySetHelper
{
    /**
     * Filled on the first type() call and reused after that.
     */
    private static TypeCode _type;

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static ObjectKeySet extract(Any any_in)
    {
        if(!any_in.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        InputStream input = any_in.create_input_stream();
        return read(input);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Binding/ObjectKeySet:1.0";
    }

    public static void insert(Any any_out, ObjectKeySet obj_in)
    {
        any_out.type(type());
        OutputStream output = any_out.create_output_stream();
        write(output, obj_in);
    }

    /**
     * Only a local cast: null returns null, an object that already implements ObjectKeySet is
     * returned as it is, and anything else raises BAD_PARAM without asking a remote object for its
     * type.
     */
    public static ObjectKeySet narrow(org.omg.CORBA.Object obj_in)
        throws BAD_PARAM
    {
        if(obj_in == null)
            return null;
        if((obj_in instanceof ObjectKeySet))
            return (ObjectKeySet)obj_in;
        else
            throw new BAD_PARAM();
    }

    public static ObjectKeySet read(InputStream input)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "ObjectKeySet");
        return _type;
    }

    public static void write(OutputStream output, ObjectKeySet obj_out)
    {
        throw new MARSHAL();
    }
}
