/*
 * A CORBA user exception with no fields, whose repository ID comes from its helper.
 */
package com.gallerel.corba.IT_URL.RegistryPackage;

import org.omg.CORBA.UserException;

public final class EntryAlreadyExists
	extends UserException
{
	public EntryAlreadyExists ()
	{
		super (EntryAlreadyExistsHelper.id ());
	}
}
