/*
 * Converts ClientPolicyBase references to and from CORBA Any values and portable streams, and
 * supplies their repository id and interface TypeCode. extract and insert first check or set the
 * Any's TypeCode through type(), then hand the Any's stream to read or write. type() builds the
 * TypeCode once from id() on the ORB returned by _orb() and keeps it in a static field for later
 * calls.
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

public class ClientPolicyBaseHelper
{
    /**
     * Cached interface TypeCode; stays null until the first call to type().
     */
    private static TypeCode _type = null;

    public static ClientPolicyBase extract(Any any)
    {
        // The Any must carry a TypeCode equal to type(); otherwise BAD_TYPECODE is thrown before
        // any stream is opened.
        if (!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Policy/ClientPolicyBase:1.0";
    }

    public static void insert(Any any, ClientPolicyBase ptr)
    {
        // The TypeCode is set before writing, so the Any's type matches what extract expects
        // later.
        any.type(type());
        write(any.create_output_stream(), ptr);
    }

    public static ClientPolicyBase narrow(org.omg.CORBA.Object obj)
        throws BAD_PARAM
    {
        // A null reference is passed through as null rather than raising BAD_PARAM.
        if (obj == null)
            return null;
        // Narrowing is a local Java type check; no remote query is made.
        if (obj instanceof ClientPolicyBase)
            return (ClientPolicyBase)obj;
        else
            throw new BAD_PARAM();
    }

    public static ClientPolicyBase read(InputStream istream)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if (_type == null) {
          final ORB orb = _orb();
          _type = orb.create_interface_tc(id(), "ClientPolicyBase");
        }
        return _type;
    }

    public static void write(OutputStream ostream, ClientPolicyBase value)
    {
        throw new MARSHAL();
    }


    public static ORB _orb()
    {
      // ORB.init() with no arguments returns the process-wide singleton ORB.
      return ORB.init();
    }
}
