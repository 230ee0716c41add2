/*
 * Holds a MemberIdList string array as a Streamable for out and inout parameters, delegating
 * marshalling and the TypeCode to MemberIdListHelper.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
 *	Generated from IDL alias "MemberIdList"
 */

public final class MemberIdListHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until a constructor or _read assigns it.
	 */
	public String[] value;

	public MemberIdListHolder ()
	{
	}
	public MemberIdListHolder (final String[] initial)
	{
		value = initial;
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = MemberIdListHelper.read(in);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return MemberIdListHelper.type ();
	}
	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		MemberIdListHelper.write(out,value);
	}
}
