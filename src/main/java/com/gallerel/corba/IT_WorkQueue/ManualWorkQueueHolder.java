/*
 * Holder passing a manual work queue reference as an out or inout argument; reads replace value
 * through the helper's narrowing read, and writes send it unchanged.
 */
package com.gallerel.corba.IT_WorkQueue;

public final class ManualWorkQueueHolder
	implements org.omg.CORBA.portable.Streamable 
{
	public ManualWorkQueue value;
	
	public ManualWorkQueueHolder() 
	{
	}
	
	public ManualWorkQueueHolder(ManualWorkQueue t) 
	{
		value = t;
	}
	
	public org.omg.CORBA.TypeCode _type() 
	{
		return ManualWorkQueueHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) 
	{
		ManualWorkQueueHelper.write(out, value);
	}

	public void _read(org.omg.CORBA.portable.InputStream in) 
	{
		value = ManualWorkQueueHelper.read(in);
	}

}
