package com.gallerel.corba.IT_UUID;

/**
 * Operations implemented by local servants and called by the stub.
 */
public abstract interface Uuid_FactoryOperations
{
	/** This operation returns one UUID to the caller. */
	public void create
	(
		/* [inout] */ final com.gallerel.corba.IT_UUID.UUIDHolder	uuid
	) throws
		com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID;

	/** This operation returns a sequence of UUIDs to the caller, */
	/** up to 65535 UUIDs at a time */
	public void create_batch
	(
		final short	count,
		/* [inout] */ final com.gallerel.corba.IT_UUID.UUIDSeqHolder	uuids
	) throws
		com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID;
}
