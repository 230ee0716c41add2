/*
 * Converts this package's EntryNotExist to and from CORBA streams and Any values, and provides its
 * exception TypeCode. write emits the repository ID string and then the id via EndpointIdHelper,
 * and read undoes this in the same order, so a change to one must be mirrored in the other. insert
 * and extract wrap write and read with the TypeCode from type(), which is built once and cached.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

public class EntryNotExistHelper
{
    private static String  _id = "IDL:iona.com/IT_POA_PersistentServer/EndpointRegistry/EntryNotExist:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        // The no-argument init gives the singleton ORB, used only to make TypeCodes.
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, EntryNotExist that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static EntryNotExist extract (org.omg.CORBA.Any a)
    {
        // Stops with BAD_TYPECODE when the Any holds another type.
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
            // The member TypeCode comes from EndpointIdHelper so that it agrees with the id
            // encoding.
            _tcOf_members0 = com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.type ();
            _members[0] = new org.omg.CORBA.StructMember (
                    "id",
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

        // Follows the ID, which is discarded without comparison.
        value.id = com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, EntryNotExist value)
    {
        // write the repository ID
        ostream.write_string (id ());

        com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.write (ostream, value.id);
    }

}
