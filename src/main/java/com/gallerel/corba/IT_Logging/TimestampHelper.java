/*
 * Marshals Timestamp, an alias of IDL unsigned long, between Java int, Any values and streams,
 * reusing one alias TypeCode that type() builds on its first call.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class TimestampHelper
{
    private static TypeCode _type;
	
	
	public TimestampHelper ()
    {
	}
	public static ORB _orb()
    {
		return ORB.init();
	}
	public static int extract (Any any)
    {
		// equivalent looks through the alias, so an Any holding a plain ulong also passes.
		if (!any.type().equivalent(type()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id()
    {
		return "IDL:iona.com/IT_Logging/Timestamp:1.0";
	}

	public static void insert (Any any, int ul)
    {
		any.type(type());
		write(any.create_output_stream(), ul);
	}

	public static int read (InputStream istream)
    {
		// The unsigned value is held in a signed int: wire values above 2147483647 read as
		// negative, so 2147483648 becomes -2147483648.
		return istream.read_ulong();
	}

	public static TypeCode type()
    {
		if (_type == null)
        {
			TypeCode type = _orb().get_primitive_tc(TCKind.tk_ulong);
			_type =
			_orb().create_alias_tc("IDL:iona.com/IT_Logging/Timestamp:1.0","Timestamp",type);
		}
		return _type;
	}

	public static void write (OutputStream ostream, int ul)
    {
		ostream.write_ulong(ul);
	}
}
