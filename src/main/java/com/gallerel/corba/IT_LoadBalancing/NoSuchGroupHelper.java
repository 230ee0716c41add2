package com.gallerel.corba.IT_LoadBalancing;

/**
 * Generated from IDL definition of exception "NoSuchGroup"
 */


public class NoSuchGroupHelper
{
    /**
     * Lazily built and cached; a race on first use may build it twice, and the last assignment
     * wins.
     */
    private static org.omg.CORBA.TypeCode _type;

    /**
     * Inserts a NoSuchGroup object into an any
     */
    public static void insert(org.omg.CORBA.Any any, NoSuchGroup s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }


    /**
     * Extracts a NoSuchGroup object from an any
     */
    public static NoSuchGroup extract(org.omg.CORBA.Any any)
    {
        // Strict equal, so an aliased type code is rejected.
        if(!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

        return read(any.create_input_stream());
    }



    /**
     * Returns the TypeCode associated with NoSuchGroup.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[0];
            // No members; the exception carries only its repository id.
            _type = _orb().create_exception_tc(id(),"NoSuchGroup",_members);
        }
        return _type;
    }


    /**
     * Returns the RepositoryId for this NoSuchGroup
     */
    public static String id()
    {
        return "IDL:iona.com/IT_LoadBalancing/NoSuchGroup:1.0";
    }


    /**
     * Method to extract the NoSuchGroup object from an InputStream.
     */
    public static NoSuchGroup read(org.omg.CORBA.portable.InputStream in)
    {
        // There is nothing to fill; the read only consumes the repository id string.
        NoSuchGroup result = new NoSuchGroup();
        // Skip the repository id
        in.read_string();
        return result;
    }

    /**
     * Inserts a NoSuchGroup object into an OutputStream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, NoSuchGroup value)
    {
        // Write the repository id of the object
        out.write_string(id());
    }




    /**
     * The no-argument ORB.init() returns the singleton ORB, used here to build type codes.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}
