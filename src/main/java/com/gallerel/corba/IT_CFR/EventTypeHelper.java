/*
 * Marshals EventType for CORBA: the int code is written as an unsigned long and read back through
 * EventType.from_int. insert and extract put that encoding inside an Any, labelled with an enum
 * TypeCode that is built lazily.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class EventTypeHelper {
    // member variables
    private static TypeCode _type;


    // actual helper methods

    public static EventType extract(Any any) {
        // Refuses an Any whose TypeCode is not this enum, before anything is read.
        if (!any.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        InputStream inStream=any.create_input_stream();
        return read(inStream);
    }


    public static void insert(Any any, EventType value) {
        any.type(type());
        OutputStream outStream=any.create_output_stream();
        write(outStream, value);
    }


    public static String id() {
        return "IDL:IT_CFR/EventType:1.0";
    }


    public static EventType read(InputStream inStream)
    {
        // Codes outside 0..3 come back as IT_ENUM_MAX.
        return EventType.from_int(inStream.read_ulong());
    }


    public static void write(OutputStream outStream,
                             EventType aValue) 
    {
        outStream.write_ulong(aValue.value());
    }


    public static TypeCode type() {
        // Cached after the first call that finds _type null.
        if (_type==null) {
            // The position in this array must equal the code in EventType, for example
            // OBJECT_RENAMED at index 2.
            String[] names = { "OBJECT_ADDED", "OBJECT_CHANGED", "OBJECT_RENAMED", "OBJECT_REMOVED"};
            _type=_orb().create_enum_tc(id(), "EventType", names);
        }
        return _type;
    }


    public static ORB _orb() {
        ORB _the_orb=ORB.init();
        return _the_orb;
    }

}
