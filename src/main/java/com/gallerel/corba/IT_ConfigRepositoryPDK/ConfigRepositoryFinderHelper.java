/*
 * Static helpers for the ConfigRepositoryFinder interface type: a repository id string, a lazily
 * built interface TypeCode, Any insertion and extraction guarded by a TypeCode check, and
 * narrowing of a generic CORBA object.
 */
package com.gallerel.corba.IT_ConfigRepositoryPDK;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ConfigRepositoryFinderHelper
{
    private static TypeCode _type = null;
    
    
    public static ConfigRepositoryFinder extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    
    public static String id()
    {
        return "IDL:iona.com/IT_ConfigRepositoryPDK/ConfigRepositoryFinder:1.0";
    }
    
    
    public static void insert(org.omg.CORBA.Any a, ConfigRepositoryFinder t)
    {
        a.type(type());
        write(a.create_output_stream(), t);
    }
    
    
    /**
     * Narrowing is a plain Java type check with no remote query: null passes through as null, an
     * object already implementing the interface is cast, and anything else raises BAD_PARAM.
     */
    public static ConfigRepositoryFinder narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;
        if (obj instanceof ConfigRepositoryFinder)
            return (ConfigRepositoryFinder)obj;
        throw new org.omg.CORBA.BAD_PARAM();
    }
    
    
    public static ConfigRepositoryFinder read(InputStream _in)
    {
        throw new MARSHAL();
    }
    
    
    /**
     * Builds the TypeCode once from id() and caches it in _type; later calls return the same
     * instance.
     */
    public static TypeCode type()
    {
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "ConfigRepositoryFinder");
        return _type;
    }
    
    
    public static void write(OutputStream _out, ConfigRepositoryFinder value)
    {
        throw new MARSHAL();
    }
    
    
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}  // class ConfigRepositoryFinderHelper
