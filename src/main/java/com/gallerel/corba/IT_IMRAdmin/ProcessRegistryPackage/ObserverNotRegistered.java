package com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage;

import org.omg.CORBA.UserException;

/**
 * ObserverNotRegistered is a user exception carrying an ObserverId that
 * does not identify a registered observer.
 */
public final class ObserverNotRegistered extends UserException {
	/**
	 * The exception message is the repository id, with the reason appended after a space when one
	 * is given; id defaults to 0.
	 */
	public ObserverNotRegistered() {
		super(ObserverNotRegisteredHelper.id());
	}

	public ObserverNotRegistered(int id) {
		super(ObserverNotRegisteredHelper.id());
		this.id = id;
	}

	public ObserverNotRegistered(String reason, int id) {
		super(ObserverNotRegisteredHelper.id() + " " + reason);
		this.id = id;
	}

	public int id;

}
