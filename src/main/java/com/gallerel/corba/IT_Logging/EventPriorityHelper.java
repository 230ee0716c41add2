/*
 * Marshals EventPriority, an alias of IDL unsigned short, between Java short, Any values and
 * streams, with the alias TypeCode built once and cached in _type.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class EventPriorityHelper
{
    private static TypeCode _type;
	
	
	public EventPriorityHelper ()
    {
	}
	public static ORB _orb()
    {
		return ORB.init();
	}
	public static short extract (Any any)
    {
		// equivalent resolves the alias, so an Any with a bare ushort TypeCode also passes.
		if (!any.type().equivalent(type()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id()
    {
		return "IDL:iona.com/IT_Logging/EventPriority:1.0";
	}

	public static void insert (Any any, short us)
    {
		any.type(type());
		write(any.create_output_stream(), us);
	}

	public static short read (InputStream istream)
    {
		// Unsigned short lands in a signed short: 65535 reads as -1, while priority values such as
		// 255 or 64 come through unchanged.
		return istream.read_ushort();
	}

	public static TypeCode type()
    {
		if (_type == null)
        {
			TypeCode type = _orb().get_primitive_tc(TCKind.tk_ushort);
			_type =
			_orb().create_alias_tc("IDL:iona.com/IT_Logging/EventPriority:1.0","EventPriority",type);
		}
		return _type;
	}

	public static void write (OutputStream ostream, short us)
    {
		ostream.write_ushort(us);
	}
}
