/*
 * Treats the process id as a named alias of the CORBA string type: on the wire it is a plain
 * string, and the helper adds Any insert and extract plus a cached alias TypeCode. There is no
 * dedicated Java class, so callers pass java.lang.String.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public class ProcessIdHelper
{
    private static String  _id = "IDL:iona.com/IT_Activation/Process/ProcessId:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, String that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static String extract (org.omg.CORBA.Any a)
    {
        // Unlike the exception helpers, extract uses equivalent, which ignores alias wrappers, so
        // an Any typed as a plain string is also accepted.
        if (!a.type ().equivalent (type ()))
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
            org.omg.CORBA.TypeCode code = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string);
            __typeCode = _orb ().create_alias_tc (ProcessIdHelper.id (), "ProcessId", code);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static String read (org.omg.CORBA.portable.InputStream istream)
    {
        return istream.read_string ();
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, String value)
    {
        ostream.write_string (value);
    }

}
