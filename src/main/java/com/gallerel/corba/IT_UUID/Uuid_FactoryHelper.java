/*
 * Converts Uuid_Factory object references to and from streams and Any values, and narrows a
 * generic CORBA Object to this interface. read passes every decoded reference through narrow. The
 * result is therefore null, an object already typed as Uuid_Factory, or a new _Uuid_FactoryStub.
 * Any other reference raises BAD_PARAM.
 */
package com.gallerel.corba.IT_UUID;

public class Uuid_FactoryHelper
{
	/**
	 * Cached interface TypeCode, created on first use.
	 */
	private static org.omg.CORBA.TypeCode		_type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init ();
	}

	public static com.gallerel.corba.IT_UUID.Uuid_Factory extract
	(
		org.omg.CORBA.Any	__a
	)
	{
		// equal requires exactly this interface TypeCode; a mismatch raises BAD_TYPECODE.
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
		return "IDL:iona.com/IT_UUID/Uuid_Factory:1.0";
	}

	public static void insert
	(
		org.omg.CORBA.Any					__a,
		com.gallerel.corba.IT_UUID.Uuid_Factory	__value
	)
	{
		__a.type (type ());
		write    (__a.create_output_stream (), __value);
	}

	public static com.gallerel.corba.IT_UUID.Uuid_Factory narrow
	(
		org.omg.CORBA.Object	__obj
	)
	throws org.omg.CORBA.BAD_PARAM
	{
		// Null maps to null, and a reference that already implements Uuid_Factory is returned as
		// is, without asking the remote side.
		if (__obj == null)
			return null;
		else
		if (__obj instanceof com.gallerel.corba.IT_UUID.Uuid_Factory)
			return (com.gallerel.corba.IT_UUID.Uuid_Factory)__obj;
		else
		if (__obj._is_a (id ()))
		{
			com.gallerel.corba.IT_UUID._Uuid_FactoryStub	__stub = new com.gallerel.corba.IT_UUID._Uuid_FactoryStub ();

			__stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)__obj)._get_delegate ());

			return __stub;
		}

		// Reached only when _is_a reports that the object does not support this repository ID.
		throw new org.omg.CORBA.BAD_PARAM ();
	}

	public static com.gallerel.corba.IT_UUID.Uuid_Factory read
	(
		org.omg.CORBA.portable.InputStream	__in
	)
	{
		// Decoded references are narrowed immediately, so callers get a typed stub or null.
		return narrow (__in.read_Object ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
			_type = _orb ().create_interface_tc (id (), "Uuid_Factory");
		return _type;
	}

	public static void write
	(
		org.omg.CORBA.portable.OutputStream			__out,
		com.gallerel.corba.IT_UUID.Uuid_Factory					__value
	)
	{
		// Writes the reference itself; the target object is not copied.
		__out.write_Object (__value);
	}
}
