/*
 * Streamable wrapper around one EntryDoesNotExist; every read, write and TypeCode request is
 * passed to EntryDoesNotExistHelper.
 */
package com.gallerel.corba.IT_URL.RegistryPackage;

public final class EntryDoesNotExistHolder
	implements org.omg.CORBA.portable.Streamable
{
	public com.gallerel.corba.IT_URL.RegistryPackage.EntryDoesNotExist value;

	public EntryDoesNotExistHolder ()
	{
	}

	public EntryDoesNotExistHolder
	(
		com.gallerel.corba.IT_URL.RegistryPackage.EntryDoesNotExist __value
	)
	{
		value = __value;
	}

	public void _read (final org.omg.CORBA.portable.InputStream __in)
	{
		// Assigns a newly built exception instead of updating the old one.
		value = com.gallerel.corba.IT_URL.RegistryPackage.EntryDoesNotExistHelper.read (__in);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.gallerel.corba.IT_URL.RegistryPackage.EntryDoesNotExistHelper.type ();
	}

	public void _write (final org.omg.CORBA.portable.OutputStream __out)
	{
		// Only the repository ID goes out; the contents of value do not affect the output.
		com.gallerel.corba.IT_URL.RegistryPackage.EntryDoesNotExistHelper.write (__out, value);
	}
}
