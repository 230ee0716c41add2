/*
 * Maps the ObjectDeactivationPolicy interface onto CORBA Any values, streams and TypeCodes through
 * static methods that share one cached interface TypeCode. extract and insert check or set that
 * TypeCode, then pass the Any's stream to read or write. Both read and write throw MARSHAL, so a
 * policy object cannot be carried in an Any; narrow handles the local casting case instead.
 */
package com.gallerel.corba.IT_PortableServer;

/**
 * A policy controlling the behaviour of server processes that exit while
 * there are active objects registered with them.  This policy is
 * *not* part of the POA specification.
 */

public class ObjectDeactivationPolicyHelper 
{
    /**
     * Built on the first type() call and reused by every later call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init ();
    }

    public static ObjectDeactivationPolicy extract (org.omg.CORBA.Any any)
    {
        // Only an Any whose TypeCode equals this interface TypeCode reaches read; any other gets
        // BAD_TYPECODE.
        if ((any.type ().equal (type ()) == true))
            return read (any.create_input_stream ());
        else 
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode." );
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_PortableServer/ObjectDeactivationPolicy:1.0";
    }

    public static void insert (org.omg.CORBA.Any any, ObjectDeactivationPolicy policy)
    {
        any.type (type ());
        write (any.create_output_stream (), policy);
    }

    public static ObjectDeactivationPolicy narrow (org.omg.CORBA.Object object)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference narrows to null rather than failing, while a non-null object of another
        // type gets BAD_PARAM.
        if (object == null)
            return null;
        if (object instanceof ObjectDeactivationPolicy)
            return (ObjectDeactivationPolicy)object;
        throw new org.omg.CORBA.BAD_PARAM ();
    }

    public static ObjectDeactivationPolicy read (org.omg.CORBA.portable.InputStream stream)
    {
        throw new org.omg.CORBA.MARSHAL ();
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
            _type = _orb ().create_interface_tc (id (), "ObjectDeactivationPolicy");
        return _type;
    }

    public static void write (org.omg.CORBA.portable.OutputStream stream, ObjectDeactivationPolicy policy)
    {
        throw new org.omg.CORBA.MARSHAL ();
    }

}
