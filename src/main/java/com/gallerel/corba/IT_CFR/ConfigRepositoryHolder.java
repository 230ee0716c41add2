/*
 * Wraps a ConfigRepository reference in a mutable value field as a Streamable for out and inout
 * parameters; _read narrows the incoming reference through ConfigRepositoryHelper, so an object
 * lacking the interface gives BAD_PARAM.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL interface &quot;ConfigRepository&quot;
 */

public final class ConfigRepositoryHolder
	implements Streamable
{
	public ConfigRepositoryHolder () {
		//empty
	}
	public ConfigRepositoryHolder (final ConfigRepository initial) {
		value = initial;
	}
	public ConfigRepository value;

	public void _read (final InputStream _in) {
		value = ConfigRepositoryHelper.read(_in);
	}

	public TypeCode _type () {
		return ConfigRepositoryHelper.type();
	}

	public void _write (final OutputStream _out) {
		ConfigRepositoryHelper.write(_out,value);
	}

}
