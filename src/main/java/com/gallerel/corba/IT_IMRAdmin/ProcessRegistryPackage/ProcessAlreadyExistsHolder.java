/*
 * Holder for passing a ProcessAlreadyExists exception as an out or inout parameter, delegating
 * marshalling and its TypeCode to ProcessAlreadyExistsHelper.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ProcessAlreadyExistsHolder implements Streamable {
	public com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessAlreadyExists value;

	public ProcessAlreadyExistsHolder() {
	}

	public ProcessAlreadyExistsHolder(
			com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessAlreadyExists value) {
		this.value = value;
	}

	public void _read(InputStream input) {
		// Reads a fresh exception, repository id first, and replaces whatever value held.
		this.value = ProcessAlreadyExistsHelper.read(input);
	}

	public TypeCode _type() {
		return ProcessAlreadyExistsHelper.type();
	}

	public void _write(OutputStream output) {
		ProcessAlreadyExistsHelper.write(output, this.value);
	}
}
