/*
 * Static helpers connect the SSLComponentFactory interface to CORBA Any values and object
 * references. type() makes one interface TypeCode from id() and "SSLComponentFactory" and keeps it
 * in _type. insert assigns that TypeCode to the Any, then hands its output stream to write.
 * extract checks the Any's TypeCode with equal, then hands its input stream to read.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public class SSLComponentFactoryHelper
{
    /**
     * Lazily set by type() and never reset, so insert and extract always agree on the same
     * TypeCode object.
     */
    private static org.omg.CORBA.TypeCode _type;
    
    /**
     * Get the singleton <code>ORB</code> that is used to create
     * type codes
     */
    public static org.omg.CORBA.ORB _orb(){
        return org.omg.CORBA.ORB.init();
    }

    public static SSLComponentFactory extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return SSLComponentFactoryHelper.read(any.create_input_stream());       
    }
    
    public static String id()
    {
        return "IDL:iona.com/IT_IIOP_Profile/SSLComponentFactory:1.0";
    }
    
    public static void insert(org.omg.CORBA.Any any, SSLComponentFactory value)
    {
        any.type(type());
        SSLComponentFactoryHelper.write(any.create_output_stream(), value);
    }
    
    public static SSLComponentFactory narrow(org.omg.CORBA.Object object) 
        throws org.omg.CORBA.BAD_PARAM
    {
        // Only a local instanceof test: null gives null, a matching Java object is cast, and any
        // other reference raises BAD_PARAM.
        if (object == null)
        {
            return null;
        }
        else if (object instanceof SSLComponentFactory)
        {
            return (SSLComponentFactory)object;
        }
        else
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }
    
    public static SSLComponentFactory read(org.omg.CORBA.portable.InputStream input)
    {
        throw new org.omg.CORBA.MARSHAL();
    }
    
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb;
            orb = SSLComponentFactoryHelper._orb();
            _type = orb.create_interface_tc(id(), "SSLComponentFactory");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, SSLComponentFactory value)
    {
        throw new org.omg.CORBA.MARSHAL();
    }
}
