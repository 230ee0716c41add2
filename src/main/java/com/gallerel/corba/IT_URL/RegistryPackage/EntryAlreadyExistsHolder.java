/*
 * Wraps one EntryAlreadyExists so it can be passed where a Streamable is needed, handing reading,
 * writing and the TypeCode to EntryAlreadyExistsHelper.
 */
package com.gallerel.corba.IT_URL.RegistryPackage;

public final class EntryAlreadyExistsHolder
	implements org.omg.CORBA.portable.Streamable
{
	public com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExists value;

	public EntryAlreadyExistsHolder ()
	{
	}

	public EntryAlreadyExistsHolder
	(
		com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExists __value
	)
	{
		value = __value;
	}

	public void _read (final org.omg.CORBA.portable.InputStream __in)
	{
		// Replaces value with a new instance built from the stream rather than filling the
		// existing one.
		value = com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExistsHelper.read (__in);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExistsHelper.type ();
	}

	public void _write (final org.omg.CORBA.portable.OutputStream __out)
	{
		// Writes only the repository ID, so the state of value does not change the bytes sent.
		com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExistsHelper.write (__out, value);
	}
}
