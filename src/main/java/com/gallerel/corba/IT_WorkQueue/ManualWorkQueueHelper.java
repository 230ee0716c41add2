/*
 * Marshals manual work queue references: write sends the value as a plain object reference, read
 * decodes a reference and passes it through narrow, and insert and extract bind these to an Any
 * under this type's cached TypeCode. Because read narrows, a decoded reference of some other type
 * raises BAD_PARAM.
 */
package com.gallerel.corba.IT_WorkQueue;

public class ManualWorkQueueHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static void insert(org.omg.CORBA.Any any, ManualWorkQueue value)
	{
		any.type(type());
		write(any.create_output_stream(), value);
	}
	public static ManualWorkQueue extract(org.omg.CORBA.Any any)
	{
		if(!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
			_type = _orb().create_interface_tc(id(), "ManualWorkQueue");
		return _type;
	}
	public static String id()
	{
		return "IDL:iona.com/IT_WorkQueue/ManualWorkQueue:1.0";
	}
	public static ManualWorkQueue read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object());
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream, ManualWorkQueue value)
	{
		ostream.write_Object((org.omg.CORBA.Object)value);
	}
	public static ManualWorkQueue narrow(org.omg.CORBA.Object object)
		throws org.omg.CORBA.BAD_PARAM
	{
		if(object == null) 
			return null;
		
		if(object instanceof ManualWorkQueue)
			return(ManualWorkQueue)object;

		// _is_a checks the repository id against the object, which may need a remote call; on a
		// match a new stub is bound to the same delegate instead of copying the object.
		if(object._is_a(id())) 
		{
			_ManualWorkQueueStub stub = new _ManualWorkQueueStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate());
			return stub; 
		}
		
		throw new org.omg.CORBA.BAD_PARAM();
	}

} //class ManualWorkQueueHelper
