/*
 * Static helper for the PlugInIterator interface. It caches the interface TypeCode built from id()
 * on first use, narrows generic references to PlugInIterator, and moves iterator references into
 * and out of Any containers after an exact type code check.
 */
package com.gallerel.corba.IT_PlugIn;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class PlugInIteratorHelper {

     /**
      * Stays null until type() first runs. After that, every caller shares the same TypeCode
      * instance.
      */
     private static TypeCode _type;

    public static ORB _orb()
    {
        // The argument-less ORB.init() gives the singleton ORB, used here only as a TypeCode
        // factory.
        return (ORB)org.omg.CORBA.ORB.init();
    }

    public static PlugInIterator extract(Any any)
    {
        if(! any.type().equal(type())) {
            // Rejects any Any whose type code is not exactly equal to the iterator TypeCode.
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_PlugIn/PlugInIterator:1.0";
    }

    public static void insert(Any any, PlugInIterator value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static PlugInIterator narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference passes through as null. Only objects whose Java class implements
        // PlugInIterator are cast, and the rest raise BAD_PARAM.
        if(obj == null) {
            return null;
        }
        if(obj instanceof PlugInIterator) {
            return (PlugInIterator)obj;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static PlugInIterator read(org.omg.CORBA.portable.InputStream is)
    {   throw new org.omg.CORBA.MARSHAL();   }

    public static TypeCode type()
    {
        if(_type == null) {
            _type = _orb().create_interface_tc(id(), "PlugInIterator");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, PlugInIterator value)
    {   throw new org.omg.CORBA.MARSHAL();   }
}
