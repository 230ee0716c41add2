/*
 * Marshals SubsystemId, an alias of IDL string, between Java String, Any values and streams;
 * insert tags the Any with the alias TypeCode before writing, and extract verifies that TypeCode
 * before reading.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class SubsystemIdHelper
{
    private static TypeCode _type;
	
	
	public SubsystemIdHelper ()
    {
	}
	public static ORB _orb()
    {
		return ORB.init();
	}
	public static String extract (Any any)
    {
		// equivalent resolves the alias, so an Any carrying a plain string TypeCode is accepted
		// too.
		if (!any.type().equivalent(type()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id()
    {
		return "IDL:iona.com/IT_Logging/SubsystemId:1.0";
	}

	public static void insert (Any any, String s)
    {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static String read (InputStream istream)
    {
		return istream.read_string();
	}

	public static TypeCode type()
    {
		// Built lazily on first use and cached in _type, so later calls reuse the same alias
		// TypeCode created through the singleton ORB that ORB.init() returns.
		if (_type == null)
        {
			TypeCode type = _orb().get_primitive_tc(TCKind.tk_string);
			_type =
			_orb().create_alias_tc("IDL:iona.com/IT_Logging/SubsystemId:1.0","SubsystemId",type);
		}
		return _type;
	}

	public static void write (OutputStream ostream, String s)
    {
		ostream.write_string(s);
	}
}
