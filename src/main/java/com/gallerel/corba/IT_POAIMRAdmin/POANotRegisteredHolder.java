/*
 * A Streamable box for one POANotRegistered, letting the exception be read from or written to a
 * stream through POANotRegisteredHelper.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class POANotRegisteredHolder implements Streamable {
	/**
	 * Null until a constructor or _read sets it; _write passes it straight to the helper, which
	 * reads its name field.
	 */
	public POANotRegistered value = null;

	public POANotRegisteredHolder() {
	}

	public POANotRegisteredHolder(POANotRegistered initialValue) {
		value = initialValue;
	}

	// NB there is no _out method

	public void _read(InputStream _in) {
		value = POANotRegisteredHelper.read(_in);
	}

	public TypeCode _type() {
		return POANotRegisteredHelper.type();
	}

	public void _write(OutputStream _out) {
		POANotRegisteredHelper.write(_out, value);
	}
}
