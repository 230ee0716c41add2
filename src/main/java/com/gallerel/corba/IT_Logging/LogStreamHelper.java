/*
 * Static helper for LogStream object references, the type passed to EventLog.register_stream. It
 * caches an interface TypeCode built on first use from the shared ORB, checks Any contents against
 * it in extract, and narrows generic CORBA references.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LogStreamHelper
{
    private static TypeCode _type;
	
	
	public LogStreamHelper ()
    {
	}
	public static ORB _orb()
    {
		return ORB.init();
	}
	public static LogStream extract (Any any)
    {
		// equal demands an exact TypeCode match, unlike the alias helpers in this package, which
		// use equivalent.
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id()
    {
		return "IDL:iona.com/IT_Logging/LogStream:1.0";
	}

	public static void insert (Any any, LogStream logStream)
    {
		any.type(type());
		write(any.create_output_stream(), logStream);
	}

	public static LogStream narrow (org.omg.CORBA.Object citem)
         throws BAD_PARAM
     {
        // No remote type query is made: null yields null, a local LogStream is cast, and anything
        // else raises BAD_PARAM.
        if (citem == null)
            return null;
        else if (citem instanceof LogStream)
            return (LogStream)citem;
        else 
			throw new BAD_PARAM();
    }

    public static LogStream read (InputStream istream)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
		if (_type == null)
			_type = _orb().create_interface_tc("IDL:iona.com/IT_Logging/LogStream:1.0","LogStream");
		return _type;
	}

	public static void write (OutputStream ostream, LogStream logStream)
    {
        throw new MARSHAL();
    }

}
