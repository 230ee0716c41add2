/*
 * Wraps a VoidStar Object in a mutable value field as a Streamable; it defers to VoidStarHelper,
 * so _type works but _read and _write throw MARSHAL.
 */
package com.gallerel.corba.IT_Binding.ThreadContextPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL native &quot;VoidStar&quot;
 */

public final class VoidStarHolder
	implements Streamable
{
	public VoidStarHolder () {
		//empty
	}
	public VoidStarHolder (final Object initial) {
		value = initial;
	}
	public Object value;

	public void _read (final InputStream _in) {
		value = VoidStarHelper.read(_in);
	}

	public TypeCode _type () {
		return VoidStarHelper.type();
	}

	public void _write (final OutputStream _out) {
		VoidStarHelper.write(_out,value);
	}

}
