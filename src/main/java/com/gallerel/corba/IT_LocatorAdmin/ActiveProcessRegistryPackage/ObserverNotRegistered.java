/*
 * CORBA user exception that carries an int, id. Constructors use ObserverNotRegisteredHelper's
 * repository id as the message, with a space and the reason appended in the two-argument form. id
 * stays 0 when the no-argument form is used.
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage;

public final class ObserverNotRegistered extends org.omg.CORBA.UserException{
    public int id;

    public ObserverNotRegistered(){
        super(ObserverNotRegisteredHelper.id());
    }

    public ObserverNotRegistered(int in_id){
        super(ObserverNotRegisteredHelper.id());
        id = in_id;
    }

    public ObserverNotRegistered(String reason, int in_id){
        super(ObserverNotRegisteredHelper.id() + " " + reason);
        id = in_id;
    }
}
