/*
 * Holds one ServerRequestStatus in a public mutable value field as a Streamable, so it can serve
 * as an out or inout parameter; decoding, encoding and the TypeCode all come from
 * ServerRequestStatusHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerRequestStatusHolder
	implements Streamable
{
	public ServerRequestStatusHolder () {
		//empty
	}
	public ServerRequestStatusHolder (final ServerRequestStatus initial) {
		value = initial;
	}
	public ServerRequestStatus value;

	public void _read (final InputStream _in) {
		value = ServerRequestStatusHelper.read(_in);
	}

	public TypeCode _type () {
		return ServerRequestStatusHelper.type();
	}

	public void _write (final OutputStream _out) {
		ServerRequestStatusHelper.write(_out,value);
	}

}
