package com.gallerel.corba.IT_LoadBalancing;

/**
 * Generated from IDL definition of exception "DuplicateGroup"
 */


public class DuplicateGroupHelper
{
    /**
     * Built lazily on first call to type() and then reused; two threads racing here may each build
     * one, and the last assignment wins.
     */
    private static org.omg.CORBA.TypeCode _type;

    /**
     * Inserts a DuplicateGroup object into an any
     */
    public static void insert(org.omg.CORBA.Any any, DuplicateGroup s)
    {
        any.type(type());
        // The type code is set before the value is written, so the any never holds data without a
        // matching type.
        write(any.create_output_stream(), s);
    }


    /**
     * Extracts a DuplicateGroup object from an any
     */
    public static DuplicateGroup extract(org.omg.CORBA.Any any)
    {
        // Uses strict equal rather than equivalent, so an alias of this exception's type code is
        // rejected with BAD_TYPECODE.
        if(!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

        // Reads back what insert wrote: a single repository id string and no fields.
        return read(any.create_input_stream());
    }



    /**
     * Returns the TypeCode associated with DuplicateGroup.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Zero members because the exception carries no data beyond its repository id.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[0];
            _type = _orb().create_exception_tc(id(),"DuplicateGroup",_members);
        }
        return _type;
    }


    /**
     * Returns the RepositoryId for this DuplicateGroup
     */
    public static String id()
    {
        return "IDL:iona.com/IT_LoadBalancing/DuplicateGroup:1.0";
    }


    /**
     * Method to extract the DuplicateGroup object from an InputStream.
     */
    public static DuplicateGroup read(org.omg.CORBA.portable.InputStream in)
    {
        // The exception has no fields, so only the leading repository id is consumed to keep the
        // stream position correct.
        DuplicateGroup result = new DuplicateGroup();
        // Skip the repository id
        in.read_string();
        return result;
    }

    /**
     * Inserts a DuplicateGroup object into an OutputStream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, DuplicateGroup value)
    {
        // Write the repository id of the object
        out.write_string(id());
    }




    /**
     * Calls the no-argument ORB.init() on every use, which yields the singleton ORB that is only
     * suited to building type codes.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}
