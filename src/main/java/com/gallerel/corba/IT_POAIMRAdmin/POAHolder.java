/*
 * A Streamable container for one POA reference, used where a parameter must be read or written in
 * place; _read, _write and _type all forward to POAHelper.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class POAHolder implements Streamable {
	public POA value = null;

	public POAHolder() {
	}

	public POAHolder(POA initialValue) {
		value = initialValue;
	}

	// NB there is no _out method

	public void _read(InputStream _in) {
		value = POAHelper.read(_in);
	}

	public TypeCode _type() {
		return POAHelper.type();
	}

	public void _write(OutputStream _out) {
		POAHelper.write(_out, value);
	}
}
