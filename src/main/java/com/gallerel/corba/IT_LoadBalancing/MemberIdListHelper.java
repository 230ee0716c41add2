/*
 * Marshals MemberIdList, an unbounded sequence of MemberId strings, as a ulong count followed by
 * each element through MemberIdHelper; insert and extract carry that encoding inside an Any.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
 *	Generated from IDL alias "MemberIdList"
 */

public class MemberIdListHelper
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
			org.omg.CORBA.TypeCode _base_type = MemberIdHelper.type ();
			// A bound of 0 declares the sequence unbounded before it is wrapped in the
			// MemberIdList alias.
			_base_type = _orb().create_sequence_tc
			(0, _base_type);
			_type = _orb().create_alias_tc (id (), "MemberIdList", _base_type);
		}
		return _type;
	}

	public static String[] read (org.omg.CORBA.portable.InputStream istream)
	{
		String _result[];
		// The leading count fixes the array length, so elements are read in the order write
		// emitted them.
		int _l_result13 = istream.read_ulong();
		_result = new String[_l_result13];
		for (int i=0; i<_result.length; ++i)
		{
			_result[i] = MemberIdHelper.read(istream);
		}

		return _result;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] s)
	{
		// For example {"m1"} is sent as ulong 1 followed by "m1"; an empty array sends just 0.
		ostream.write_ulong(s.length);
		for (int i=0; i<s.length; ++i)
		{
			MemberIdHelper.write(ostream, s[i]);
		}

	}
	public static String id ()
	{
		return "IDL:iona.com/IT_LoadBalancing/MemberIdList:1.0";
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
}
