/*
 * Moves DynamicRegistrationNotAllowed between Java objects, CORBA streams and Any values, and
 * exposes its TypeCode. write puts the repository ID string first and then the id bytes through
 * EndpointIdHelper; read takes them back in the same order. insert sets the Any's TypeCode before
 * writing and extract checks it before reading. Both rely on type(), which builds the exception
 * TypeCode once and caches it.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

public class DynamicRegistrationNotAllowedHelper
{
    private static String  _id = "IDL:iona.com/IT_POA_PersistentServer/EndpointRegistry/DynamicRegistrationNotAllowed:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        // Returns the singleton ORB from the no-argument init, which is sufficient for building
        // TypeCodes.
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, DynamicRegistrationNotAllowed that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static DynamicRegistrationNotAllowed extract (org.omg.CORBA.Any a)
    {
        // Uses TypeCode equality; a different type raises BAD_TYPECODE.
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
            // The id member reuses EndpointIdHelper's TypeCode so that it matches what write
            // sends.
            _tcOf_members0 = com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.type ();
            _members[0] = new org.omg.CORBA.StructMember (
                    "id",
                    _tcOf_members0,
                    null);
            __typeCode = _orb ().create_exception_tc (DynamicRegistrationNotAllowedHelper.id (), "DynamicRegistrationNotAllowed", _members);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static DynamicRegistrationNotAllowed read (org.omg.CORBA.portable.InputStream istream)
    {
        DynamicRegistrationNotAllowed value = new DynamicRegistrationNotAllowed ();
        // read and discard the repository ID
        istream.read_string ();

        // Comes after the ID, which is consumed only to advance the stream.
        value.id = com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, DynamicRegistrationNotAllowed value)
    {
        // write the repository ID
        ostream.write_string (id ());

        com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.write (ostream, value.id);
    }

}
