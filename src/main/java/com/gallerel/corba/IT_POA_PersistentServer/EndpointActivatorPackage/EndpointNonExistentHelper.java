/*
 * Marshals EndpointNonExistent to and from CORBA streams and Any values, and describes it with a
 * TypeCode. insert and extract go through write and read, which agree on one layout: the
 * repository ID string, then the id member as EndpointIdHelper encodes it. type() builds the
 * exception TypeCode on first use and keeps it in a static field for later calls.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPackage;

public class EndpointNonExistentHelper
{
    private static String  _id = "IDL:iona.com/IT_POA_PersistentServer/EndpointActivator/EndpointNonExistent:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        // The no-argument init returns the singleton ORB, which is enough for creating TypeCodes.
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, EndpointNonExistent that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static EndpointNonExistent extract (org.omg.CORBA.Any a)
    {
        // Rejects an Any whose TypeCode is not equal to this exception's, before any bytes are
        // read.
        if (!a.type ().equal (type ()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        }
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        // Only the first call builds the TypeCode; its single member must match what write emits.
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
            __typeCode = _orb ().create_exception_tc (EndpointNonExistentHelper.id (), "EndpointNonExistent", _members);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static EndpointNonExistent read (org.omg.CORBA.portable.InputStream istream)
    {
        EndpointNonExistent value = new EndpointNonExistent ();
        // read and discard the repository ID
        istream.read_string ();

        // The ID before this was skipped without being checked, so the stream must already sit at
        // this exception's encoding.
        value.id = com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, EndpointNonExistent value)
    {
        // write the repository ID
        ostream.write_string (id ());

        com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.write (ostream, value.id);
    }

}
