/*
 * Moves EffectivePolicySet references between CORBA Any values and portable streams, and provides
 * the repository id and interface TypeCode for that type. insert tags the Any with type() before
 * writing, and extract compares the Any's TypeCode with type() before reading. type() creates the
 * TypeCode lazily from id() on the singleton ORB returned by _orb() and caches it.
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

public class EffectivePolicySetHelper
{
    /**
     * Holds the TypeCode after the first type() call; null before that.
     */
    private static TypeCode _type = null;

    public static EffectivePolicySet extract(Any any)
    {
        // A mismatched TypeCode makes extract throw BAD_TYPECODE without touching the stream.
        if (!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Policy/EffectivePolicySet:1.0";
    }

    public static void insert(Any any, EffectivePolicySet ptr)
    {
        any.type(type());
        write(any.create_output_stream(), ptr);
    }

    public static EffectivePolicySet narrow(org.omg.CORBA.Object obj)
        throws BAD_PARAM
    {
        // Null narrows to null instead of raising BAD_PARAM.
        if (obj == null)
            return null;
        // Only an object that already implements EffectivePolicySet in Java is accepted; anything
        // else raises BAD_PARAM.
        if (obj instanceof EffectivePolicySet)
            return (EffectivePolicySet)obj;
        else
            throw new BAD_PARAM();
    }

    public static EffectivePolicySet read(InputStream istream)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if (_type == null) {
          final ORB orb = _orb();
          _type = orb.create_interface_tc(id(), "EffectivePolicySet");
        }
        return _type;
    }

    public static void write(OutputStream ostream, EffectivePolicySet value)
    {
        throw new MARSHAL();
    }


    public static ORB _orb()
    {
      return ORB.init();
    }
}
