/*
 * Static helper for the CodecFactory2 interface. type() builds an interface TypeCode from id() on
 * first use and caches it in _type. extract checks an Any against that TypeCode before reading,
 * and insert stamps it on an Any before writing. narrow turns a plain CORBA object into the
 * interface by a Java cast.
 */
package com.gallerel.corba.IT_Codec;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class CodecFactory2Helper
{
    private static TypeCode _type;

    static public ORB _orb()
    {
        // The no-argument ORB.init() returns the singleton ORB, so each call here yields the same
        // instance.
        return org.omg.CORBA.ORB.init();
    }

    public static CodecFactory2 extract(Any a)
    {
        // equal compares exactly, so an Any typed with an alias of this interface is rejected with
        // BAD_TYPECODE.
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Codec/CodecFactory2:1.0";
    }

    public static void insert(Any a, CodecFactory2 that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static CodecFactory2 narrow(org.omg.CORBA.Object narrow_obj) throws BAD_PARAM
    {
        if(narrow_obj == null)
            return null;
        try
        {
            // Succeeds only when the object already implements CodecFactory2 in this JVM; a failed
            // cast is reported as BAD_PARAM.
            return (CodecFactory2) narrow_obj;
        }
        catch(ClassCastException c)
        {
            throw new BAD_PARAM();
        }
    }

    public static CodecFactory2 read(org.omg.CORBA.portable.InputStream in)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "CodecFactory2");
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, CodecFactory2 that)
    {
        throw new MARSHAL();
    }
}
