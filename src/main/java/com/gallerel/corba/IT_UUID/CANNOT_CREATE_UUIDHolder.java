/*
 * Holds one CANNOT_CREATE_UUID for Streamable use, with all work done by CANNOT_CREATE_UUIDHelper.
 */
package com.gallerel.corba.IT_UUID;

public final class CANNOT_CREATE_UUIDHolder
	implements org.omg.CORBA.portable.Streamable
{
	public com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID value;

	public CANNOT_CREATE_UUIDHolder ()
	{
	}

	public CANNOT_CREATE_UUIDHolder
	(
		com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID __value
	)
	{
		value = __value;
	}

	public void _read (final org.omg.CORBA.portable.InputStream __in)
	{
		// Replaces value with a new instance read from the stream.
		value = com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUIDHelper.read (__in);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUIDHelper.type ();
	}

	public void _write (final org.omg.CORBA.portable.OutputStream __out)
	{
		// Writes only the repository ID, whatever value holds.
		com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUIDHelper.write (__out, value);
	}
}
