package com.gallerel.corba.IT_UUID;

/**
 * Streamable wrapper for a Uuid_Factory reference, with all work done by Uuid_FactoryHelper.
 */
public final class Uuid_FactoryHolder
	implements org.omg.CORBA.portable.Streamable
{
	public com.gallerel.corba.IT_UUID.Uuid_Factory value;

	public Uuid_FactoryHolder ()
	{
	}

	public Uuid_FactoryHolder
	(
		com.gallerel.corba.IT_UUID.Uuid_Factory __value
	)
	{
		value = __value;
	}

	public void _read (final org.omg.CORBA.portable.InputStream __in)
	{
		// Reads through the helper, so value becomes a narrowed reference or null.
		value = com.gallerel.corba.IT_UUID.Uuid_FactoryHelper.read (__in);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.gallerel.corba.IT_UUID.Uuid_FactoryHelper.type ();
	}

	public void _write (final org.omg.CORBA.portable.OutputStream __out)
	{
		// Writes only the object reference held in value.
		com.gallerel.corba.IT_UUID.Uuid_FactoryHelper.write (__out, value);
	}
}
