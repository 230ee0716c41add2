/*
 * Wraps a CFRException in a mutable value field as a Streamable, so the exception can be
 * marshalled as data; _read, _write and _type all defer to CFRExceptionHelper, which puts the id
 * ahead of reason.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL exception &quot;CFRException&quot;
 */

public final class CFRExceptionHolder
	implements Streamable
{
	public CFRExceptionHolder () {
		//empty
	}
	public CFRExceptionHolder (final CFRException initial) {
		value = initial;
	}
	public CFRException value;

	public void _read (final InputStream _in) {
		value = CFRExceptionHelper.read(_in);
	}

	public TypeCode _type () {
		return CFRExceptionHelper.type();
	}

	public void _write (final OutputStream _out) {
		CFRExceptionHelper.write(_out,value);
	}

}
