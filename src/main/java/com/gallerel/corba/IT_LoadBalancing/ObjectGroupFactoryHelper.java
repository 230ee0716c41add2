/*
 * Moves ObjectGroupFactory references through streams and Anys and converts plain CORBA references
 * to that interface; read takes a raw reference off the stream and hands it to narrow, which
 * returns a typed reference or throws.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
 *	Generated from IDL definition of interface "ObjectGroupFactory"
 */

public class ObjectGroupFactoryHelper
{
	private static org.omg.CORBA.TypeCode _type;
	public static void insert (org.omg.CORBA.Any any, ObjectGroupFactory s)
	{
		any.type (type ());
		write (any.create_output_stream(), s);
	}

	public static ObjectGroupFactory extract (org.omg.CORBA.Any any)
	{
		if ( ! any.type().equal(type()) )
			throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
			_type = _orb().create_interface_tc (id (), "ObjectGroupFactory");

		return _type;
	}

	public static String id ()
	{
		return "IDL:iona.com/IT_LoadBalancing/ObjectGroupFactory:1.0";
	}

	public static ObjectGroupFactory read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object ());
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, ObjectGroupFactory s)
	{
		ostream.write_Object (s);
	}

	public static ObjectGroupFactory narrow (org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		// A null reference narrows to null instead of throwing.
		if (obj == null)
			return null;
		else if (obj instanceof ObjectGroupFactory)
			return (ObjectGroupFactory)obj;
		else if (obj._is_a (id()))
		{
			// The object reports this repository id through _is_a, which may make a remote call,
			// so a new stub is built that shares the original reference's delegate.
			_ObjectGroupFactoryStub stub;
			stub = new _ObjectGroupFactoryStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());

			return stub;
		}

		// Reached when the object is neither a local ObjectGroupFactory nor reports this
		// repository id.
		throw new org.omg.CORBA.BAD_PARAM();
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
}
