/*
 * CORBA user exception that carries one string field, name. Every constructor passes the
 * repository id from ActiveORBAlreadyExistsHelper to the superclass as the message, and the reason
 * form appends a space and then the reason.
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage;

public final class ActiveORBAlreadyExists extends org.omg.CORBA.UserException{
    public String name = null;

    public ActiveORBAlreadyExists(){
        super(ActiveORBAlreadyExistsHelper.id());
    }

    public ActiveORBAlreadyExists(String in_name){
        super(ActiveORBAlreadyExistsHelper.id());
        name = in_name;
    }

    public ActiveORBAlreadyExists(String reason, String in_name){
        super(ActiveORBAlreadyExistsHelper.id() + " " + reason);
        name = in_name;
    }
}
