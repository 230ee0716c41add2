/*
 * Encodes and decodes EntryNotExist for CORBA streams and Any values, and describes it with an
 * exception TypeCode. The wire layout is the repository ID string followed by orb_name. write
 * produces it and read consumes it in the same order, while insert and extract tag or check the
 * Any with type().
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage;

public class EntryNotExistHelper
{
    private static String  _id = "IDL:iona.com/IT_POA_PersistentServer/EndpointActivatorRegistry/EntryNotExist:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        // The argumentless init returns the shared singleton ORB, used here only to make
        // TypeCodes.
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, EntryNotExist that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static EntryNotExist extract (org.omg.CORBA.Any a)
    {
        // The type check comes first, so a foreign Any is never read as this exception.
        if (!a.type ().equal (type ()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        }
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        // Created lazily on first call and reused afterwards through the static field.
        if (__typeCode == null)
        {
            int _memberCount = 1;
            org.omg.CORBA.StructMember [] _members = null;
            _members = new org.omg.CORBA.StructMember [_memberCount];

            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string);
            _members[0] = new org.omg.CORBA.StructMember (
                    "orb_name",
                    _tcOf_members0,
                    null);
            __typeCode = _orb ().create_exception_tc (EntryNotExistHelper.id (), "EntryNotExist", _members);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static EntryNotExist read (org.omg.CORBA.portable.InputStream istream)
    {
        EntryNotExist value = new EntryNotExist ();
        // read and discard the repository ID
        istream.read_string ();

        // Follows the skipped ID, which is not compared to id().
        value.orb_name = istream.read_string ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, EntryNotExist value)
    {
        // write the repository ID
        ostream.write_string (id ());

        ostream.write_string (value.orb_name);
    }

}
