/*
 * Static helpers connect the Profile_1_1 interface to CORBA Any values and object references.
 * type() builds one interface TypeCode from id() and the name "Profile_1_1", then caches it.
 * insert stamps an Any with that TypeCode before passing the Any's output stream to write. extract
 * rejects an Any whose TypeCode is not equal to it before passing the Any's input stream to read.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public class Profile_1_1Helper
{
    /**
     * Filled by the first type() call and never reset, so every later call, including the check in
     * extract, uses the same TypeCode object.
     */
    private static org.omg.CORBA.TypeCode _type;
    
    /**
     * Get the singleton <code>ORB</code> that is used to create
     * type codes
     */
    public static org.omg.CORBA.ORB _orb(){
        return org.omg.CORBA.ORB.init();
    }

    public static Profile_1_1 extract(org.omg.CORBA.Any any)
    {
        // equal does not look through aliases, so an Any typed with the Profile_1_2 alias TypeCode
        // fails here with BAD_TYPECODE.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return Profile_1_1Helper.read(any.create_input_stream());       
    }
    
    public static String id()
    {
        return "IDL:iona.com/IT_IIOP_Profile/Profile_1_1:1.0";
    }
    
    public static void insert(org.omg.CORBA.Any any, Profile_1_1 value)
    {
        any.type(type());
        Profile_1_1Helper.write(any.create_output_stream(), value);
    }
    
    public static Profile_1_1 narrow(org.omg.CORBA.Object object) 
        throws org.omg.CORBA.BAD_PARAM
    {
        // narrow is only a local instanceof check: null maps to null, and a reference whose Java
        // class does not implement Profile_1_1 raises BAD_PARAM.
        if (object == null)
        {
            return null;
        }
        else if (object instanceof Profile_1_1)
        {
            return (Profile_1_1)object;
        }
        else
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }
    
    public static Profile_1_1 read(org.omg.CORBA.portable.InputStream input)
    {
        throw new org.omg.CORBA.MARSHAL();
    }
    
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb;
            orb = Profile_1_1Helper._orb();
            _type = orb.create_interface_tc(id(), "Profile_1_1");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, Profile_1_1 value)
    {
        throw new org.omg.CORBA.MARSHAL();
    }
}
