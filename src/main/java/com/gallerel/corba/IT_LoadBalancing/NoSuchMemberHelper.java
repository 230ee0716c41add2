package com.gallerel.corba.IT_LoadBalancing;

/**
 * Generated from IDL definition of exception "NoSuchMember"
 */


public class NoSuchMemberHelper
{
    /**
     * Lazily built, cached type code; a race on first use is harmless apart from building it
     * twice.
     */
    private static org.omg.CORBA.TypeCode _type;

    /**
     * Inserts a NoSuchMember object into an any
     */
    public static void insert(org.omg.CORBA.Any any, NoSuchMember s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }


    /**
     * Extracts a NoSuchMember object from an any
     */
    public static NoSuchMember extract(org.omg.CORBA.Any any)
    {
        // Strict equal rejects an aliased type code with BAD_TYPECODE.
        if(!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

        return read(any.create_input_stream());
    }



    /**
     * Returns the TypeCode associated with NoSuchMember.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[0];
            // Zero members, since only the repository id travels with this exception.
            _type = _orb().create_exception_tc(id(),"NoSuchMember",_members);
        }
        return _type;
    }


    /**
     * Returns the RepositoryId for this NoSuchMember
     */
    public static String id()
    {
        return "IDL:iona.com/IT_LoadBalancing/NoSuchMember:1.0";
    }


    /**
     * Method to extract the NoSuchMember object from an InputStream.
     */
    public static NoSuchMember read(org.omg.CORBA.portable.InputStream in)
    {
        // Only the repository id is read, keeping the stream aligned.
        NoSuchMember result = new NoSuchMember();
        // Skip the repository id
        in.read_string();
        return result;
    }

    /**
     * Inserts a NoSuchMember object into an OutputStream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, NoSuchMember value)
    {
        // Write the repository id of the object
        out.write_string(id());
    }




    /**
     * Uses the singleton ORB from the no-argument init, only as a type-code factory.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}
