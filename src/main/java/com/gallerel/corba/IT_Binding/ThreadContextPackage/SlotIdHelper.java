/*
 * Marshals SlotId, an alias of unsigned short carried in a Java short, and caches the alias
 * TypeCode that type() builds on its first call.
 */
package com.gallerel.corba.IT_Binding.ThreadContextPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class SlotIdHelper
{
	private static TypeCode _type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static short extract (final org.omg.CORBA.Any any) {
		// The equivalent check ignores alias wrapping, so an Any typed as plain tk_ushort passes
		// as well as one typed as SlotId.
		if (!any.type().equivalent(type()))
		   throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id () {
		return "IDL:iona.com/IT_Binding/ThreadContext/SlotId:1.0";
	}

	public static void insert (final org.omg.CORBA.Any any, final short value) {
		any.type(type());
		write(any.create_output_stream(),value);
	}

	/**
	 * Java has no unsigned short, so wire values above 32767 come out negative: 65535 reads as -1,
	 * and write sends -1 back as 65535.
	 */
	public static short read (final InputStream _in) {
		return (short)_in.read_ushort();
	}

	public static TypeCode type () {
		if (_type == null) {
			final TypeCode _base = _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_ushort);
			_type = _orb().create_alias_tc(id(),"SlotId",_base);
		}
		return _type;
	}

	public static void write (final OutputStream _out, final short value) {
		_out.write_ushort(value);
	}

}
