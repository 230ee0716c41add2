/*
 * Holder for a WorkItemStatus out or inout argument; _read replaces value with the decoded status,
 * which is IT_ENUM_MAX for any code other than 0 or 1.
 */
package com.gallerel.corba.IT_WorkQueue;

public final class WorkItemStatusHolder
	implements org.omg.CORBA.portable.Streamable 
{
	public WorkItemStatus value;
	
	public WorkItemStatusHolder() 
	{
	}
	
	public WorkItemStatusHolder(WorkItemStatus t) 
	{
		value = t;
	}
	
	public org.omg.CORBA.TypeCode _type() 
	{
		return WorkItemStatusHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) 
	{
		WorkItemStatusHelper.write(out, value);
	}

	public void _read(org.omg.CORBA.portable.InputStream in) 
	{
		value = WorkItemStatusHelper.read(in);
	}

}
