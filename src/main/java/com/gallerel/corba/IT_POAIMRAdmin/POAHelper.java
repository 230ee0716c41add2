/*
 * Marshals POA object references. write and read pass them as plain object references, and narrow
 * turns a generic reference into a POA. type() caches an interface typecode built from the
 * repository id. insert and extract wrap the same stream calls in an Any that is checked against
 * that typecode.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class POAHelper {
	private static TypeCode _type = null;

	public static ORB _orb() {
		return ORB.init();
	}

	public static POA extract(Any any) {
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:iona.com/IT_POAIMRAdmin/POA:1.0";
	}

	public static void insert(Any any, POA s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	/**
	 * Null maps to null and a local POA is returned as is; any other reference becomes a stub or
	 * causes BAD_PARAM.
	 */
	public static POA narrow(org.omg.CORBA.Object obj)
			throws org.omg.CORBA.BAD_PARAM {
		if (obj == null)
			return null;
		if (obj instanceof POA)
			return (POA) obj;
		// _is_a may query the remote object; on success the stub reuses the same delegate, so
		// calls through it reach the same target.
		if (obj._is_a(id())) {
			_POAStub stub = new _POAStub();
			stub._set_delegate(((ObjectImpl) obj)._get_delegate());
			return stub;
		}
		throw new BAD_PARAM();
	}

	public static POA read(InputStream _in) {
		return narrow(_in.read_Object());
	}

	public static TypeCode type() {
		if (_type == null)
			_type = _orb().create_interface_tc(id(), "POA");
		return _type;
	}

	public static void write(OutputStream _out, POA s) {
		_out.write_Object(s);
	}
}
