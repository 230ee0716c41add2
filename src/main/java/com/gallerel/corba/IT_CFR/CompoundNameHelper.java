/*
 * Marshals CompoundName, an alias of an unbounded sequence of strings, as an unsigned long count
 * followed by each string in order, and caches the alias-over-sequence TypeCode built on first
 * call.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CompoundNameHelper
{
	private static TypeCode _type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String[] extract (final org.omg.CORBA.Any any) {
		if (!any.type().equivalent(type()))
		   throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id () {
		return "IDL:IT_CFR/CompoundName:1.0";
	}

	public static void insert (final org.omg.CORBA.Any any, final String[] value) {
		any.type(type());
		write(any.create_output_stream(),value);
	}

	public static String[] read (final InputStream _in) {
		// For the names a, b, c the stream holds count 3 then the three strings, and read rebuilds
		// a three-element array; count 0 gives an empty array.
		final int _len = _in.read_ulong();
		final String[] value = new String[_len];
		for (int _cx=0; _cx< _len; _cx++) {
			value[_cx] = _in.read_string();
		}
		return value;
	}

	public static TypeCode type () {
		if (_type == null) {
			final TypeCode _field = _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string);
			final TypeCode _value = _orb().create_sequence_tc(0,_field);
			_type = _orb().create_alias_tc(id(),"CompoundName",_value);
		}
		return _type;
	}

	public static void write (final OutputStream _out, final String[] value) {
		// A null array fails at value.length before anything is written.
		_out.write_ulong(value.length);
		for (int _cx=0; _cx<value.length; _cx++) {
			_out.write_string(value[_cx]);
		}
	}

}
