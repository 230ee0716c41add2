/*
 * Holds a GroupList string array as a Streamable for out and inout parameters, delegating all
 * marshalling and the TypeCode to GroupListHelper.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
 *	Generated from IDL alias "GroupList"
 */

public final class GroupListHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until a constructor or _read assigns it.
	 */
	public String[] value;

	public GroupListHolder ()
	{
	}
	public GroupListHolder (final String[] initial)
	{
		value = initial;
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = GroupListHelper.read(in);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return GroupListHelper.type ();
	}
	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		GroupListHelper.write(out,value);
	}
}
