/*
 * Holder carrying a work item reference for out or inout arguments, such as the dequeue result;
 * its stream methods delegate to the work item helper.
 */
package com.gallerel.corba.IT_WorkQueue;

public final class WorkItemHolder
	implements org.omg.CORBA.portable.Streamable 
{
	public WorkItem value;
	
	public WorkItemHolder() 
	{
	}
	
	public WorkItemHolder(WorkItem t) 
	{
		value = t;
	}
	
	public org.omg.CORBA.TypeCode _type() 
	{
		return WorkItemHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) 
	{
		WorkItemHelper.write(out, value);
	}

	public void _read(org.omg.CORBA.portable.InputStream in) 
	{
		value = WorkItemHelper.read(in);
	}

}
