/*
 * Marshals InvalidOrbName to and from CORBA streams and Any values, and supplies its TypeCode. The
 * wire form is the repository ID string followed by name as a string, and write and read handle
 * them in that order. insert and extract use type(), whose exception TypeCode with a single string
 * member is made on the first call and cached.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

public class InvalidOrbNameHelper
{
    private static String  _id = "IDL:iona.com/IT_POA_PersistentServer/EndpointRegistry/InvalidOrbName:1.0";

    public static org.omg.CORBA.ORB _orb ()
    {
        // The argumentless init returns the singleton ORB, which is enough for TypeCode work.
        return org.omg.CORBA.ORB.init ();
    }

    public static void insert (org.omg.CORBA.Any a, InvalidOrbName that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static InvalidOrbName extract (org.omg.CORBA.Any a)
    {
        // Only an Any whose TypeCode equals this one is decoded; any other raises BAD_TYPECODE.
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
            _tcOf_members0 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string);
            _members[0] = new org.omg.CORBA.StructMember (
                    "name",
                    _tcOf_members0,
                    null);
            __typeCode = _orb ().create_exception_tc (InvalidOrbNameHelper.id (), "InvalidOrbName", _members);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static InvalidOrbName read (org.omg.CORBA.portable.InputStream istream)
    {
        InvalidOrbName value = new InvalidOrbName ();
        // read and discard the repository ID
        istream.read_string ();

        // Follows the dropped ID in the stream.
        value.name = istream.read_string ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, InvalidOrbName value)
    {
        // write the repository ID
        ostream.write_string (id ());

        // value must be non-null here.
        ostream.write_string (value.name);
    }

}
