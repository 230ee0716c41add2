/*
 * CORBA user exception with one int id field, which defaults to 0. Every constructor gives the
 * superclass the repository id from ObserverNotRegisteredHelper as the message. The two-argument
 * form appends a space and the reason, so the reason "gone" produces the id followed by " gone".
 */
package com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage;

/**
 * Generated from IDL definition of exception "ObserverNotRegistered"
 **/

public final class ObserverNotRegistered extends org.omg.CORBA.UserException
{
	public int id = (int)0;

	public ObserverNotRegistered() {
		super(com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegisteredHelper.id());
	} // ctor

	public ObserverNotRegistered(int _id)	{
		super(com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegisteredHelper.id());
		id = _id;
	} // ctor


	public ObserverNotRegistered(String _reason, int _id) {
		super(com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegisteredHelper.id() + " " + _reason);
		id = _id;
	} // ctor
} // class ObserverNotRegistered
