/*
 * Moves notification Manager references in and out of CORBA Any values and portable streams, and
 * narrows plain references to Manager through a _ManagerStub. One TypeCode, built on first use, is
 * cached in _type and reused by extract, insert and the holder.
 */
package com.gallerel.corba.IT_NotificationAdmin;

import org.omg.CORBA.TypeCode;

public class ManagerHelper
{
	private static TypeCode _type = null;

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static com.gallerel.corba.IT_NotificationAdmin.Manager extract(org.omg.CORBA.Any a)
	{
		if ( !a.type().equal(type()) )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:iona.com/IT_NotificationAdmin/Manager:1.0";
	}

	public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_NotificationAdmin.Manager that)
	{
		// The TypeCode is set before writing so that the Any's type matches the reference placed
		// in it, which extract later checks.
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static com.gallerel.corba.IT_NotificationAdmin.Manager narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		if ( obj == null )
			return null;
		if ( obj instanceof com.gallerel.corba.IT_NotificationAdmin.Manager )
			return (com.gallerel.corba.IT_NotificationAdmin.Manager)obj;
		if ( obj._is_a(id()) )
		{
			_ManagerStub stub = new _ManagerStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		// Reached only for a non-null reference whose object does not report the Manager
		// repository id.
		throw new org.omg.CORBA.BAD_PARAM();
	}

	public static com.gallerel.corba.IT_NotificationAdmin.Manager read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object());
	}

	public static TypeCode type()
	{
		if ( _type == null )
			_type = _orb().create_interface_tc(id(), "Manager");
		return _type;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_NotificationAdmin.Manager value)
	{
		ostream.write_Object(value);
	}

} // class ManagerHelper
