/*
 * A Streamable wrapper around a POA[], so a list of references can be filled by _read or sent by
 * _write, both through POAListHelper.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class POAListHolder implements Streamable {
	public POA[] value = null;

	public POAListHolder() {
	}

	public POAListHolder(POA[] initialValue) {
		value = initialValue;
	}

	// NB there is no _out method

	public void _read(InputStream _in) {
		value = POAListHelper.read(_in);
	}

	/**
	 * Reports the aliased POAList typecode, not a bare sequence typecode.
	 */
	public TypeCode _type() {
		return POAListHelper.type();
	}

	public void _write(OutputStream _out) {
		POAListHelper.write(_out, value);
	}
}
