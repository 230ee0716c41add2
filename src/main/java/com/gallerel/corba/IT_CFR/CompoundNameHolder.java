/*
 * Wraps a String array in a mutable value field as a Streamable for out and inout parameters;
 * _read swaps in a newly decoded array, and everything defers to CompoundNameHelper.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL sequence &quot;CompoundName&quot;
 */

public final class CompoundNameHolder
	implements Streamable
{
	public CompoundNameHolder () {
		//empty
	}
	public CompoundNameHolder (final String[] initial) {
		value = initial;
	}
	public String[] value;

	public void _read (final InputStream _in) {
		value = CompoundNameHelper.read(_in);
	}

	public TypeCode _type () {
		return CompoundNameHelper.type();
	}

	public void _write (final OutputStream _out) {
		CompoundNameHelper.write(_out,value);
	}

}
