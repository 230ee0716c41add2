package com.gallerel.corba.IT_PortableServer;

/**
 * This policies extends the POA persistence policy by making the
 * distinction between Direct Persistence and Indirect Peristence.
 * ie: emulation of persistence by the usage of servant locators.
 * Where Indirect persistence is implemented by a servant locator.
 */

public class PersistenceModePolicyHelper 
{
    /**
     * Cached lazily; the check-then-set in type() is unsynchronised, so concurrent first calls can
     * each build a TypeCode.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init ();
    }

    public static PersistenceModePolicy extract (org.omg.CORBA.Any any)
    {
        // Only an Any carrying exactly this interface TypeCode is accepted; even then, read throws
        // MARSHAL.
        if ((any.type ().equal (type ()) == true))
            return read (any.create_input_stream ());
        else 
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode." );
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_PortableServer/PersistenceModePolicy:1.0";
    }

    public static void insert (org.omg.CORBA.Any any, PersistenceModePolicy policy)
    {
        any.type (type ());
        write (any.create_output_stream (), policy);
    }

    public static PersistenceModePolicy narrow (org.omg.CORBA.Object object)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference passes through as null rather than raising BAD_PARAM.
        if (object == null)
            return null;
        if (object instanceof PersistenceModePolicy)
            return (PersistenceModePolicy)object;
        throw new org.omg.CORBA.BAD_PARAM ();
    }

    public static PersistenceModePolicy read (org.omg.CORBA.portable.InputStream stream)
    {
        // Policy objects are never unmarshalled, so extract and Holder._read always fail here.
        throw new org.omg.CORBA.MARSHAL ();
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
            _type = _orb ().create_interface_tc (id (), "PersistenceModePolicy");
        return _type;
    }

    public static void write (org.omg.CORBA.portable.OutputStream stream, PersistenceModePolicy policy)
    {
        // Policy objects are never marshalled, so insert and Holder._write always fail here.
        throw new org.omg.CORBA.MARSHAL ();
    }

}
