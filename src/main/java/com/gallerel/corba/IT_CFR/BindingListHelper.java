/*
 * Marshals BindingList, an alias of an unbounded sequence of Binding, as an unsigned long count
 * followed by each Binding in array order. The TypeCode wraps BindingHelper's struct TypeCode in a
 * sequence with bound 0, meaning unbounded, then in an alias.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class BindingListHelper
{
	private static TypeCode _type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static Binding[] extract (final org.omg.CORBA.Any any) {
		if (!any.type().equivalent(type()))
		   throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id () {
		return "IDL:IT_CFR/BindingList:1.0";
	}

	public static void insert (final org.omg.CORBA.Any any, final Binding[] value) {
		any.type(type());
		write(any.create_output_stream(),value);
	}

	public static Binding[] read (final InputStream _in) {
		// A count of 3 reads three Bindings and 0 gives an empty array; a count above
		// Integer.MAX_VALUE arrives negative and the allocation throws NegativeArraySizeException.
		final int _len = _in.read_ulong();
		final Binding[] value = new Binding[_len];
		for (int _cx=0; _cx< _len; _cx++) {
			value[_cx] = BindingHelper.read(_in);
		}
		return value;
	}

	public static TypeCode type () {
		if (_type == null) {
			final TypeCode _field = BindingHelper.type();
			final TypeCode _value = _orb().create_sequence_tc(0,_field);
			_type = _orb().create_alias_tc(id(),"BindingList",_value);
		}
		return _type;
	}

	public static void write (final OutputStream _out, final Binding[] value) {
		_out.write_ulong(value.length);
		for (int _cx=0; _cx<value.length; _cx++) {
			BindingHelper.write(_out,value[_cx]);
		}
	}

}
