/*
 * Static helper for the PlugInManager interface. It creates the interface TypeCode once and caches
 * it, narrows generic object references to PlugInManager, and moves manager references into and
 * out of Any containers after checking the type code.
 */
package com.gallerel.corba.IT_PlugIn;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class PlugInManagerHelper {

     /**
      * Null before the first type() call, then reused by insert, extract and
      * PlugInManagerHolder._type.
      */
     private static TypeCode _type;

    public static ORB _orb()
    {
        return (ORB)org.omg.CORBA.ORB.init();
    }

    public static PlugInManager extract(Any any)
    {
        // An exact equal() match is required. An Any with any other type code raises BAD_TYPECODE.
        if(! any.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_PlugIn/PlugInManager:1.0";
    }

    public static void insert(Any any, PlugInManager value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static PlugInManager narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
    {
        if(obj == null) {
            // A null reference returns null. A non-null one must already implement PlugInManager
            // in Java, or BAD_PARAM is thrown.
            return null;
        }
        if(obj instanceof PlugInManager) {
            return (PlugInManager)obj;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static PlugInManager read(org.omg.CORBA.portable.InputStream is)
    {   throw new org.omg.CORBA.MARSHAL();   }

    public static TypeCode type()
    {
        if(_type == null) {
            _type = _orb().create_interface_tc(id(), "PlugInManager");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, PlugInManager value)
    {   throw new org.omg.CORBA.MARSHAL();   }
}
