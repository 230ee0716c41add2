/*
 * Converts ObjectDeactivationPolicyValue to and from CORBA Any values and streams, sending each
 * value as an unsigned long that holds its integer code. read and write do the stream work, and
 * extract and insert wrap them with a check or assignment of an enum TypeCode that is built once
 * and cached.
 */
package com.gallerel.corba.IT_PortableServer;

/**
 * A policy controlling the behaviour of server processes that exit while
 * there are active objects registered with them.  This policy is
 * *not* part of the POA specification.
 */

public class ObjectDeactivationPolicyValueHelper 
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init ();
    }

    public static ObjectDeactivationPolicyValue extract (org.omg.CORBA.Any any)
    {
        if ((any.type ().equal (type ()) == true))
            return read (any.create_input_stream ());
        else 
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode." );
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_PortableServer/ObjectDeactivationPolicyValue:1.0";
    }

    public static void insert (org.omg.CORBA.Any any, ObjectDeactivationPolicyValue value)
    {
        any.type (type ());
        write (any.create_output_stream (), value);
    }

    public static ObjectDeactivationPolicyValue read (org.omg.CORBA.portable.InputStream stream)
    {
        // Codes outside 0 to 2 come back as IT_ENUM_MAX, so a stream holding 1 yields DELIVER and
        // one holding 7 yields IT_ENUM_MAX.
        return ObjectDeactivationPolicyValue.from_int (stream.read_ulong ());
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            // Names must stay in code order, since enum TypeCode members are numbered by position:
            // DISCARD 0, DELIVER 1, HOLD 2.
            String[] members = new String[]{
                "DISCARD",
                "DELIVER",
                "HOLD"};
            _type = _orb().create_enum_tc(id(), "ObjectDeactivationPolicyValue", members);
        }
        return _type;
    }

    public static void write (org.omg.CORBA.portable.OutputStream stream, ObjectDeactivationPolicyValue value)
    {
        // IT_ENUM_MAX goes out as 0x7FFFFFFF.
        stream.write_ulong (value.value ());
    }

}
