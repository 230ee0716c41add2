/*
 * Wraps one IT_NamingContextExt reference in a mutable value field so it can be passed as an out
 * or inout parameter. Each Streamable method hands the work to IT_NamingContextExtHelper.
 */
package com.gallerel.corba.IT_Naming;

final public class IT_NamingContextExtHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IT_NamingContextExt value;
	public IT_NamingContextExtHolder() { }
	public IT_NamingContextExtHolder(IT_NamingContextExt initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = IT_NamingContextExtHelper.read(istream);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IT_NamingContextExtHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		IT_NamingContextExtHelper.write(ostream, value);
	}

} // class IT_NamingContextExtHolder
