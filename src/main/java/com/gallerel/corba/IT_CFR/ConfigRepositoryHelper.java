/*
 * Converts ConfigRepository object references to and from streams and Anys: write sends the
 * reference with write_Object, and read takes it back with read_Object and passes it through
 * narrow to get a typed ConfigRepository. The interface TypeCode is created once and cached.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ConfigRepositoryHelper
{
	private static TypeCode _type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static ConfigRepository extract (final org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
		   throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id () {
		return "IDL:IT_CFR/ConfigRepository:1.0";
	}

	public static void insert (final org.omg.CORBA.Any any, final ConfigRepository value) {
		any.type(type());
		write(any.create_output_stream(),value);
	}

	/**
	 * A local implementation is returned as is; otherwise _is_a asks whether the object supports
	 * this repository id, and if so a new _ConfigRepositoryStub shares its delegate so calls reach
	 * the same target.
	 */
	public static ConfigRepository narrow (final org.omg.CORBA.Object value)
		throws org.omg.CORBA.BAD_PARAM
	{
		if (value == null) return null;
		else if (value instanceof ConfigRepository) return (ConfigRepository)value;
		else if (value._is_a(id())) {
			final _ConfigRepositoryStub stub = new _ConfigRepositoryStub();
			stub._set_delegate(((ObjectImpl)value)._get_delegate());
			return stub;
		}

		else {
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	public static ConfigRepository read (final InputStream _in) {
		return narrow(_in.read_Object());
	}

	public static TypeCode type () {
		if (_type == null) {
			_type = _orb().create_interface_tc(id(),"ConfigRepository");
		}
		return _type;
	}

	public static void write (final OutputStream _out, final ConfigRepository value) {
		_out.write_Object(value);
	}

}
