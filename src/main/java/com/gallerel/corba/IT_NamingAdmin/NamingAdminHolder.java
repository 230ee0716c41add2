/*
 * Holds a NamingAdmin reference in its public value field for out and inout parameters. _read
 * replaces value with a narrowed reference from the stream, and _write sends the current one.
 */
package com.gallerel.corba.IT_NamingAdmin;

final public class NamingAdminHolder
	implements org.omg.CORBA.portable.Streamable
{
	public NamingAdmin value;
	public NamingAdminHolder() { }
	public NamingAdminHolder(NamingAdmin initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = NamingAdminHelper.read(istream);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return NamingAdminHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		NamingAdminHelper.write(ostream, value);
	}

} // class NamingAdminHolder
