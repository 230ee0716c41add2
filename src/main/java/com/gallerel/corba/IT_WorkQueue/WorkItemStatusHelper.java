/*
 * Marshals WorkItemStatus as a CORBA enum: write sends the numeric code as an unsigned long, read
 * turns the received number back into an instance through from_int, and type builds an enum
 * TypeCode once and caches it.
 */
package com.gallerel.corba.IT_WorkQueue;

public class WorkItemStatusHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static void insert(org.omg.CORBA.Any any, WorkItemStatus value)
	{
		any.type(type());
		write(any.create_output_stream(), value);
	}
	public static WorkItemStatus extract(org.omg.CORBA.Any any)
	{
		if(!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
		{
			// Member order fixes the codes: position 0 is STOP_WORKING and 1 is CONTINUE_WORKING,
			// matching the constants in WorkItemStatus.
			String members[] = new String[] 
			{
				"STOP_WORKING"
				, "CONTINUE_WORKING"
			};
			_type = _orb().create_enum_tc(id(), "WorkItemStatus", members);
		}
		return _type;
	}
	public static String id()
	{
		return "IDL:iona.com/IT_WorkQueue/WorkItemStatus:1.0";
	}
	public static WorkItemStatus read(org.omg.CORBA.portable.InputStream istream)
	{
		return WorkItemStatus.from_int(istream.read_ulong());
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream, WorkItemStatus value)
	{
		ostream.write_ulong(value.value());
	}

} //class WorkItemStatusHelper
