/*
 * Treats a POAId as an alias of the standard octet sequence. read and write delegate to
 * OctetSeqHelper, so on the wire a POAId is just a byte[]. type() wraps the octet-sequence
 * typecode in an alias named POAId and caches it.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OctetSeqHelper;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class POAIdHelper {
	private static TypeCode _type = null;

	public static ORB _orb() {
		return ORB.init();
	}

	public static byte[] extract(Any any) {
		// Uses equivalent rather than equal, so an Any whose typecode differs only by alias naming
		// is still accepted.
		if (!any.type().equivalent(type()))
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:iona.com/IT_POAIMRAdmin/POAId:1.0";
	}

	public static void insert(Any any, byte[] s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static byte[] read(InputStream istream) {
		return OctetSeqHelper.read(istream);
	}

	public static TypeCode type() {
		if (_type == null) {
			final TypeCode tmp = OctetSeqHelper.type();
			_type = _orb().create_alias_tc("IDL:iona.com/IT_POAIMRAdmin/POAId:1.0", "POAId", tmp);
		}
		return _type;
	}

	public static void write(OutputStream ostream, byte[] s) {
		OctetSeqHelper.write(ostream, s);
	}
}
