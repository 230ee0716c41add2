/*
 * Supplies TypeCode, Any and narrowing support for IOREndpoint; its interface TypeCode is built
 * once from id() and cached in _type, while read and write both throw MARSHAL, so no IOREndpoint
 * passes through a stream.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

public class IOREndpointHelper
{
    private static org.omg.CORBA.TypeCode _type;

    static public void insert(org.omg.CORBA.Any any, IOREndpoint v)
    {
        any.type(type());
        write(any.create_output_stream(), v);
    }

    static public IOREndpoint read(org.omg.CORBA.portable.InputStream _is)
    {
        throw new MARSHAL();
    }

    static public IOREndpoint extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        // Reached only after the TypeCode check passes, and read then throws MARSHAL, so extract
        // never returns a value.
        return read(any.create_input_stream());
    }

    static public org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "IOREndpoint");
        return _type;
    }

    static public void write(org.omg.CORBA.portable.OutputStream _os, IOREndpoint val)
    {
        throw new MARSHAL();
    }

    static public String id()
    {
        return "IDL:iona.com/IT_IOR/IOREndpoint:1.0";
    }

    static public IOREndpoint narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference narrows to null instead of raising BAD_PARAM.
        if (obj == null)
            return null;
        try {
            // Narrowing is a plain Java cast with no stub lookup; an object that does not
            // implement IOREndpoint ends in BAD_PARAM.
            return (IOREndpoint) obj;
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
