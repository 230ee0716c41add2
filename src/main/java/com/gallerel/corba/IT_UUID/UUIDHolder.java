/*
 * Streamable wrapper for one UUID byte array, handing its work to UUIDHelper.
 */
package com.gallerel.corba.IT_UUID;

public final class UUIDHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Used for inout passing: _write sends this array, and _read replaces it with the array
	 * received.
	 */
	public byte[] value;

	public UUIDHolder ()
	{
	}

	public UUIDHolder
	(
		byte[] __value
	)
	{
		value = __value;
	}

	public void _read (final org.omg.CORBA.portable.InputStream __in)
	{
		value = com.gallerel.corba.IT_UUID.UUIDHelper.read (__in);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.gallerel.corba.IT_UUID.UUIDHelper.type ();
	}

	public void _write (final org.omg.CORBA.portable.OutputStream __out)
	{
		com.gallerel.corba.IT_UUID.UUIDHelper.write (__out, value);
	}
}
