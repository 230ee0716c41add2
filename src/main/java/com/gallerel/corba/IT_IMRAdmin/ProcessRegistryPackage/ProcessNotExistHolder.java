/*
 * Holder for passing a ProcessNotExist exception as an out or inout parameter; its stream and
 * TypeCode operations all delegate to ProcessNotExistHelper.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ProcessNotExistHolder implements Streamable {
	public com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessNotExist value;

	public ProcessNotExistHolder() {
	}

	public ProcessNotExistHolder(
			com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessNotExist value) {
		this.value = value;
	}

	public void _read(InputStream input) {
		this.value = ProcessNotExistHelper.read(input);
	}

	public TypeCode _type() {
		return ProcessNotExistHelper.type();
	}

	public void _write(OutputStream output) {
		// Writes the repository id and then the held exception's name.
		ProcessNotExistHelper.write(output, this.value);
	}
}
