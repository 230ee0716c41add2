/*
 * Marshals the enum as an unsigned long holding its ordinal, unmarshals it through from_int, and
 * wraps both in Any insert and extract. Its TypeCode is built once and cached, and it lists the
 * three member names in ordinal order, so each label's position must match its integer constant.
 */
package com.gallerel.corba.IT_Activation.ProcessMonitorPackage;

public class ProcessEventValueHelper
{
    private static String  _id = "IDL:iona.com/IT_Activation/ProcessMonitor/ProcessEventValue:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, ProcessEventValue that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static ProcessEventValue extract (org.omg.CORBA.Any a)
    {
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
            __typeCode = _orb ().create_enum_tc (ProcessEventValueHelper.id (), "ProcessEventValue", new String[] { "STARTED", "NOT_STARTED", "DIED"} );
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static ProcessEventValue read (org.omg.CORBA.portable.InputStream istream)
    {
        // read_ulong returns a Java int, so a wire value above 2^31−1 arrives negative and maps to
        // IT_ENUM_MAX; a wire value of 1 gives NOT_STARTED.
        return ProcessEventValue.from_int(istream.read_ulong());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, ProcessEventValue value)
    {
        ostream.write_ulong(value.value());
    }

}
