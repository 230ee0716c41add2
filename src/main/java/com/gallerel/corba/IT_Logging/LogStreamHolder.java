/*
 * Holder for a LogStream reference used as an out or inout argument; the public value is filled by
 * _read and sent by _write, both through LogStreamHelper, which also supplies _type.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LogStreamHolder implements Streamable
{
    public LogStream	value;

	
	public LogStreamHolder()
    {
    }

	public LogStreamHolder (LogStream ref)
    {
		this.value = ref;
	}

	public void _read (InputStream istream)
    {
		value = LogStreamHelper.read(istream);
	}

	public TypeCode _type()
    {
		return LogStreamHelper.type();
	}

	public void _write(OutputStream ostream)
    {
		LogStreamHelper.write(ostream,value);
	
	}

}
