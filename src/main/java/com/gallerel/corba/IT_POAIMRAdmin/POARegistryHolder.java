/*
 * A Streamable holder for one POARegistry reference; _read narrows what the stream yields through
 * POARegistryHelper, so a reference of the wrong type raises BAD_PARAM there.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class POARegistryHolder implements Streamable {
	public POARegistry value = null;

	public POARegistryHolder() {
	}

	public POARegistryHolder(POARegistry initialValue) {
		value = initialValue;
	}

	// NB there is no _out method

	public void _read(InputStream _in) {
		value = POARegistryHelper.read(_in);
	}

	public TypeCode _type() {
		return POARegistryHelper.type();
	}

	public void _write(OutputStream _out) {
		POARegistryHelper.write(_out, value);
	}
}
