package com.gallerel.corba.IT_LoadBalancing;

/**
 *	Generated from IDL definition of struct "Member"
 */

public final class Member
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Both fields start null; MemberHelper.write sends them as they are.
	 */
	public org.omg.CORBA.Object obj = null;
	public String id = null;

	public Member ()
	{
	}

	public Member (
		org.omg.CORBA.Object _obj,
		String _id)
	{
		// The fields are stored as given, without copying or checking.
		this.obj = _obj;
		this.id = _id;
	}
}
