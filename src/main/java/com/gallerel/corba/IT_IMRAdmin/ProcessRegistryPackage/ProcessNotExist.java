package com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage;

import org.omg.CORBA.UserException;

/**
 * ProcessNotExist is a user exception carrying the name of a process that
 * does not exist.
 */
public final class ProcessNotExist extends UserException {
	/**
	 * The exception message is the repository id, with the reason appended after a space when one
	 * is given; name stays null unless set.
	 */
	public ProcessNotExist() {
		super(ProcessNotExistHelper.id());
	}

	public ProcessNotExist(String name) {
		super(ProcessNotExistHelper.id());
		this.name = name;
	}

	public ProcessNotExist(String reason, String name) {
		super(ProcessNotExistHelper.id() + " " + reason);
		this.name = name;
	}

	public String name;

}
