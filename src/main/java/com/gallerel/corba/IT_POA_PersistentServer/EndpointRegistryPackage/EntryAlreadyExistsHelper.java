/*
 * Marshals this package's EntryAlreadyExists, whose single member is an endpoint id in bytes, to
 * and from CORBA streams and Any values. The encoding is the repository ID string followed by the
 * id as EndpointIdHelper writes it, and read must consume the two in that order. type() builds the
 * matching exception TypeCode on first use and keeps it. insert stamps an Any with that TypeCode,
 * and extract refuses an Any whose TypeCode differs.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

public class EntryAlreadyExistsHelper
{
    private static String  _id = "IDL:iona.com/IT_POA_PersistentServer/EndpointRegistry/EntryAlreadyExists:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        // The no-argument init yields the singleton ORB, which is enough for TypeCode creation.
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, EntryAlreadyExists that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static EntryAlreadyExists extract (org.omg.CORBA.Any a)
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
        // Only the first call builds the TypeCode.
        if (__typeCode == null)
        {
            int _memberCount = 1;
            org.omg.CORBA.StructMember [] _members = null;
            _members = new org.omg.CORBA.StructMember [_memberCount];

            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.type ();
            _members[0] = new org.omg.CORBA.StructMember (
                    "id",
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

        // Follows the leading ID, which is read and dropped unchecked.
        value.id = com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, EntryAlreadyExists value)
    {
        // write the repository ID
        ostream.write_string (id ());

        // value must be non-null; its id is encoded by EndpointIdHelper.
        com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.write (ostream, value.id);
    }

}
