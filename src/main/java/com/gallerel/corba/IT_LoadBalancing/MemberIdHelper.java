/*
 * Marshals the MemberId alias, a plain CORBA string: read and write pass the string straight
 * through the stream, and insert and extract move it through an Any typed with the alias TypeCode.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
 *	Generated from IDL alias "MemberId"
 */

public class MemberIdHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public static void insert (org.omg.CORBA.Any any, String s)
	{
		any.type (type ());
		write (any.create_output_stream (), s);
	}

	public static String extract (org.omg.CORBA.Any any)
	{
		// equivalent looks through aliases, so an Any typed as a bare string or as another string
		// alias also passes this check.
		if (!any.type ().equivalent (type ()))
			throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (any.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.TypeCode _base_type = _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string );
			_type = _orb().create_alias_tc (id (), "MemberId", _base_type);
		}
		return _type;
	}

	public static String read (org.omg.CORBA.portable.InputStream istream)
	{
		return istream.read_string ();
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, String s)
	{
		ostream.write_string (s);
	}
	public static String id ()
	{
		return "IDL:iona.com/IT_LoadBalancing/MemberId:1.0";
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
}
