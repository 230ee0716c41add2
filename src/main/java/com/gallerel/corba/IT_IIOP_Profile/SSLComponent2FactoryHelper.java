/*
 * Static helpers connect the SSLComponent2Factory interface to CORBA Any values and object
 * references. type() creates an interface TypeCode from id() and the simple name once, then
 * returns the cached object. insert sets an Any's TypeCode to it before calling write on the Any's
 * output stream. extract demands an equal TypeCode before calling read on the Any's input stream.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public class SSLComponent2FactoryHelper
{
    /**
     * Shared by type(), insert and extract; once set it is never cleared, so each comparison in
     * extract is against the same TypeCode object.
     */
    private static org.omg.CORBA.TypeCode _type;
    
    /**
     * Get the singleton <code>ORB</code> that is used to create
     * type codes
     */
    public static org.omg.CORBA.ORB _orb(){
        return org.omg.CORBA.ORB.init();
    }

    public static SSLComponent2Factory extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return SSLComponent2FactoryHelper.read(any.create_input_stream());       
    }
    
    public static String id()
    {
        return "IDL:iona.com/IT_IIOP_Profile/SSLComponent2Factory:1.0";
    }
    
    public static void insert(org.omg.CORBA.Any any, SSLComponent2Factory value)
    {
        any.type(type());
        SSLComponent2FactoryHelper.write(any.create_output_stream(), value);
    }
    
    public static SSLComponent2Factory narrow(org.omg.CORBA.Object object) 
        throws org.omg.CORBA.BAD_PARAM
    {
        // No remote call is made: null passes through as null, a reference whose Java class
        // implements SSLComponent2Factory is cast, and anything else raises BAD_PARAM.
        if (object == null)
        {
            return null;
        }
        else if (object instanceof SSLComponent2Factory)
        {
            return (SSLComponent2Factory)object;
        }
        else
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }
    
    public static SSLComponent2Factory read(org.omg.CORBA.portable.InputStream input)
    {
        throw new org.omg.CORBA.MARSHAL();
    }
    
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb;
            orb = SSLComponent2FactoryHelper._orb();
            _type = orb.create_interface_tc(id(), "SSLComponent2Factory");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, SSLComponent2Factory value)
    {
        throw new org.omg.CORBA.MARSHAL();
    }
}
