/*
 * Marshals PlugInList, an alias for an unbounded sequence of PlugIn, as a Java PlugIn array. write
 * sends a count and then each element through PlugInHelper, read rebuilds the array in the same
 * order, and type() wraps PlugInHelper's TypeCode in a sequence and an alias.
 */
package com.gallerel.corba.IT_PlugIn;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class PlugInListHelper {

     private static TypeCode _type;

    public static ORB _orb()
    {
        return (ORB)org.omg.CORBA.ORB.init();
    }

    public static PlugIn[] extract(Any any)
    {
        // equivalent() looks through aliases, so an Any typed as the bare PlugIn sequence is
        // accepted too.
        if(! any.type().equivalent(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_PlugIn/PlugInList:1.0";
    }

    public static void insert(Any any, PlugIn[] value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static PlugIn[] read(org.omg.CORBA.portable.InputStream is)
    {
        // The leading count sizes the array exactly, and a count of 0 gives an empty array.
        int len = is.read_ulong();
        PlugIn[] value = new PlugIn[len];
            for (int i = 0; i < value.length; i++)
            value[i] = PlugInHelper.read(is);
        return value;
    }

    public static TypeCode type()
    {
        if(_type == null) {
            TypeCode component_type = PlugInHelper.type();
            // A bound of 0 makes the sequence unbounded.
            TypeCode anon_type =  _orb().create_sequence_tc(0, component_type );
            _type = _orb().create_alias_tc("IDL:iona.com/IT_PlugIn/PlugInList:1.0","PlugInList",anon_type);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, PlugIn[] value)
    {
        // value must be non-null. For two plugins, the stream gets the count 2 and then the
        // elements at index 0 and 1.
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
            PlugInHelper.write(ostream, value[i]);
    }

}
