/*
 * Holder for a base work queue reference in out or inout arguments; _write and _read go through
 * the work queue helper, whose read narrows.
 */
package com.gallerel.corba.IT_WorkQueue;

public final class WorkQueueHolder
	implements org.omg.CORBA.portable.Streamable 
{
	public WorkQueue value;
	
	public WorkQueueHolder() 
	{
	}
	
	public WorkQueueHolder(WorkQueue t) 
	{
		value = t;
	}
	
	public org.omg.CORBA.TypeCode _type() 
	{
		return WorkQueueHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) 
	{
		WorkQueueHelper.write(out, value);
	}

	public void _read(org.omg.CORBA.portable.InputStream in) 
	{
		value = WorkQueueHelper.read(in);
	}

}
