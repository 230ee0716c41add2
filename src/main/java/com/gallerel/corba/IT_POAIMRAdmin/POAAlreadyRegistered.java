/*
 * A CORBA user exception holding a String[] name, whose message always begins with
 * POAAlreadyRegisteredHelper's repository id.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.UserException;

public final class POAAlreadyRegistered extends UserException {
	public String[] name;

	// tk_except

	public POAAlreadyRegistered() {
		super(POAAlreadyRegisteredHelper.id());
	}

	public POAAlreadyRegistered(String reason, String[] name) {
		// For example, the reason "dup" gives the id, then a space, then "dup".
		super(POAAlreadyRegisteredHelper.id() + " " + reason);
		this.name = name;
	}

	public POAAlreadyRegistered(String[] name) {
		super(POAAlreadyRegisteredHelper.id());
		this.name = name;
	}
}
