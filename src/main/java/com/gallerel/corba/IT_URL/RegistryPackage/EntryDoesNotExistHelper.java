/*
 * Moves the fieldless EntryDoesNotExist exception between CORBA streams, Any values and its
 * TypeCode. insert and extract wrap write and read around an Any. type() builds the exception
 * TypeCode on first use and keeps it in a static field for later calls.
 */
package com.gallerel.corba.IT_URL.RegistryPackage;

public class EntryDoesNotExistHelper
{
	/**
	 * Null until type() first runs, then reused.
	 */
	private static org.omg.CORBA.TypeCode		_type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init ();
	}

	public static com.gallerel.corba.IT_URL.RegistryPackage.EntryDoesNotExist extract
	(
		org.omg.CORBA.Any	__a
	)
	{
		// equal demands this exact exception TypeCode; anything else raises BAD_TYPECODE and
		// leaves the Any unread.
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
		return "IDL:iona.com/IT_URL/Registry/EntryDoesNotExist:1.0";
	}

	public static void insert
	(
		org.omg.CORBA.Any					__a,
		com.gallerel.corba.IT_URL.RegistryPackage.EntryDoesNotExist	__value
	)
	{
		__a.type (type ());
		write    (__a.create_output_stream (), __value);
	}

	public static com.gallerel.corba.IT_URL.RegistryPackage.EntryDoesNotExist read
	(
		org.omg.CORBA.portable.InputStream	__in
	)
	{
		// Consumes the repository ID that write emits; no other data follows, because the
		// exception has no fields.
		__in.read_string ();

		return new com.gallerel.corba.IT_URL.RegistryPackage.EntryDoesNotExist ();
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.StructMember[] __m = new org.omg.CORBA.StructMember[0];

			// The zero-length member array declares an exception TypeCode without members.
			_type = _orb ().create_exception_tc (id (),
							 "EntryDoesNotExist",
							 __m);
		}
	
		return _type;
	}

	public static void write
	(
		org.omg.CORBA.portable.OutputStream	__out,
		com.gallerel.corba.IT_URL.RegistryPackage.EntryDoesNotExist	__value
	)
	{
		__out.write_string (id ());
	}
}
