/*
 * Marshals the member-less TargetNotFound exception. Its encoding is just the repository id
 * string: write emits it, and read consumes and discards it before returning a new exception.
 * type() caches an exception TypeCode with zero members for the Any checks.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class TargetNotFoundHelper
{
    private static TypeCode _type;

    static public ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static TargetNotFound extract(Any a)
    {
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static String id()
    {
        return "IDL:iona.com/IT_Config/TargetNotFound:1.0";
    }

    public static void insert(Any a, TargetNotFound that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static TargetNotFound read(org.omg.CORBA.portable.InputStream in)
    {
        TargetNotFound result = new TargetNotFound();
        // The id is read only to advance the stream; its text is not compared with id().
        in.read_string();
        return result;
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            StructMember _members[] = new StructMember[0];
            _type = _orb().create_exception_tc(id(), "TargetNotFound", _members);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, TargetNotFound that)
    {
        // The argument is not consulted, so every instance encodes identically.
        out.write_string(id());
    }
}
