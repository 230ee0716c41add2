/*
 * Streamable holder for a manual queue factory reference in out or inout arguments; the public
 * value field is what _write sends and what _read replaces, both through the factory helper.
 */
package com.gallerel.corba.IT_WorkQueue;

public final class ManualWorkQueueFactoryHolder
	implements org.omg.CORBA.portable.Streamable 
{
	public ManualWorkQueueFactory value;
	
	public ManualWorkQueueFactoryHolder() 
	{
	}
	
	public ManualWorkQueueFactoryHolder(ManualWorkQueueFactory t) 
	{
		value = t;
	}
	
	public org.omg.CORBA.TypeCode _type() 
	{
		return ManualWorkQueueFactoryHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) 
	{
		ManualWorkQueueFactoryHelper.write(out, value);
	}

	public void _read(org.omg.CORBA.portable.InputStream in) 
	{
		value = ManualWorkQueueFactoryHelper.read(in);
	}

}
