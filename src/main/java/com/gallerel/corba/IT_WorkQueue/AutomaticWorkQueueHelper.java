/*
 * Marshalling support for automatic work queue references: insert and extract wrap read and write
 * around an Any, read decodes an object reference and narrows it, and write sends the reference as
 * a plain CORBA object. The TypeCode is created on the first call to type and then kept in a
 * static field.
 */
package com.gallerel.corba.IT_WorkQueue;

public class AutomaticWorkQueueHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static void insert(org.omg.CORBA.Any any, AutomaticWorkQueue value)
	{
		any.type(type());
		write(any.create_output_stream(), value);
	}
	public static AutomaticWorkQueue extract(org.omg.CORBA.Any any)
	{
		if(!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
			_type = _orb().create_interface_tc(id(), "AutomaticWorkQueue");
		return _type;
	}
	public static String id()
	{
		return "IDL:iona.com/IT_WorkQueue/AutomaticWorkQueue:1.0";
	}
	public static AutomaticWorkQueue read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object());
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream, AutomaticWorkQueue value)
	{
		ostream.write_Object((org.omg.CORBA.Object)value);
	}
	public static AutomaticWorkQueue narrow(org.omg.CORBA.Object object)
		throws org.omg.CORBA.BAD_PARAM
	{
		if(object == null) 
			return null;
		
		if(object instanceof AutomaticWorkQueue)
			return(AutomaticWorkQueue)object;

		// A generic reference that reports this repository id gets a fresh stub bound to the same
		// delegate, so calls on the stub go through the original reference's delegate.
		if(object._is_a(id())) 
		{
			_AutomaticWorkQueueStub stub = new _AutomaticWorkQueueStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate());
			return stub; 
		}
		
		throw new org.omg.CORBA.BAD_PARAM();
	}

} //class AutomaticWorkQueueHelper
