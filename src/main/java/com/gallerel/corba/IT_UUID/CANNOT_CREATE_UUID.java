/*
 * A fieldless CORBA user exception that the UUID factory stub rebuilds and throws when a reply
 * carries its ID.
 */
package com.gallerel.corba.IT_UUID;

import org.omg.CORBA.UserException;

public final class CANNOT_CREATE_UUID
	extends UserException
{
	public CANNOT_CREATE_UUID ()
	{
		super (CANNOT_CREATE_UUIDHelper.id ());
	}
}
