/*
 * Type support for the manual queue factory: the repository id, a TypeCode built on first use and
 * cached, Any insertion and extraction that go through read and write, and narrowing. extract
 * checks the Any's TypeCode first and throws BAD_TYPECODE on a mismatch, before any stream is
 * created.
 */
package com.gallerel.corba.IT_WorkQueue;

public class ManualWorkQueueFactoryHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static void insert(org.omg.CORBA.Any any, ManualWorkQueueFactory value)
	{
		any.type(type());
		write(any.create_output_stream(), value);
	}
	public static ManualWorkQueueFactory extract(org.omg.CORBA.Any any)
	{
		if(!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
			_type = _orb().create_interface_tc(id(), "ManualWorkQueueFactory");
		return _type;
	}
	public static String id()
	{
		return "IDL:iona.com/IT_WorkQueue/ManualWorkQueueFactory:1.0";
	}
	public static ManualWorkQueueFactory read(org.omg.CORBA.portable.InputStream istream)
	{
		throw new org.omg.CORBA.MARSHAL();
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream, ManualWorkQueueFactory value)
	{
		throw new org.omg.CORBA.MARSHAL();
	}
	public static ManualWorkQueueFactory narrow(org.omg.CORBA.Object object)
		throws org.omg.CORBA.BAD_PARAM
	{
		// Null maps to null and a local implementation of the factory interface is cast; every
		// other object is rejected with BAD_PARAM.
		if(object == null) 
			return null;
		
		if(object instanceof ManualWorkQueueFactory)
			return (ManualWorkQueueFactory)object;

		throw new org.omg.CORBA.BAD_PARAM();
	}
} //class ManualWorkQueueFactoryHelper
