/*
 * Marshals work item references: write emits the value as an object reference, read decodes one
 * and narrows it, and insert and extract place and take values in an Any under a TypeCode made
 * once and cached in a static field. extract refuses an Any whose TypeCode differs by throwing
 * BAD_TYPECODE.
 */
package com.gallerel.corba.IT_WorkQueue;

public class WorkItemHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static void insert(org.omg.CORBA.Any any, WorkItem value)
	{
		any.type(type());
		write(any.create_output_stream(), value);
	}
	public static WorkItem extract(org.omg.CORBA.Any any)
	{
		if(!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
			_type = _orb().create_interface_tc(id(), "WorkItem");
		return _type;
	}
	public static String id()
	{
		return "IDL:iona.com/IT_WorkQueue/WorkItem:1.0";
	}
	public static WorkItem read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object());
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream, WorkItem value)
	{
		ostream.write_Object((org.omg.CORBA.Object)value);
	}
	public static WorkItem narrow(org.omg.CORBA.Object object)
		throws org.omg.CORBA.BAD_PARAM
	{
		if(object == null) 
			return null;
		
		if(object instanceof WorkItem)
			return(WorkItem)object;

		// A generic reference that passes the repository id check is wrapped in a new stub sharing
		// its delegate; one that fails is rejected with BAD_PARAM.
		if(object._is_a(id())) 
		{
			_WorkItemStub stub = new _WorkItemStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate());
			return stub; 
		}
		
		throw new org.omg.CORBA.BAD_PARAM();
	}

} //class WorkItemHelper
