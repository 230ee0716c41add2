/*
 * Marshals ObserverId, an alias of the IDL unsigned long carried in a Java int, to and from Anys
 * and streams. type() builds an alias TypeCode over the primitive ulong on first use and caches
 * it. insert tags the Any with that TypeCode, and extract checks it before reading.
 */
package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ObserverIdHelper
{
    private static TypeCode _type;

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static int extract(Any any)
    {
        // equivalent looks through aliases, so an Any typed as plain ulong is also accepted.
        if(! any.type().equivalent(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_LocatorAdmin/ObserverId:1.0";
    }

    public static void insert(Any any, int value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static int read(InputStream input)
    {
        // Java has no unsigned int, so ids above 2147483647 come back negative; for example
        // 4294967295 reads as -1.
        return input.read_ulong();
    }

    public static TypeCode type()
    {
        if (_type == null) {
            TypeCode base = _orb().get_primitive_tc(TCKind.tk_ulong);
            _type = _orb().create_alias_tc("IDL:iona.com/IT_LocatorAdmin/ObserverId:1.0", "ObserverId", base);
        }

        return _type;
    }

    public static void write(OutputStream output, int value) {
        output.write_ulong(value);
    }
}
