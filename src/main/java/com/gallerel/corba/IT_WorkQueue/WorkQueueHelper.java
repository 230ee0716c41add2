/*
 * Marshals references to the base work queue type: write sends the value as an object reference,
 * read decodes one and narrows it, and insert and extract pair those with an Any under a lazily
 * created, cached interface TypeCode. Values whose type extends WorkQueue, such as the automatic
 * and manual queues, pass narrow's instanceof check unchanged.
 */
package com.gallerel.corba.IT_WorkQueue;

public class WorkQueueHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static void insert(org.omg.CORBA.Any any, WorkQueue value)
	{
		any.type(type());
		write(any.create_output_stream(), value);
	}
	public static WorkQueue extract(org.omg.CORBA.Any any)
	{
		if(!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
			_type = _orb().create_interface_tc(id(), "WorkQueue");
		return _type;
	}
	public static String id()
	{
		return "IDL:iona.com/IT_WorkQueue/WorkQueue:1.0";
	}
	public static WorkQueue read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object());
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream, WorkQueue value)
	{
		ostream.write_Object((org.omg.CORBA.Object)value);
	}
	public static WorkQueue narrow(org.omg.CORBA.Object object)
		throws org.omg.CORBA.BAD_PARAM
	{
		if(object == null) 
			return null;
		
		if(object instanceof WorkQueue)
			return(WorkQueue)object;

		// Other references are checked by repository id; a match gets a new stub sharing their
		// delegate, and a mismatch raises BAD_PARAM.
		if(object._is_a(id())) 
		{
			_WorkQueueStub stub = new _WorkQueueStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate());
			return stub; 
		}
		
		throw new org.omg.CORBA.BAD_PARAM();
	}

} //class WorkQueueHelper
