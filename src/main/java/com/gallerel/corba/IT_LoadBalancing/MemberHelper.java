/*
 * Converts the Member struct to and from CORBA streams and Anys; the wire form is the object
 * reference in obj followed by the id string, and read and write both use that fixed order.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
 *	Generated from IDL definition of struct "Member"
 */

public class MemberHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public static void insert (org.omg.CORBA.Any any, Member s)
	{
		any.type (type ());
		write (any.create_output_stream(), s);
	}

	public static Member extract (org.omg.CORBA.Any any)
	{
		// Uses equal rather than equivalent, so the Any must carry exactly this struct TypeCode.
		if ( ! any.type().equal(type()) )
			throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// Field order here must match the order read and write use, obj first and then id.
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];

			_members[0] = new org.omg.CORBA.StructMember (
				"obj",
				_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref),
				null);
			_members[1] = new org.omg.CORBA.StructMember (
				"id",
				MemberIdHelper.type(),
				null);
			// Built on the first call and cached in _type, so later calls return the same
			// TypeCode.
			_type = _orb().create_struct_tc (id(),"Member",_members);
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:iona.com/IT_LoadBalancing/Member:1.0";
	}

	public static Member read (org.omg.CORBA.portable.InputStream istream)
	{
		Member new_one = new Member ();

		new_one.obj = istream.read_Object ();
		new_one.id = MemberIdHelper.read(istream);

		return new_one;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, Member s)
	{
		ostream.write_Object (s.obj);
		MemberIdHelper.write(ostream, s.id);
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
}
