/*
 * Gives MCProfileFactory a repository id, a cached interface TypeCode created through the
 * singleton ORB, Any insertion and extraction, and a cast-based narrow; read and write throw
 * MARSHAL without using the stream.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

public class MCProfileFactoryHelper
{
    private static org.omg.CORBA.TypeCode _type;

    static public void insert(org.omg.CORBA.Any any, MCProfileFactory v)
    {
        any.type(type());
        write(any.create_output_stream(), v);
    }

    static public MCProfileFactory read(org.omg.CORBA.portable.InputStream _is)
    {
        throw new MARSHAL();
    }

    static public MCProfileFactory extract(org.omg.CORBA.Any any)
    {
        // A wrong TypeCode yields BAD_TYPECODE; the right one reaches read, which throws MARSHAL,
        // so no value is returned either way.
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    static public org.omg.CORBA.TypeCode type()
    {
        // Built once on first use; after that the cached _type is returned without another ORB
        // call.
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "MCProfileFactory");
        return _type;
    }

    static public void write(org.omg.CORBA.portable.OutputStream _os, MCProfileFactory val)
    {
        throw new MARSHAL();
    }

    static public String id()
    {
        return "IDL:iona.com/IT_IOR/MCProfileFactory:1.0";
    }

    static public MCProfileFactory narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        try {
            // Narrowing is a Java cast; objects not implementing MCProfileFactory give BAD_PARAM,
            // and null was already returned as null.
            return (MCProfileFactory) obj;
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
        return org.omg.CORBA.ORB.init();
    }
}
