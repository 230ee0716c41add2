/*
 * A CORBA user exception carrying a String[] name; its message begins with
 * POANotRegisteredHelper's repository id and, in the two-argument form, adds a space and the
 * reason.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.UserException;

public final class POANotRegistered extends UserException {
	public String[] name;

	// tk_except

	public POANotRegistered() {
		super(POANotRegisteredHelper.id());
	}

	public POANotRegistered(String reason, String[] name) {
		super(POANotRegisteredHelper.id() + " " + reason);
		this.name = name;
	}

	public POANotRegistered(String[] name) {
		super(POANotRegisteredHelper.id());
		this.name = name;
	}
}
