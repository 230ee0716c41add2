/*
 * Converts the field-less exception to and from CORBA streams and Any values, and supplies its
 * repository id and an exception TypeCode. insert and extract go through write and read, so the
 * stream form is only the repository id string. The TypeCode is built on the first call to type
 * and then cached in a static field for later calls.
 */
package com.gallerel.corba.IT_Activation.ProcessMonitorPackage;

public class ProcessAlreadyActiveHelper
{
    private static String  _id = "IDL:iona.com/IT_Activation/ProcessMonitor/ProcessAlreadyActive:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, ProcessAlreadyActive that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static ProcessAlreadyActive extract (org.omg.CORBA.Any a)
    {
        // extract uses equal, so the Any must carry exactly this exception TypeCode, not just an
        // equivalent one.
        if (!a.type ().equal (type ()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        }
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = _orb ().create_exception_tc (ProcessAlreadyActiveHelper.id (), "ProcessAlreadyActive", new org.omg.CORBA.StructMember[0]);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static ProcessAlreadyActive read (org.omg.CORBA.portable.InputStream istream)
    {
        // skip the repository id written ahead of the exception body
        istream.read_string ();
        ProcessAlreadyActive value = new ProcessAlreadyActive ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, ProcessAlreadyActive value)
    {
        ostream.write_string (id ());
    }

}
