/*
 * Moves PolicyFactory references between CORBA Any values and streams, and provides the repository
 * id and interface TypeCode for them. extract and insert go through type(), which builds the
 * TypeCode on the first call from id() and the ORB from _orb(), then keeps it in a static field.
 * narrow accepts null or an object already implementing PolicyFactory.
 */
package com.gallerel.corba.IT_Policy;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class PolicyFactoryHelper
{
    /**
     * Lazily filled by type(); null until then.
     */
    private static TypeCode _type = null;

    public static PolicyFactory extract(Any any)
    {
        // Equal TypeCodes are required; otherwise BAD_TYPECODE is thrown.
        if (!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Policy/PolicyFactory:1.0";
    }

    public static void insert(Any any, PolicyFactory ptr)
    {
        any.type(type());
        write(any.create_output_stream(), ptr);
    }

    public static PolicyFactory narrow(org.omg.CORBA.Object obj)
        throws BAD_PARAM
    {
        // Null passes through unchanged; any other non-PolicyFactory object raises BAD_PARAM.
        if (obj == null)
            return null;
        if (obj instanceof PolicyFactory)
            return (PolicyFactory)obj;
        else
            throw new BAD_PARAM();
    }

    public static PolicyFactory read(InputStream istream)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if (_type == null) {
          final ORB orb = _orb();
          _type = orb.create_interface_tc(id(), "PolicyFactory");
        }
        return _type;
    }

    public static void write(OutputStream ostream, PolicyFactory value)
    {
        throw new MARSHAL();
    }


    public static ORB _orb()
    {
      return ORB.init();
    }
}
