/*
 * Streams a list of POA ids as a length-prefixed sequence. write puts the element count as an
 * unsigned long and then each id through POAIdHelper, and read mirrors that order. type() builds
 * an unbounded sequence of the POAId typecode and aliases it as POAIdList.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class POAIdListHelper {
	private static TypeCode _type = null;

	public static ORB _orb() {
		return ORB.init();
	}

	public static byte[][] extract(Any any) {
		if (!any.type().equivalent(type()))
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:iona.com/IT_POAIMRAdmin/POAIdList:1.0";
	}

	public static void insert(Any any, byte[][] s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static byte[][] read(InputStream _in) {
		// The count comes from the stream; for example, 2 followed by two octet sequences yields a
		// byte[2][] with both slots filled.
		final int _len0 = _in.read_ulong();
		final byte[][] _l_result = new byte[_len0][];
		for (int _i0 = 0; _i0 < _l_result.length; ++_i0) {
			_l_result[_i0] = POAIdHelper.read(_in);
		}
		return _l_result;
	}

	public static TypeCode type() {
		if (_type == null) {
			TypeCode _tmp = POAIdHelper.type();
			// A bound of 0 makes the sequence unbounded.
			TypeCode _tmp2 = _orb().create_sequence_tc(0, _tmp);
			_type = _orb().create_alias_tc(
					"IDL:iona.com/IT_POAIMRAdmin/POAIdList:1.0", "POAIdList",
					_tmp2);
		}
		return _type;
	}

	public static void write(OutputStream _out, byte[][] s) {
		_out.write_ulong(s.length);
		for (int _i0 = 0; _i0 < s.length; ++_i0) {
			POAIdHelper.write(_out, s[_i0]);
		}
	}
}
