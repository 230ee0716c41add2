/*
 * Wraps a ThreadContext in a mutable value field for use as a Streamable out or inout parameter,
 * deferring to ThreadContextHelper; because that helper's read and write throw MARSHAL, _read and
 * _write here throw too.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL interface &quot;ThreadContext&quot;
 */

public final class ThreadContextHolder
	implements Streamable
{
	public ThreadContextHolder () {
		//empty
	}
	public ThreadContextHolder (final ThreadContext initial) {
		value = initial;
	}
	public ThreadContext value;

	public void _read (final InputStream _in) {
		value = ThreadContextHelper.read(_in);
	}

	public TypeCode _type () {
		return ThreadContextHelper.type();
	}

	public void _write (final OutputStream _out) {
		ThreadContextHelper.write(_out,value);
	}

}
