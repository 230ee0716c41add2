/*
 * Converts EntryAlreadyExists between its Java object, CORBA streams and Any values, and supplies
 * its TypeCode. write emits the repository ID and then orb_name as a string, and read consumes
 * them in that order, so the two must change together. insert and extract wrap these with the
 * TypeCode from type(), which is created on first use and cached.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage;

public class EntryAlreadyExistsHelper
{
    private static String  _id = "IDL:iona.com/IT_POA_PersistentServer/EndpointActivatorRegistry/EntryAlreadyExists:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        // init() with no arguments gives the singleton ORB, which is enough for TypeCode creation.
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, EntryAlreadyExists that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static EntryAlreadyExists extract (org.omg.CORBA.Any a)
    {
        // A mismatching TypeCode raises BAD_TYPECODE instead of decoding the Any.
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
            int _memberCount = 1;
            org.omg.CORBA.StructMember [] _members = null;
            _members = new org.omg.CORBA.StructMember [_memberCount];

            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            // orb_name is declared as an unbounded primitive string.
            _tcOf_members0 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string);
            _members[0] = new org.omg.CORBA.StructMember (
                    "orb_name",
                    _tcOf_members0,
                    null);
            __typeCode = _orb ().create_exception_tc (EntryAlreadyExistsHelper.id (), "EntryAlreadyExists", _members);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static EntryAlreadyExists read (org.omg.CORBA.portable.InputStream istream)
    {
        EntryAlreadyExists value = new EntryAlreadyExists ();
        // read and discard the repository ID
        istream.read_string ();

        // Field order must match the single member listed in type().
        value.orb_name = istream.read_string ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, EntryAlreadyExists value)
    {
        // write the repository ID
        ostream.write_string (id ());

        ostream.write_string (value.orb_name);
    }

}
