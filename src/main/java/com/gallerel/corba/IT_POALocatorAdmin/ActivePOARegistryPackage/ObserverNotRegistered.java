/*
 * Defines the user exception that carries an observer id. Its repository id comes from
 * ObserverNotRegisteredHelper, and so does its wire format.
 */
package com.gallerel.corba.IT_POALocatorAdmin.ActivePOARegistryPackage;

import org.omg.CORBA.UserException;

public final class ObserverNotRegistered
    extends UserException
{

    public int id;

    /**
     * ObserverNotRegistered
     * constructor
     */
    public ObserverNotRegistered() {
        super(ObserverNotRegisteredHelper.id());
    }

    /**
     * ObserverNotRegistered
     * constructor
     */
    public ObserverNotRegistered(int _id) {
        super(ObserverNotRegisteredHelper.id());
        id = _id;
    }

    /**
     * ObserverNotRegistered
     * constructor
     */
    public ObserverNotRegistered(String _reason, int _id) {
        // The reason follows the repository id after one space, so the message always starts with
        // the id. The no-argument constructor leaves id at zero.
        super(ObserverNotRegisteredHelper.id() + " " + _reason);
        id = _id;
    }
}
