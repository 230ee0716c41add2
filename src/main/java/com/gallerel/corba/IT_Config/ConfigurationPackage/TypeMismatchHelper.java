/*
 * Marshals the TypeMismatch exception, which has no members. write puts only the repository id
 * string on a stream, and read consumes that string and returns a new instance. insert and extract
 * do the same steps through an Any, after setting or checking the Any's TypeCode. The TypeCode is
 * an exception type with zero members, built on first use and cached in a static field.
 */
package com.gallerel.corba.IT_Config.ConfigurationPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class TypeMismatchHelper
{
    private static TypeCode _type;

    /**
     * ORB.init() with no arguments returns the singleton ORB, which here serves only as a TypeCode
     * factory.
     */
    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static TypeMismatch extract (Any any)
    {
        // equal does not look through aliases and compares names too, so the Any must carry
        // exactly this exception TypeCode.
        if (!any.type ().equal (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");

        return read (any.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_Config/Configuration/TypeMismatch:1.0";
    }

    public static void insert (Any any, TypeMismatch value)
    {
        any.type (type ());
        write (any.create_output_stream (), value);
    }

    public static TypeMismatch read (InputStream in)
    {
        // The id string is read and dropped, and it is never compared with id().
        in.read_string ();
        return new TypeMismatch ();
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            StructMember _members [] = new StructMember [0];
            _type = _orb ().create_exception_tc
               ("IDL:iona.com/IT_Config/Configuration/TypeMismatch:1.0",
                "TypeMismatch", _members);
        }
        return _type;
    }

    public static void write (OutputStream out, TypeMismatch value)
    {
        out.write_string ("IDL:iona.com/IT_Config/Configuration/TypeMismatch:1.0");
    }

}
