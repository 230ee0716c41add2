/*
 * Gives IOR its repository id, an interface TypeCode made on the first call and cached, Any
 * insertion and extraction, and a cast-based narrow; the stream methods throw MARSHAL, so this
 * helper cannot move an IOR through a CORBA stream.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

public class IORHelper
{
    private static org.omg.CORBA.TypeCode _type;

    static public void insert(org.omg.CORBA.Any any, IOR v)
    {
        // The Any takes the new TypeCode before write runs, so it keeps that type when write
        // throws MARSHAL.
        any.type(type());
        write(any.create_output_stream(), v);
    }

    static public IOR read(org.omg.CORBA.portable.InputStream _is)
    {
        throw new MARSHAL();
    }

    static public IOR extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    static public org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "IOR");
        return _type;
    }

    static public void write(org.omg.CORBA.portable.OutputStream _os, IOR val)
    {
        throw new MARSHAL();
    }

    static public String id()
    {
        return "IDL:iona.com/IT_IOR/IOR:1.0";
    }

    static public IOR narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        try {
            // A non-null object that is not an IOR raises ClassCastException, which becomes
            // BAD_PARAM.
            return (IOR) obj;
        } catch (ClassCastException e1) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    static public ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}
