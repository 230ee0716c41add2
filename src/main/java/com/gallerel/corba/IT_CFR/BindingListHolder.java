/*
 * Wraps a Binding array in a mutable value field as a Streamable; _read replaces the array
 * reference with a new one sized from the stream, and all work defers to BindingListHelper.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL sequence &quot;BindingList&quot;
 */

public final class BindingListHolder
	implements Streamable
{
	public BindingListHolder () {
		//empty
	}
	public BindingListHolder (final Binding[] initial) {
		value = initial;
	}
	public Binding[] value;

	public void _read (final InputStream _in) {
		value = BindingListHelper.read(_in);
	}

	public TypeCode _type () {
		return BindingListHelper.type();
	}

	public void _write (final OutputStream _out) {
		BindingListHelper.write(_out,value);
	}

}
