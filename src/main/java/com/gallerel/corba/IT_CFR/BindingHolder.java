/*
 * Wraps a Binding in a mutable value field as a Streamable for out and inout use; _read replaces
 * value with a freshly decoded struct, and _write and _type defer to BindingHelper.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL struct &quot;Binding&quot;
 */

public final class BindingHolder
	implements Streamable
{
	public BindingHolder () {
		//empty
	}
	public BindingHolder (final Binding initial) {
		value = initial;
	}
	public Binding value;

	public void _read (final InputStream _in) {
		value = BindingHelper.read(_in);
	}

	public TypeCode _type () {
		return BindingHelper.type();
	}

	public void _write (final OutputStream _out) {
		BindingHelper.write(_out,value);
	}

}
