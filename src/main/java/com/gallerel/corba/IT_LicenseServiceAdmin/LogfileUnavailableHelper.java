/*
 * Streams LogfileUnavailable and places it in Any values, encoding it solely as its repository id.
 * write sends id(), and read skips one string and constructs a new exception, which keeps the two
 * symmetric. The zero-member exception TypeCode is built once in type() and shared through _type.
 * extract rejects any Any whose TypeCode is not equal to it.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public class LogfileUnavailableHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static LogfileUnavailable extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        LogfileUnavailable result = LogfileUnavailableHelper.read(in);
        return result;
    }

    public static String id()
    {
        return "IDL:IT_LicenseServiceAdmin/LogfileUnavailable:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, LogfileUnavailable t)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, t);
    }

    public static LogfileUnavailable read(org.omg.CORBA.portable.InputStream in)
    {
        // skip the repository id
        in.read_string();
        // Nothing else is on the wire, so no field needs filling.
        LogfileUnavailable result = new LogfileUnavailable();
        return result;
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // No members, matching the id-only encoding.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[0];
            _type = _orb().create_exception_tc(id(), "LogfileUnavailable", _members);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, LogfileUnavailable _s)
    {
        // The argument carries no data, so it is ignored.
        out.write_string(id());
    }

}
