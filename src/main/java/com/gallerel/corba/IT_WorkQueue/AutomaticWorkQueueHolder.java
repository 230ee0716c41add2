/*
 * Holder for an automatic work queue reference used as an out or inout argument; _read overwrites
 * value with the narrowed reference that the helper decodes.
 */
package com.gallerel.corba.IT_WorkQueue;

public final class AutomaticWorkQueueHolder
	implements org.omg.CORBA.portable.Streamable 
{
	public AutomaticWorkQueue value;
	
	public AutomaticWorkQueueHolder() 
	{
	}
	
	public AutomaticWorkQueueHolder(AutomaticWorkQueue t) 
	{
		value = t;
	}
	
	public org.omg.CORBA.TypeCode _type() 
	{
		return AutomaticWorkQueueHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) 
	{
		AutomaticWorkQueueHelper.write(out, value);
	}

	public void _read(org.omg.CORBA.portable.InputStream in) 
	{
		value = AutomaticWorkQueueHelper.read(in);
	}

}
