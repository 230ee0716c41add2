/*
 * Type support for the automatic queue factory: the repository id, an interface TypeCode built on
 * first use and cached, Any insertion and extraction routed through read and write, and narrowing.
 * extract compares TypeCodes before reading, so an Any holding another type fails with
 * BAD_TYPECODE rather than being misread.
 */
package com.gallerel.corba.IT_WorkQueue;

public class AutomaticWorkQueueFactoryHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static void insert(org.omg.CORBA.Any any, AutomaticWorkQueueFactory value)
	{
		any.type(type());
		write(any.create_output_stream(), value);
	}
	public static AutomaticWorkQueueFactory extract(org.omg.CORBA.Any any)
	{
		if(!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
			_type = _orb().create_interface_tc(id(), "AutomaticWorkQueueFactory");
		return _type;
	}
	public static String id()
	{
		return "IDL:iona.com/IT_WorkQueue/AutomaticWorkQueueFactory:1.0";
	}
	public static AutomaticWorkQueueFactory read(org.omg.CORBA.portable.InputStream istream)
	{
		throw new org.omg.CORBA.MARSHAL();
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream, AutomaticWorkQueueFactory value)
	{
		throw new org.omg.CORBA.MARSHAL();
	}
	public static AutomaticWorkQueueFactory narrow(org.omg.CORBA.Object object)
		throws org.omg.CORBA.BAD_PARAM
	{
		// Null passes through, an object already implementing the factory interface is cast, and
		// anything else is rejected with BAD_PARAM.
		if(object == null) 
			return null;
		
		if(object instanceof AutomaticWorkQueueFactory)
			return (AutomaticWorkQueueFactory)object;

		throw new org.omg.CORBA.BAD_PARAM();
	}
} //class AutomaticWorkQueueFactoryHelper
