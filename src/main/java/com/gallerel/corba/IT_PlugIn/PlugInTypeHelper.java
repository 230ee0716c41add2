/*
 * Marshals PlugInType, an alias of IDL unsigned short that Java carries as a signed short. type()
 * wraps the primitive ushort TypeCode in a cached alias, and extract accepts any equivalent type
 * code.
 */
package com.gallerel.corba.IT_PlugIn;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class PlugInTypeHelper {

     private static TypeCode _type;

    public static ORB _orb()
    {
        return (ORB)org.omg.CORBA.ORB.init();
    }

    public static short extract(Any any)
    {
        // equivalent() also lets through an Any typed as plain unsigned short.
        if(! any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_PlugIn/PlugInType:1.0";
    }

    public static void insert(Any any, short value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static short read(org.omg.CORBA.portable.InputStream is)
    {
        // The 16 bits map straight onto a Java short, so a wire value of 65535 reads as -1, while
        // 0 to 32767 read unchanged.
        return is.read_ushort();
    }

    public static TypeCode type()
    {
        if(_type == null) {
            TypeCode anon_type =  _orb().get_primitive_tc(TCKind.tk_ushort);
            _type = _orb().create_alias_tc("IDL:iona.com/IT_PlugIn/PlugInType:1.0","PlugInType",anon_type);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, short value)
    {
        ostream.write_ushort(value);
    }

}
