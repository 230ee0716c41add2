/*
 * Provides the repository id, a cached exception TypeCode, and stream and Any conversion for a
 * still-active exception with no members. The encoded form is the id string alone: write produces
 * it, and read consumes and drops it before returning a new instance. type creates the TypeCode on
 * first use through the singleton ORB.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public class ProcessStillActiveHelper
{
    private static String  _id = "IDL:iona.com/IT_Activation/Process/ProcessStillActive:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, ProcessStillActive that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static ProcessStillActive extract (org.omg.CORBA.Any a)
    {
        // A strict equal check, so only an Any carrying this exact exception TypeCode is
        // extracted.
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
            __typeCode = _orb ().create_exception_tc (ProcessStillActiveHelper.id (), "ProcessStillActive", new org.omg.CORBA.StructMember[0]);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static ProcessStillActive read (org.omg.CORBA.portable.InputStream istream)
    {
        // skip the repository id written ahead of the exception body
        istream.read_string ();
        ProcessStillActive value = new ProcessStillActive ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, ProcessStillActive value)
    {
        // value is ignored, so a null argument still produces the id.
        ostream.write_string (id ());
    }

}
