/*
 * Plain IDL struct pairing a name string with an Any payload; both fields are public and start
 * null with the no-argument constructor.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL struct &quot;Binding&quot;
 */

public final class Binding
	implements IDLEntity
{
	public Binding () {
		//empty
	}
	public Binding (final String name,
	                final Any data)
	{
		this.name=name;
		this.data=data;
	}
	public String name;
	public Any data;

}
