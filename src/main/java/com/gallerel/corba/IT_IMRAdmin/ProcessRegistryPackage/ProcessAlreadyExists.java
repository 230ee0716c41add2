package com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage;

import org.omg.CORBA.UserException;

/**
 * ProcessAlreadyExists is a user exception carrying the name of a process
 * that already exists.
 */
public final class ProcessAlreadyExists extends UserException {
	/**
	 * The exception message is the repository id, with the reason appended after a space when one
	 * is given; name stays null unless set.
	 */
	public ProcessAlreadyExists() {
		super(ProcessAlreadyExistsHelper.id());
	}

	public ProcessAlreadyExists(String name) {
		super(ProcessAlreadyExistsHelper.id());
		this.name = name;
	}

	public ProcessAlreadyExists(String reason, String name) {
		super(ProcessAlreadyExistsHelper.id() + " " + reason);
		this.name = name;
	}

	public String name;

}
