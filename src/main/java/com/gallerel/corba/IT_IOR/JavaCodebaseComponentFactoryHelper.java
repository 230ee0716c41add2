/*
 * Provides the repository id, a lazily built and cached interface TypeCode, Any insertion and
 * extraction, and narrowing for JavaCodebaseComponentFactory; read and write throw MARSHAL, so any
 * path that streams a value ends in that exception.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

public class JavaCodebaseComponentFactoryHelper
{
    private static org.omg.CORBA.TypeCode _type;

    static public void insert(org.omg.CORBA.Any any, JavaCodebaseComponentFactory v)
    {
        // Setting the type first means the Any holds this TypeCode when write then throws MARSHAL.
        any.type(type());
        write(any.create_output_stream(), v);
    }

    static public JavaCodebaseComponentFactory read(org.omg.CORBA.portable.InputStream _is)
    {
        throw new MARSHAL();
    }

    static public JavaCodebaseComponentFactory extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    static public org.omg.CORBA.TypeCode type()
    {
        // Built on the first call only; later calls return the cached _type made by the ORB that
        // _orb gives.
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "JavaCodebaseComponentFactory");
        return _type;
    }

    static public void write(org.omg.CORBA.portable.OutputStream _os, JavaCodebaseComponentFactory val)
    {
        throw new MARSHAL();
    }

    static public String id()
    {
        return "IDL:iona.com/IT_IOR/JavaCodebaseComponentFactory:1.0";
    }

    static public JavaCodebaseComponentFactory narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        try {
            // A plain cast with no stub lookup; an object outside this interface gives BAD_PARAM,
            // while null was already returned above.
            return (JavaCodebaseComponentFactory) obj;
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
