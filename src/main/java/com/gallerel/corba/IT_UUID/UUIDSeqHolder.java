package com.gallerel.corba.IT_UUID;

/**
 * Streamable wrapper for a UUID sequence that hands reading, writing and its TypeCode to
 * UUIDSeqHelper.
 */
public final class UUIDSeqHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Holds the inout sequence: _write sends it, and _read replaces it with the sequence received.
	 */
	public byte[][] value;

	public UUIDSeqHolder ()
	{
	}

	public UUIDSeqHolder
	(
		byte[][] __value
	)
	{
		value = __value;
	}

	public void _read (final org.omg.CORBA.portable.InputStream __in)
	{
		value = com.gallerel.corba.IT_UUID.UUIDSeqHelper.read (__in);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.gallerel.corba.IT_UUID.UUIDSeqHelper.type ();
	}

	public void _write (final org.omg.CORBA.portable.OutputStream __out)
	{
		com.gallerel.corba.IT_UUID.UUIDSeqHelper.write (__out, value);
	}
}
