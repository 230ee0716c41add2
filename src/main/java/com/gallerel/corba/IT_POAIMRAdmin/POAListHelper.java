/*
 * Marshals an array of POA references as a counted sequence. write sends the length as an unsigned
 * long, followed by each reference through POAHelper. read rebuilds an array of that length and
 * narrows each reference in turn. type() aliases an unbounded sequence of the POA interface
 * typecode as POAList.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class POAListHelper {
	private static TypeCode _type = null;

	public static ORB _orb() {
		return ORB.init();
	}

	public static POA[] extract(Any any) {
		if (!any.type().equivalent(type()))
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:iona.com/IT_POAIMRAdmin/POAList:1.0";
	}

	public static void insert(Any any, POA[] s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static POA[] read(InputStream _in) {
		final int _len0 = _in.read_ulong();
		final POA[] _l_result = new POA[_len0];
		for (int _i0 = 0; _i0 < _l_result.length; ++_i0) {
			// Each element goes through POAHelper.narrow, so a reference that fails the _is_a
			// check raises BAD_PARAM and ends the whole read.
			_l_result[_i0] = POAHelper.read(_in);
		}
		return _l_result;
	}

	public static TypeCode type() {
		if (_type == null) {
			TypeCode _tmp = POAHelper.type();
			TypeCode _tmp2 = _orb().create_sequence_tc(0, _tmp);
			_type = _orb().create_alias_tc("IDL:iona.com/IT_POAIMRAdmin/POAList:1.0", "POAList", _tmp2);
		}
		return _type;
	}

	public static void write(OutputStream _out, POA[] s) {
		_out.write_ulong(s.length);
		for (int _i0 = 0; _i0 < s.length; ++_i0) {
			POAHelper.write(_out, s[_i0]);
		}
	}
}
