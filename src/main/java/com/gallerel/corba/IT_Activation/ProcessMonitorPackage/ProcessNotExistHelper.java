/*
 * Converts the member-less exception between Java, CORBA streams and Any values. write emits only
 * the repository id, and read discards one string before building a fresh instance, so the two
 * stay symmetric. The exception TypeCode is created through the singleton ORB on the first call to
 * type and kept in a static field afterwards.
 */
package com.gallerel.corba.IT_Activation.ProcessMonitorPackage;

public class ProcessNotExistHelper
{
    private static String  _id = "IDL:iona.com/IT_Activation/ProcessMonitor/ProcessNotExist:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, ProcessNotExist that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static ProcessNotExist extract (org.omg.CORBA.Any a)
    {
        // equal is strict, so an Any typed with any other TypeCode, even one with the same name,
        // is refused with BAD_TYPECODE.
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
            __typeCode = _orb ().create_exception_tc (ProcessNotExistHelper.id (), "ProcessNotExist", new org.omg.CORBA.StructMember[0]);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static ProcessNotExist read (org.omg.CORBA.portable.InputStream istream)
    {
        // skip the repository id written ahead of the exception body
        istream.read_string ();
        ProcessNotExist value = new ProcessNotExist ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, ProcessNotExist value)
    {
        ostream.write_string (id ());
    }

}
