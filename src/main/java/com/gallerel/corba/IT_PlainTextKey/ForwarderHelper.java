/*
 * Static helper for the Forwarder interface. It builds and caches the interface TypeCode on first
 * use, narrows generic references to Forwarder, and moves Forwarder values into and out of Any
 * containers after checking the Any's type code against type().
 */
package com.gallerel.corba.IT_PlainTextKey;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class ForwarderHelper {

     /**
      * Null until type() first runs, then reused by every later call, including
      * ForwarderHolder._type.
      */
     private static TypeCode _type;

    public static ORB _orb()
    {
        // ORB.init() with no arguments returns the singleton ORB, which is enough for creating
        // TypeCodes.
        return (ORB)org.omg.CORBA.ORB.init();
    }

    public static Forwarder extract(Any any)
    {
        // An exact equal() comparison, so an Any carrying any other type code is rejected before
        // its stream is opened.
        if(! any.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:IT_PlainTextKey/Forwarder:1.0";
    }

    public static void insert(Any any, Forwarder value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static Forwarder narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference narrows to null. A non-null one must already implement Forwarder as a
        // Java type, or BAD_PARAM is thrown.
        if(obj == null) {
            return null;
        }
        if(obj instanceof Forwarder) {
            return (Forwarder)obj;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static Forwarder read(org.omg.CORBA.portable.InputStream is)
    {   throw new org.omg.CORBA.MARSHAL();   }

    public static TypeCode type()
    {
        if(_type == null) {
            _type = _orb().create_interface_tc(id(), "Forwarder");
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, Forwarder value)
    {   throw new org.omg.CORBA.MARSHAL();   }
}
