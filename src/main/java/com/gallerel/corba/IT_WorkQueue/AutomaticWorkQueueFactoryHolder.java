/*
 * Streamable holder carrying an automatic queue factory reference in its public value field for
 * out and inout arguments; its TypeCode, _write and _read all delegate to the factory helper.
 */
package com.gallerel.corba.IT_WorkQueue;

public final class AutomaticWorkQueueFactoryHolder
	implements org.omg.CORBA.portable.Streamable 
{
	public AutomaticWorkQueueFactory value;
	
	public AutomaticWorkQueueFactoryHolder() 
	{
	}
	
	public AutomaticWorkQueueFactoryHolder(AutomaticWorkQueueFactory t) 
	{
		value = t;
	}
	
	public org.omg.CORBA.TypeCode _type() 
	{
		return AutomaticWorkQueueFactoryHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) 
	{
		AutomaticWorkQueueFactoryHelper.write(out, value);
	}

	public void _read(org.omg.CORBA.portable.InputStream in) 
	{
		value = AutomaticWorkQueueFactoryHelper.read(in);
	}

}
