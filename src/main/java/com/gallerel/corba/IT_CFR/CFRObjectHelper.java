/*
 * Marshals CFRObject, an alias of the IDL any type, so values are written and read with write_any
 * and read_any and keep their own embedded TypeCode.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CFRObjectHelper
{
	private static TypeCode _type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static Any extract (final org.omg.CORBA.Any any) {
		// The equivalent check strips aliases, so an Any whose type is plain tk_any passes as well
		// as one typed as CFRObject.
		if (!any.type().equivalent(type()))
		   throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id () {
		return "IDL:IT_CFR/CFRObject:1.0";
	}

	public static void insert (final org.omg.CORBA.Any any, final Any value) {
		any.type(type());
		write(any.create_output_stream(),value);
	}

	public static Any read (final InputStream _in) {
		return _in.read_any();
	}

	public static TypeCode type () {
		if (_type == null) {
			final TypeCode _base = _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_any);
			_type = _orb().create_alias_tc(id(),"CFRObject",_base);
		}
		return _type;
	}

	public static void write (final OutputStream _out, final Any value) {
		_out.write_any(value);
	}

}
