/*
 * Wraps one POAAlreadyRegistered as a Streamable, for example as an out or inout argument, and
 * each method delegates to POAAlreadyRegisteredHelper.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class POAAlreadyRegisteredHolder implements Streamable {
	/**
	 * Stays null until a constructor or _read sets it.
	 */
	public POAAlreadyRegistered value = null;

	public POAAlreadyRegisteredHolder() {
	}

	public POAAlreadyRegisteredHolder(POAAlreadyRegistered initialValue) {
		value = initialValue;
	}

	// NB there is no _out method

	public void _read(InputStream _in) {
		value = POAAlreadyRegisteredHelper.read(_in);
	}

	public TypeCode _type() {
		return POAAlreadyRegisteredHelper.type();
	}

	public void _write(OutputStream _out) {
		POAAlreadyRegisteredHelper.write(_out, value);
	}
}
