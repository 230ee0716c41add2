/*
 * Provides Any, TypeCode and narrowing support for IORManager; type creates an interface TypeCode
 * through the ORB only while _type is still null, and both stream methods throw MARSHAL.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

public class IORManagerHelper
{
    private static org.omg.CORBA.TypeCode _type;

    static public void insert(org.omg.CORBA.Any any, IORManager v)
    {
        any.type(type());
        write(any.create_output_stream(), v);
    }

    static public IORManager read(org.omg.CORBA.portable.InputStream _is)
    {
        throw new MARSHAL();
    }

    static public IORManager extract(org.omg.CORBA.Any any)
    {
        // A mismatched TypeCode gives BAD_TYPECODE, and a matching one reaches read, which throws
        // MARSHAL.
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    static public org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "IORManager");
        return _type;
    }

    static public void write(org.omg.CORBA.portable.OutputStream _os, IORManager val)
    {
        throw new MARSHAL();
    }

    static public String id()
    {
        return "IDL:iona.com/IT_IOR/IORManager:1.0";
    }

    static public IORManager narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // Null passes through as null.
        if (obj == null)
            return null;
        try {
            // The cast succeeds only for objects already implementing IORManager; any other turns
            // into BAD_PARAM.
            return (IORManager) obj;
        } catch (ClassCastException e1) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    /**
     * ORB accessor for Helper class
     * @return the ORB object
     */
    static public ORB _orb()
    {
        // ORB.init() with no arguments returns the singleton ORB, which is the one that creates
        // the cached TypeCode.
        return org.omg.CORBA.ORB.init();
    }
}
