/*
 * Streamable holder for passing an EventLog reference as an out or inout argument; callers set or
 * read the public value field, and all stream and TypeCode work is delegated to EventLogHelper.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EventLogHolder implements Streamable
{
    public EventLog	value;

	
	public EventLogHolder()
    {
    }

	public EventLogHolder (EventLog ref)
    {
		this.value = ref;
	}

	public void _read (InputStream istream)
    {
		value = EventLogHelper.read(istream);
	}

	public TypeCode _type()
    {
		return EventLogHelper.type();
	}

	public void _write(OutputStream ostream)
    {
		EventLogHelper.write(ostream,value);
	
	}

}
