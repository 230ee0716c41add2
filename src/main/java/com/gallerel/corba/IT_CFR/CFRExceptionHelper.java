/*
 * Marshals CFRException the way CORBA encodes exceptions: the repository id string first, then the
 * single reason member through ErrorTypeHelper. The exception TypeCode is built once from that one
 * member and cached.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CFRExceptionHelper
{
	private static TypeCode _type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static CFRException extract (final org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
		   throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id () {
		return "IDL:IT_CFR/CFRException:1.0";
	}

	public static void insert (final org.omg.CORBA.Any any, final CFRException value) {
		any.type(type());
		write(any.create_output_stream(),value);
	}

	/**
	 * The id is read and discarded, not compared, and the result is built with the no-argument
	 * constructor, so extra message text given to the sender's exception is not carried across.
	 */
	public static CFRException read (final InputStream _in) {
		// skip the repository id written ahead of the members
		_in.read_string();
		final CFRException value = new CFRException();
		value.reason=ErrorTypeHelper.read(_in);
		return value;
	}

	public static TypeCode type () {
		if (_type == null) {
			final StructMember[] _members = new StructMember[1];
			TypeCode _fieldTC;
			_fieldTC = ErrorTypeHelper.type();
			_members[0] = new StructMember("reason",_fieldTC,null);
			_type = _orb().create_exception_tc(id(),"CFRException",_members);
		}
		return _type;
	}

	public static void write (final OutputStream _out, final CFRException value) {
		_out.write_string(id());
		ErrorTypeHelper.write(_out,value.reason);
	}

}
