/*
 * Marshals a sequence of UUIDs, held as byte[][], as a ulong count followed by each element in
 * UUIDHelper's length-prefixed form. type() aliases an unbounded sequence of the UUID TypeCode.
 * Building it therefore also builds and caches UUIDHelper's type.
 */
package com.gallerel.corba.IT_UUID;

public class UUIDSeqHelper
{
	private static org.omg.CORBA.TypeCode		_type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init ();
	}

	public static byte[][] extract
	(
		org.omg.CORBA.Any	__a
	)
	{
		// equivalent ignores aliases, so an Any typed as the bare sequence also passes.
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
		return "IDL:iona.com/IT_UUID/UUIDSeq:1.0";
	}

	public static void insert
	(
		org.omg.CORBA.Any	__a,
		byte[][]	__value
	)
	{
		__a.type (type ());
		write    (__a.create_output_stream (), __value);
	}

	public static byte[][] read
	(
		org.omg.CORBA.portable.InputStream	__in
	)
	{
		byte[][] __value;

		// Only the outer array is allocated here, and each row comes from UUIDHelper.read, so rows
		// can differ in length. Rows of 2 and 3 bytes arrive as 2, then 2, two octets, then 3,
		// three octets.
		__value = new byte[(int)__in.read_ulong ()][];

		for (int __i = 0; __i < __value.length; __i++)
			__value[__i] = com.gallerel.corba.IT_UUID.UUIDHelper.read (__in);
		return __value;
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.TypeCode __t1;
			org.omg.CORBA.TypeCode __t2;

			__t2 = com.gallerel.corba.IT_UUID.UUIDHelper.type ();
			__t1 = _orb ().create_sequence_tc (0, __t2);

			_type = _orb ().create_alias_tc ("IDL:iona.com/IT_UUID/UUIDSeq:1.0",
							 "UUIDSeq", __t1);
		}
	
		return _type;
	}

	public static void write
	(
		org.omg.CORBA.portable.OutputStream	__out,
		byte[][]	__value
	)
	{
		// The outer count goes first so read can size the outer array before any element.
		__out.write_ulong (__value.length);

		for (int __i = 0; __i < __value.length; __i++)
			com.gallerel.corba.IT_UUID.UUIDHelper.write (__out, __value[__i]);
	}
}
