/*
 * Supplies the repository id, a lazily created exception TypeCode with no members, and stream and
 * Any conversion for the field-less exception. Its stream form is just the repository id string:
 * write emits it and read skips it, so read consumes exactly one string. insert sets the Any's
 * type before writing into it.
 */
package com.gallerel.corba.IT_Activation.ProcessMonitorPackage;

public class ProcessNotActiveHelper
{
    private static String  _id = "IDL:iona.com/IT_Activation/ProcessMonitor/ProcessNotActive:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, ProcessNotActive that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static ProcessNotActive extract (org.omg.CORBA.Any a)
    {
        if (!a.type ().equal (type ()))
        {
            // Thrown when the Any's TypeCode is not equal to this exception's, for example when
            // the Any holds a different exception.
            throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        }
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = _orb ().create_exception_tc (ProcessNotActiveHelper.id (), "ProcessNotActive", new org.omg.CORBA.StructMember[0]);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static ProcessNotActive read (org.omg.CORBA.portable.InputStream istream)
    {
        // skip the repository id written ahead of the exception body
        istream.read_string ();
        ProcessNotActive value = new ProcessNotActive ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, ProcessNotActive value)
    {
        ostream.write_string (id ());
    }

}
