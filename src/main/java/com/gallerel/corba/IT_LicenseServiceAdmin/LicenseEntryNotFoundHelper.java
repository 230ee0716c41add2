/*
 * Marshals the member-less LicenseEntryNotFound exception for streams and Any values. On the wire
 * the exception is only its repository id string. write emits id(), and read consumes one string
 * and returns a fresh instance, so the two must stay paired. type() builds an exception TypeCode
 * with zero members on first use and keeps it in _type.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public class LicenseEntryNotFoundHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static LicenseEntryNotFound extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        LicenseEntryNotFound result = LicenseEntryNotFoundHelper.read(in);
        return result;
    }

    public static String id()
    {
        return "IDL:IT_LicenseServiceAdmin/LicenseEntryNotFound:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, LicenseEntryNotFound t)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, t);
    }

    public static LicenseEntryNotFound read(org.omg.CORBA.portable.InputStream in)
    {
        // skip the repository id
        in.read_string();
        // No fields follow the id, so a new instance holds everything the stream carried.
        LicenseEntryNotFound result = new LicenseEntryNotFound();
        return result;
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // An empty member array matches the id-only wire form used by write and read.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[0];
            _type = _orb().create_exception_tc(id(), "LicenseEntryNotFound", _members);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, LicenseEntryNotFound _s)
    {
        // _s is not consulted because the exception has no state; a null argument still writes the
        // id.
        out.write_string(id());
    }

}
