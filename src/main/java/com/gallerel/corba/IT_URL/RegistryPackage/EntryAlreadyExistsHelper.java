/*
 * Converts the fieldless EntryAlreadyExists exception to and from CORBA streams and Any values,
 * and builds its TypeCode. insert and extract go through write and read. Both depend on type(),
 * which is built once and cached in a static field.
 */
package com.gallerel.corba.IT_URL.RegistryPackage;

public class EntryAlreadyExistsHelper
{
	/**
	 * Cached TypeCode; null until the first call to type().
	 */
	private static org.omg.CORBA.TypeCode		_type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init ();
	}

	public static com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExists extract
	(
		org.omg.CORBA.Any	__a
	)
	{
		// Uses equal, so the Any must carry exactly this exception's TypeCode; a mismatch raises
		// BAD_TYPECODE before any bytes are read.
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
		return "IDL:iona.com/IT_URL/Registry/EntryAlreadyExists:1.0";
	}

	public static void insert
	(
		org.omg.CORBA.Any					__a,
		com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExists	__value
	)
	{
		__a.type (type ());
		write    (__a.create_output_stream (), __value);
	}

	public static com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExists read
	(
		org.omg.CORBA.portable.InputStream	__in
	)
	{
		// The whole encoding is the repository ID that write puts out. It is read and dropped
		// because the exception has no fields to fill.
		__in.read_string ();

		return new com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExists ();
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.StructMember[] __m = new org.omg.CORBA.StructMember[0];

			// An empty member array gives an exception TypeCode with zero members.
			_type = _orb ().create_exception_tc (id (),
							 "EntryAlreadyExists",
							 __m);
		}
	
		return _type;
	}

	public static void write
	(
		org.omg.CORBA.portable.OutputStream	__out,
		com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExists	__value
	)
	{
		__out.write_string (id ());
	}
}
