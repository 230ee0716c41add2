/*
 * Moves CANNOT_CREATE_UUID between CORBA streams and Any values, and supplies its TypeCode. insert
 * and extract call write and read. The stub's error path uses read on the exception stream of a
 * reply. type() is built on the first call and cached.
 */
package com.gallerel.corba.IT_UUID;

public class CANNOT_CREATE_UUIDHelper
{
	/**
	 * Cached exception TypeCode; stays null until type() is first called.
	 */
	private static org.omg.CORBA.TypeCode		_type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init ();
	}

	public static com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID extract
	(
		org.omg.CORBA.Any	__a
	)
	{
		// An exact match via equal is required; any other TypeCode raises BAD_TYPECODE.
		if (!__a.type ().equal (type ()))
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
		return "IDL:iona.com/IT_UUID/CANNOT_CREATE_UUID:1.0";
	}

	public static void insert
	(
		org.omg.CORBA.Any					__a,
		com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID	__value
	)
	{
		__a.type (type ());
		write    (__a.create_output_stream (), __value);
	}

	public static com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID read
	(
		org.omg.CORBA.portable.InputStream	__in
	)
	{
		// Skips the repository ID written by write; nothing else is encoded, since the exception
		// has no fields.
		__in.read_string ();

		return new com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID ();
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.StructMember[] __m = new org.omg.CORBA.StructMember[0];

			_type = _orb ().create_exception_tc (id (),
							 "CANNOT_CREATE_UUID",
							 __m);
		}
	
		return _type;
	}

	public static void write
	(
		org.omg.CORBA.portable.OutputStream	__out,
		com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID	__value
	)
	{
		// The repository ID is the complete encoding of this exception.
		__out.write_string (id ());
	}
}
