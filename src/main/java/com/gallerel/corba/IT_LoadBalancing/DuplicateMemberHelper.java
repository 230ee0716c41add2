package com.gallerel.corba.IT_LoadBalancing;

/**
 * Generated from IDL definition of exception "DuplicateMember"
 */


public class DuplicateMemberHelper
{
    /**
     * Built lazily and cached; concurrent first calls may each build one, and the last assignment
     * wins.
     */
    private static org.omg.CORBA.TypeCode _type;

    /**
     * Inserts a DuplicateMember object into an any
     */
    public static void insert(org.omg.CORBA.Any any, DuplicateMember s)
    {
        any.type(type());
        // The type is set before writing so the any carries a matching type code.
        write(any.create_output_stream(), s);
    }


    /**
     * Extracts a DuplicateMember object from an any
     */
    public static DuplicateMember extract(org.omg.CORBA.Any any)
    {
        // Strict equal check, so an aliased type code is rejected with BAD_TYPECODE.
        if(!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

        return read(any.create_input_stream());
    }



    /**
     * Returns the TypeCode associated with DuplicateMember.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[0];
            // Zero members, since this exception carries only its repository id.
            _type = _orb().create_exception_tc(id(),"DuplicateMember",_members);
        }
        return _type;
    }


    /**
     * Returns the RepositoryId for this DuplicateMember
     */
    public static String id()
    {
        return "IDL:iona.com/IT_LoadBalancing/DuplicateMember:1.0";
    }


    /**
     * Method to extract the DuplicateMember object from an InputStream.
     */
    public static DuplicateMember read(org.omg.CORBA.portable.InputStream in)
    {
        // There are no fields to fill; the read only advances past the repository id.
        DuplicateMember result = new DuplicateMember();
        // Skip the repository id
        in.read_string();
        return result;
    }

    /**
     * Inserts a DuplicateMember object into an OutputStream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, DuplicateMember value)
    {
        // Write the repository id of the object
        out.write_string(id());
    }




    /**
     * Uses the no-argument ORB.init(), the singleton ORB used here only as a type-code factory.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}
