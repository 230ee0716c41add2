/*
 * Marshals GroupList, an unbounded sequence of GroupId strings, as a ulong count followed by each
 * element written through GroupIdHelper; insert and extract carry that same encoding inside an
 * Any.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
 *	Generated from IDL alias "GroupList"
 */

public class GroupListHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public static void insert (org.omg.CORBA.Any any, String[] s)
	{
		any.type (type ());
		write (any.create_output_stream (), s);
	}

	public static String[] extract (org.omg.CORBA.Any any)
	{
		if (!any.type ().equivalent (type ()))
			throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (any.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.TypeCode _base_type = GroupIdHelper.type ();
			// A bound of 0 makes the sequence unbounded; the result is then wrapped in the
			// GroupList alias.
			_base_type = _orb().create_sequence_tc
			(0, _base_type);
			_type = _orb().create_alias_tc (id (), "GroupList", _base_type);
		}
		return _type;
	}

	public static String[] read (org.omg.CORBA.portable.InputStream istream)
	{
		String _result[];
		// The count prefix sizes the array, so elements must follow in the same order write emits
		// them.
		int _l_result11 = istream.read_ulong();
		_result = new String[_l_result11];
		for (int i=0; i<_result.length; ++i)
		{
			_result[i] = GroupIdHelper.read(istream);
		}

		return _result;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] s)
	{
		// For example {"g1", "g2"} goes out as ulong 2, then "g1", then "g2"; an empty array sends
		// just 0.
		ostream.write_ulong(s.length);
		for (int i=0; i<s.length; ++i)
		{
			GroupIdHelper.write(ostream, s[i]);
		}

	}
	public static String id ()
	{
		return "IDL:iona.com/IT_LoadBalancing/GroupList:1.0";
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
}
