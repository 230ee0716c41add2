/*
 * Carries a Manager reference for out and inout parameters. _read, _write and _type all delegate
 * to ManagerHelper, so the stream form and TypeCode match the helper's.
 */
package com.gallerel.corba.IT_NotificationAdmin;

final public class ManagerHolder
	implements org.omg.CORBA.portable.Streamable
{
	public Manager value;
	public ManagerHolder() { }
	public ManagerHolder(Manager initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = ManagerHelper.read(istream);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ManagerHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		ManagerHelper.write(ostream, value);
	}

} // class ManagerHolder
