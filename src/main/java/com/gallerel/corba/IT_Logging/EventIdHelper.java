/*
 * Marshals the EventId IDL type, an alias of unsigned long, between Java int, CORBA Any values and
 * streams; insert and extract both rely on the alias TypeCode that type() builds lazily.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class EventIdHelper
{
    private static TypeCode _type;
	
	
	public EventIdHelper ()
    {
	}
	public static ORB _orb()
    {
		return ORB.init();
	}
	public static int extract (Any any)
    {
		if (!any.type().equivalent(type()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id()
    {
		return "IDL:iona.com/IT_Logging/EventId:1.0";
	}

	public static void insert (Any any, int ul)
    {
		any.type(type());
		write(any.create_output_stream(), ul);
	}

	/**
	 * IDL unsigned long is read into a signed int, so 4294967295 on the wire comes back as -1, and
	 * callers must treat the bits as unsigned.
	 */
	public static int read (InputStream istream)
    {
		return istream.read_ulong();
	}

	public static TypeCode type()
    {
		if (_type == null)
        {
			TypeCode type = _orb().get_primitive_tc(TCKind.tk_ulong);
			_type = _orb().create_alias_tc("IDL:iona.com/IT_Logging/EventId:1.0","EventId",type);
		}
		return _type;
	}

	public static void write (OutputStream ostream, int ul)
    {
		ostream.write_ulong(ul);
	}
}
