/*
 * Enumeration with exactly three instances, because the constructor is private: codes 0 and 1, and
 * a catch-all holding Integer.MAX_VALUE.
 */
package com.gallerel.corba.IT_WorkQueue;

public class WorkItemStatus
	implements org.omg.CORBA.portable.IDLEntity
{
	public final static int _STOP_WORKING = 0;
	public final static WorkItemStatus STOP_WORKING = new WorkItemStatus(_STOP_WORKING);
	public final static int _CONTINUE_WORKING = 1;
	public final static WorkItemStatus CONTINUE_WORKING = new WorkItemStatus(_CONTINUE_WORKING);
	public final static WorkItemStatus IT_ENUM_MAX = new WorkItemStatus(Integer.MAX_VALUE); 
	public int value()
	{
		return ___value;
	}

	public static WorkItemStatus from_int(int value)
	{
		switch(value)
		{
		case _STOP_WORKING:
			return STOP_WORKING;
		case _CONTINUE_WORKING:
			return CONTINUE_WORKING;
		// Any other code, for example 7, maps to the catch-all.
		default:
			return IT_ENUM_MAX;
		}
	}public Object clone()
	{
		// Returns the shared instance for this code, not a copy.
		return from_int(___value);
	}
	private int ___value;private WorkItemStatus(int value)
	{
		___value = value;
	}
} // class WorkItemStatus
