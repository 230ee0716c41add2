/*
 * Handles VoidStar, an IDL native type carried as a plain Java Object; it yields a cached native
 * TypeCode, but read and write throw MARSHAL, so such values cannot enter or leave a stream or an
 * Any.
 */
package com.gallerel.corba.IT_Binding.ThreadContextPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class VoidStarHelper
{
	private static TypeCode _type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init();
	}

	/**
	 * The TypeCode check runs first, so a mismatched Any gets BAD_TYPECODE rather than MARSHAL.
	 */
	public static Object extract (final org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
		   throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id () {
		return "IDL:iona.com/IT_Binding/ThreadContext/VoidStar:1.0";
	}

	public static void insert (final org.omg.CORBA.Any any, final Object value) {
		any.type(type());
		write(any.create_output_stream(),value);
	}

	public static Object read (final InputStream _in) {
		throw new org.omg.CORBA.MARSHAL();
	}

	public static TypeCode type () {
		if (_type == null) {
			_type = _orb().create_native_tc(id(),"VoidStar");
		}
		return _type;
	}

	public static void write (final OutputStream _out, final Object value) {
		throw new org.omg.CORBA.MARSHAL();
	}

}
