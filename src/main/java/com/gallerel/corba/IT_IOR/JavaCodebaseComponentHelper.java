/*
 * Supplies Any, TypeCode and narrowing support for JavaCodebaseComponent: the interface TypeCode
 * is created on demand and cached in _type, and read and write both throw MARSHAL without touching
 * the stream.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

public class JavaCodebaseComponentHelper
{
    private static org.omg.CORBA.TypeCode _type;

    static public void insert(org.omg.CORBA.Any any, JavaCodebaseComponent v)
    {
        any.type(type());
        write(any.create_output_stream(), v);
    }

    static public JavaCodebaseComponent read(org.omg.CORBA.portable.InputStream _is)
    {
        throw new MARSHAL();
    }

    static public JavaCodebaseComponent extract(org.omg.CORBA.Any any)
    {
        // Checks the Any's TypeCode against this interface's before reading; a mismatch raises
        // BAD_TYPECODE, and a match still ends in MARSHAL from read.
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    static public org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "JavaCodebaseComponent");
        return _type;
    }

    static public void write(org.omg.CORBA.portable.OutputStream _os, JavaCodebaseComponent val)
    {
        throw new MARSHAL();
    }

    static public String id()
    {
        return "IDL:iona.com/IT_IOR/JavaCodebaseComponent:1.0";
    }

    static public JavaCodebaseComponent narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        try {
            // Only objects that already implement JavaCodebaseComponent pass; any other ends in
            // BAD_PARAM, and null was returned above.
            return (JavaCodebaseComponent) obj;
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
        // ORB.init() with no arguments yields the singleton ORB, used here only to create the
        // TypeCode.
        return org.omg.CORBA.ORB.init();
    }
}
