/*
 * Static helper for the PlugIn interface. It lazily creates and caches the interface TypeCode,
 * converts generic object references to PlugIn, and inserts or extracts PlugIn values in Any
 * containers once their type code matches type().
 */
package com.gallerel.corba.IT_PlugIn;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class PlugInHelper {

     /**
      * Cached TypeCode, null until the first type() call. PlugInListHelper builds its sequence
      * TypeCode on top of it.
      */
     private static TypeCode _type;

    public static ORB _orb()
    {
        return (ORB)org.omg.CORBA.ORB.init();
    }

    public static PlugIn extract(Any any)
    {
        // Uses exact equal(), so only an Any typed with this interface TypeCode gets through.
        if(! any.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id()
    {
        // type() pairs this repository ID with the simple name PlugIn.
        return "IDL:iona.com/IT_PlugIn/PlugIn:1.0";
    }

    public static void insert(Any any, PlugIn value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static PlugIn narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
    {
        // Null maps to null. Any other object that is not a Java PlugIn raises BAD_PARAM.
        if(obj == null) {
            return null;
        }
        if(obj instanceof PlugIn) {
            return (PlugIn)obj;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static PlugIn read(org.omg.CORBA.portable.InputStream is)
    {   throw new org.omg.CORBA.MARSHAL();   }

    public static TypeCode type()
    {
        if(_type == null) {
            _type = _orb().create_interface_tc(id(), "PlugIn");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, PlugIn value)
    {   throw new org.omg.CORBA.MARSHAL();   }
}
