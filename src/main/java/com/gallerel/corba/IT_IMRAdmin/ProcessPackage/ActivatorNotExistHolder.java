/*
 * Holder that lets an ActivatorNotExist value be passed as an out or inout parameter: it keeps the
 * value in a public field and routes reading, writing and its TypeCode through
 * ActivatorNotExistHelper.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ActivatorNotExistHolder implements Streamable {
	public ActivatorNotExist value;

	public ActivatorNotExistHolder() {
	}

	public ActivatorNotExistHolder(ActivatorNotExist value) {
		this.value = value;
	}

	public void _read(InputStream input) {
		this.value = ActivatorNotExistHelper.read(input);
	}

	public TypeCode _type() {
		return ActivatorNotExistHelper.type();
	}

	public void _write(OutputStream output) {
		ActivatorNotExistHelper.write(output, this.value);
	}
}
