/*
 * Marshals the exception as its repository id string followed by the reason string, and wraps that
 * in Any insert and extract. The TypeCode is built on first use and cached, and it declares one
 * string member named reason, matching what write and read put on the stream.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public class KillProcessFailedHelper
{
    private static String  _id = "IDL:iona.com/IT_Activation/Process/KillProcessFailed:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, KillProcessFailed that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static KillProcessFailed extract (org.omg.CORBA.Any a)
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
            // The member list has one entry, so a receiving ORB expects exactly one string after
            // the id.
            __typeCode = _orb ().create_exception_tc (KillProcessFailedHelper.id (), "KillProcessFailed", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember ("reason", _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string), null)});
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static KillProcessFailed read (org.omg.CORBA.portable.InputStream istream)
    {
        // skip the repository id written ahead of the exception body
        istream.read_string ();
        KillProcessFailed value = new KillProcessFailed ();
        // Reads reason after the skipped id; this order must mirror write, or the id would be
        // taken as the reason.
        value.reason = istream.read_string ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, KillProcessFailed value)
    {
        ostream.write_string (id ());
        // value must be non-null, since its reason field is read here.
        ostream.write_string (value.reason);
    }

}
