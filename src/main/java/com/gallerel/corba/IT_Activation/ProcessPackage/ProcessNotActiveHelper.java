/*
 * Handles marshalling for the process-level not-active exception, which has no members, so the
 * stream carries only its repository id. type builds the exception TypeCode once and caches it;
 * insert stamps that TypeCode on an Any before write fills it, and extract checks it before read
 * runs.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public class ProcessNotActiveHelper
{
    private static String  _id = "IDL:iona.com/IT_Activation/Process/ProcessNotActive:1.0";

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
            // A mismatched TypeCode stops extraction before any stream is read.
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
        // Only the id is written, so the value argument, even null, is never touched.
        ostream.write_string (id ());
    }

}
