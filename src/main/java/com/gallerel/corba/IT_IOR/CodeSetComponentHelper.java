/*
 * Static helper for CodeSetComponent that follows the same pattern: extract and insert go through
 * the lazily built interface TypeCode, narrow is a plain Java cast check, and read and write throw
 * MARSHAL unconditionally.
 */
package com.gallerel.corba.IT_IOR;

public class CodeSetComponentHelper
{
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static CodeSetComponent extract(org.omg.CORBA.Any a)
    {
        if ( !a.type().equal(type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/CodeSetComponent:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, CodeSetComponent v)
    {
        // The Any's type is set before write runs, so when write throws MARSHAL the Any is left
        // carrying this TypeCode.
        a.type(type());
        write(a.create_output_stream(), v);
    }

    public static CodeSetComponent narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        else if (obj instanceof CodeSetComponent)
            return (CodeSetComponent)obj;
        else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public static CodeSetComponent read(org.omg.CORBA.portable.InputStream is)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is built on the first call and cached in _type. _orb() uses the no-argument
        // ORB.init(), which returns the process-wide singleton ORB.
        if (_type == null)
        {
            _type = _orb().create_interface_tc( id(), "CodeSetComponent" );
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, CodeSetComponent val)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

}
