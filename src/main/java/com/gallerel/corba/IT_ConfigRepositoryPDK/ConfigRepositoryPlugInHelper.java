/*
 * Static helpers for the ConfigRepositoryPlugIn interface type: its repository id, an interface
 * TypeCode created on first use, Any insert and extract that check that TypeCode, and narrowing of
 * a generic CORBA object.
 */
package com.gallerel.corba.IT_ConfigRepositoryPDK;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ConfigRepositoryPlugInHelper
{
    private static TypeCode _type = null;
    
    
    public static ConfigRepositoryPlugIn extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    
    public static String id()
    {
        return "IDL:iona.com/IT_ConfigRepositoryPDK/ConfigRepositoryPlugIn:1.0";
    }
    
    
    public static void insert(org.omg.CORBA.Any a, ConfigRepositoryPlugIn t)
    {
        a.type(type());
        write(a.create_output_stream(), t);
    }
    
    
    /**
     * No remote type query is made here: a null reference returns null, an object that already
     * implements ConfigRepositoryPlugIn is cast directly, and any other object raises BAD_PARAM.
     */
    public static ConfigRepositoryPlugIn narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        if (obj instanceof ConfigRepositoryPlugIn)
            return (ConfigRepositoryPlugIn)obj;
        throw new org.omg.CORBA.BAD_PARAM();
    }
    
    
    public static ConfigRepositoryPlugIn read(InputStream _in)
    {
        throw new MARSHAL();
    }
    
    
    /**
     * The TypeCode is created on the first call from id() and stored in _type, so every later call
     * returns that stored instance.
     */
    public static TypeCode type()
    {
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "ConfigRepositoryPlugIn");
        return _type;
    }
    
    
    public static void write(OutputStream _out, ConfigRepositoryPlugIn value)
    {
        throw new MARSHAL();
    }
    
    
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}  // class ConfigRepositoryPlugInHelper
