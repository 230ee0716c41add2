/*
 * Marshals a UUID as a ulong length followed by that many raw octets; in Java it is a byte[] alias
 * of an octet sequence. type() builds the alias TypeCode once, over an unbounded octet sequence.
 * insert and extract wrap write and read around an Any.
 */
package com.gallerel.corba.IT_UUID;

public class UUIDHelper
{
	/**
	 * Cached alias TypeCode, null until first requested.
	 */
	private static org.omg.CORBA.TypeCode		_type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init ();
	}

	public static byte[] extract
	(
		org.omg.CORBA.Any	__a
	)
	{
		// Uses equivalent, which ignores alias layers, so an Any typed as a plain octet sequence
		// is also accepted.
		if (!__a.type ().equivalent (type ()))
		{
			throw new org.omg.CORBA.BAD_TYPECODE
			(
				"Error inserting/extracting value from typecode."
			);
		}

		return read  (__a.create_input_stream ());
	}

	public static java.lang.String id ()
	{
		return "IDL:iona.com/IT_UUID/UUID:1.0";
	}

	public static void insert
	(
		org.omg.CORBA.Any	__a,
		byte[]	__value
	)
	{
		__a.type (type ());
		write    (__a.create_output_stream (), __value);
	}

	public static byte[] read
	(
		org.omg.CORBA.portable.InputStream	__in
	)
	{
		byte[] __value;

		// The ulong prefix sizes the array. For a 3-byte value the stream holds 3 and then the
		// three octets, which fill the array in one call.
		__value = new byte[(int)__in.read_ulong ()];
		__in.read_octet_array (__value, 0, 0 + __value.length);

		return __value;
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.TypeCode __t1;
			org.omg.CORBA.TypeCode __t2;

			__t2 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
			// Bound 0 makes the sequence unbounded.
			__t1 = _orb ().create_sequence_tc (0, __t2);

			_type = _orb ().create_alias_tc ("IDL:iona.com/IT_UUID/UUID:1.0",
							 "UUID", __t1);
		}
	
		return _type;
	}

	public static void write
	(
		org.omg.CORBA.portable.OutputStream	__out,
		byte[]	__value
	)
	{
		// Length first, then the bytes, in the order read expects them.
		__out.write_ulong (__value.length);
		__out.write_octet_array (__value, 0, __value.length);
	}
}
