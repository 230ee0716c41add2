/*
 * Holder for passing an ObserverNotRegistered exception as an out or inout parameter, with
 * reading, writing and the TypeCode all handled by ObserverNotRegisteredHelper.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ObserverNotRegisteredHolder implements Streamable {
	public com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ObserverNotRegistered value;

	public ObserverNotRegisteredHolder() {
	}

	public ObserverNotRegisteredHolder(
			com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ObserverNotRegistered value) {
		this.value = value;
	}

	public void _read(InputStream input) {
		// Builds a new exception from the stream, expecting the repository id first, and replaces
		// value with it.
		this.value = ObserverNotRegisteredHelper.read(input);
	}

	public TypeCode _type() {
		return ObserverNotRegisteredHelper.type();
	}

	public void _write(OutputStream output) {
		ObserverNotRegisteredHelper.write(output, this.value);
	}
}
