/*
 * Holds one byte[][] list of POA ids as a Streamable, and delegates reading, writing and its
 * typecode to POAIdListHelper.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class POAIdListHolder implements Streamable {
	/**
	 * Null until assigned; _write with a null value throws NullPointerException when the helper
	 * takes its length.
	 */
	public byte[][] value = null;

	public POAIdListHolder() {
	}

	public POAIdListHolder(byte[][] initialValue) {
		value = initialValue;
	}

	// NB there is no _out method

	public void _read(InputStream _in) {
		value = POAIdListHelper.read(_in);
	}

	public TypeCode _type() {
		return POAIdListHelper.type();
	}

	public void _write(OutputStream _out) {
		POAIdListHelper.write(_out, value);
	}
}
