/*
 * Supplies the static marshalling support for the ThreadContext interface: a cached interface
 * TypeCode, Any insert and extract, and narrowing. Both read and write throw MARSHAL, so neither
 * extract nor insert can complete, and a ThreadContext never crosses a stream through this class.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ThreadContextHelper
{
	private static TypeCode _type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static ThreadContext extract (final org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
		   throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id () {
		return "IDL:iona.com/IT_Binding/ThreadContext:1.0";
	}

	public static void insert (final org.omg.CORBA.Any any, final ThreadContext value) {
		any.type(type());
		write(any.create_output_stream(),value);
	}

	/**
	 * Only null or an object that already implements ThreadContext locally is accepted; there is
	 * no stub path, so any other reference gets BAD_PARAM.
	 */
	public static ThreadContext narrow (final org.omg.CORBA.Object value)
		throws org.omg.CORBA.BAD_PARAM
	{
		if (value == null) return null;
		else if (value instanceof ThreadContext) return (ThreadContext)value;
		else {
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	public static ThreadContext read (final InputStream _in) {
		throw new org.omg.CORBA.MARSHAL();
	}

	public static TypeCode type () {
		if (_type == null) {
			_type = _orb().create_interface_tc(id(),"ThreadContext");
		}
		return _type;
	}

	public static void write (final OutputStream _out, final ThreadContext value) {
		throw new org.omg.CORBA.MARSHAL();
	}

}
