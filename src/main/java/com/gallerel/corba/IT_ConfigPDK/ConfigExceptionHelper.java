/*
 * Marshals ConfigException as its repository id string followed by the ErrorType reason through
 * ErrorTypeHelper. read skips the id and rebuilds only the reason, so text given to the
 * two-argument constructor is not carried. type() caches an exception TypeCode with one member,
 * reason, built from ErrorTypeHelper.type().
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ConfigExceptionHelper
{
    private static TypeCode _type;

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static ConfigException extract (Any any)
    {
        if (!any.type ().equal (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");

        return read (any.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:iona.com/IT_ConfigPDK/ConfigException:1.0";
    }

    public static void insert (Any any, ConfigException value)
    {
        any.type (type ());
        write (any.create_output_stream (), value);
    }

    public static ConfigException read (InputStream in)
    {
        // The no-argument constructor leaves reason null until it is read below.
        ConfigException tmp = new ConfigException ();

        // The leading id string is consumed but never checked against id().
        in.read_string ();
        tmp.reason = ErrorTypeHelper.read (in);
        return tmp;
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            StructMember[] tmp = new StructMember [1];
            TypeCode tmpType = ErrorTypeHelper.type ();
            tmp[0] = new StructMember ("reason", tmpType, null);
            _type = _orb ().create_exception_tc
               ("IDL:iona.com/IT_ConfigPDK/ConfigException:1.0", "ConfigException", tmp);
        }
        return _type;
    }

    public static void write (OutputStream out, ConfigException value)
    {
        // The id has to come first so the layout matches read, which skips one string before the
        // reason.
        out.write_string (ConfigExceptionHelper.id ());
        ErrorTypeHelper.write (out, value.reason);
    }

}
