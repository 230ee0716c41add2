/*
 * Treats Profile_1_2 as an alias of the Profile_1_1 interface. type() wraps
 * Profile_1_1Helper.type() in an alias TypeCode, and read and write hand the stream straight to
 * Profile_1_1Helper. As a result, values of this type are carried as Profile_1_1 objects.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public class Profile_1_2Helper
{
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
        // equivalent strips aliases before comparing, so an Any stamped with either this alias
        // TypeCode or the plain Profile_1_1 interface TypeCode passes the check.
        if (!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return Profile_1_2Helper.read(any.create_input_stream());       
    }
    
    public static String id()
    {
        return "IDL:iona.com/IT_IIOP_Profile/Profile_1_2:1.0";
    }
    
    public static void insert(org.omg.CORBA.Any any, Profile_1_1 value)
    {
        any.type(type());
        Profile_1_2Helper.write(any.create_output_stream(), value);
    }
        
    public static Profile_1_1 read(org.omg.CORBA.portable.InputStream input)
    {
        return Profile_1_1Helper.read(input);
    }
    
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Building the alias needs the underlying TypeCode, so the first call here also fills
            // Profile_1_1Helper's cache.
            org.omg.CORBA.TypeCode origTC = Profile_1_1Helper.type();
            org.omg.CORBA.ORB orb = Profile_1_2Helper._orb();
            _type = orb.create_alias_tc(id(), "Profile_1_2", origTC);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, Profile_1_1 value)
    {
        Profile_1_1Helper.write(output,value);
    }
}
