/*
 * Moves NamingAdmin references in and out of CORBA Any values and portable streams, and narrows
 * plain references to NamingAdmin, creating a _NamingAdminStub when needed. All of these
 * conversions share one TypeCode, which type() creates on first use.
 */
package com.gallerel.corba.IT_NamingAdmin;

import org.omg.CORBA.TypeCode;

public class NamingAdminHelper
{
	private static TypeCode _type = null;

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static com.gallerel.corba.IT_NamingAdmin.NamingAdmin extract(org.omg.CORBA.Any a)
	{
		if ( !a.type().equal(type()) )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:iona.com/IT_NamingAdmin/NamingAdmin:1.0";
	}

	public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_NamingAdmin.NamingAdmin that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static com.gallerel.corba.IT_NamingAdmin.NamingAdmin narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		// A null reference comes back as null instead of raising BAD_PARAM. Only a non-null object
		// that lacks the NamingAdmin repository id is rejected.
		if ( obj == null )
			return null;
		if ( obj instanceof com.gallerel.corba.IT_NamingAdmin.NamingAdmin )
			return (com.gallerel.corba.IT_NamingAdmin.NamingAdmin)obj;
		if ( obj._is_a(id()) )
		{
			_NamingAdminStub stub = new _NamingAdminStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		throw new org.omg.CORBA.BAD_PARAM();
	}

	public static com.gallerel.corba.IT_NamingAdmin.NamingAdmin read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object());
	}

	public static TypeCode type()
	{
		// Only the first call builds the TypeCode, using the singleton ORB that the no-argument
		// ORB.init() returns. Later calls return the cached instance.
		if ( _type == null )
			_type = _orb().create_interface_tc(id(), "NamingAdmin");
		return _type;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_NamingAdmin.NamingAdmin value)
	{
		ostream.write_Object(value);
	}

} // class NamingAdminHelper
