package com.gallerel.corba.IT_PortableServer;

/**
 * This policies extends the POA persistence policy by making the
 * distinction between Direct Persistence and Indirect Peristence.
 * ie: emulation of persistence by the usage of servant locators.
 * Where Indirect persistence is implemented by a servant locator.
 */

public class PersistenceModePolicyValueHelper 
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init ();
    }

    public static PersistenceModePolicyValue extract (org.omg.CORBA.Any any)
    {
        if ((any.type ().equal (type ()) == true))
            return read (any.create_input_stream ());
        else 
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode." );
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_PortableServer/PersistenceModePolicyValue:1.0";
    }

    public static void insert (org.omg.CORBA.Any any, PersistenceModePolicyValue value)
    {
        any.type (type ());
        write (any.create_output_stream (), value);
    }

    public static PersistenceModePolicyValue read (org.omg.CORBA.portable.InputStream stream)
    {
        // read_ulong yields a Java int; large unsigned values turn negative and map to
        // IT_ENUM_MAX.
        return PersistenceModePolicyValue.from_int (stream.read_ulong ());
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            // Member order sets the ordinals and must track the _DIRECT_PERSISTENCE and
            // _INDIRECT_PERSISTENCE constants.
            String[] members = new String[]{
                "DIRECT_PERSISTENCE",
                "INDIRECT_PERSISTENCE"};
            _type = _orb().create_enum_tc(id(), "PersistenceModePolicyValue", members);
        }
        return _type;
    }

    public static void write (org.omg.CORBA.portable.OutputStream stream, PersistenceModePolicyValue value)
    {
        // A null value throws a NullPointerException here; IT_ENUM_MAX is written as 0x7FFFFFFF.
        stream.write_ulong (value.value ());
    }

}
