/*
 * Moves IT_NamingContextExt references in and out of CORBA Any values and portable streams, and
 * narrows plain references to this interface. read and write carry the value as a plain object
 * reference. extract and insert add a TypeCode check on top of them, and that TypeCode is built
 * once from id() and then cached.
 */
package com.gallerel.corba.IT_Naming;

import org.omg.CORBA.TypeCode;

public class IT_NamingContextExtHelper
{
	private static TypeCode _type = null;

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static com.gallerel.corba.IT_Naming.IT_NamingContextExt extract(org.omg.CORBA.Any a)
	{
		// A mismatched TypeCode is rejected before anything is read, so an Any holding another
		// type never reaches narrow.
		if ( !a.type().equal(type()) )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:iona.com/IT_Naming/IT_NamingContextExt:1.0";
	}

	public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_Naming.IT_NamingContextExt that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static com.gallerel.corba.IT_Naming.IT_NamingContextExt narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		if ( obj == null )
			return null;
		if ( obj instanceof com.gallerel.corba.IT_Naming.IT_NamingContextExt )
			return (com.gallerel.corba.IT_Naming.IT_NamingContextExt)obj;
		// A reference of another Java class is accepted only if its object reports this repository
		// id. The new stub then shares its delegate, so calls reach the same target.
		if ( obj._is_a(id()) )
		{
			_IT_NamingContextExtStub stub = new _IT_NamingContextExtStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		throw new org.omg.CORBA.BAD_PARAM();
	}

	public static com.gallerel.corba.IT_Naming.IT_NamingContextExt read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object());
	}

	public static TypeCode type()
	{
		if ( _type == null )
			_type = _orb().create_interface_tc(id(), "IT_NamingContextExt");
		return _type;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_Naming.IT_NamingContextExt value)
	{
		ostream.write_Object(value);
	}

} // class IT_NamingContextExtHelper
