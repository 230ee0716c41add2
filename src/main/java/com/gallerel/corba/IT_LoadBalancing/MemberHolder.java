/*
 * Carries a Member struct as a Streamable for out and inout parameters, with _read, _write and
 * _type all forwarded to MemberHelper.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
 *	Generated from IDL definition of struct "Member"
 */

public final class MemberHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until a constructor or _read sets it.
	 */
	public Member value;

	public MemberHolder ()
	{
	}
	public MemberHolder (final Member initial)
	{
		value = initial;
	}
	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = MemberHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		MemberHelper.write (o,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return MemberHelper.type ();
	}

}
