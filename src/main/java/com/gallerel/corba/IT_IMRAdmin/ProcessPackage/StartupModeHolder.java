/*
 * Holder that carries a StartupMode as an out or inout parameter, delegating its marshalling and
 * TypeCode to StartupModeHelper.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StartupModeHolder implements Streamable {
	public StartupMode value;

	public StartupModeHolder() {
	}

	public StartupModeHolder(StartupMode value) {
		this.value = value;
	}

	public void _read(InputStream input) {
		// Replaces value with the constant decoded from the stream.
		this.value = StartupModeHelper.read(input);
	}

	public TypeCode _type() {
		return StartupModeHelper.type();
	}

	public void _write(OutputStream output) {
		StartupModeHelper.write(output, this.value);
	}
}
