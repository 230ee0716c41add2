/*
 * A CORBA user exception with no fields; its repository ID is taken from its helper.
 */
package com.gallerel.corba.IT_URL.RegistryPackage;

import org.omg.CORBA.UserException;

public final class EntryDoesNotExist
	extends UserException
{
	public EntryDoesNotExist ()
	{
		super (EntryDoesNotExistHelper.id ());
	}
}
