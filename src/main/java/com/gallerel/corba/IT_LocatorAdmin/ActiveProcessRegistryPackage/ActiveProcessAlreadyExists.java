/*
 * CORBA user exception that carries one string, name. All constructors take their message from
 * ActiveProcessAlreadyExistsHelper's repository id, and the two-argument form appends a space and
 * the reason, for example the id followed by " duplicate".
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage;

public final class ActiveProcessAlreadyExists extends org.omg.CORBA.UserException{
    public String name = null;

    public ActiveProcessAlreadyExists(){
        super(ActiveProcessAlreadyExistsHelper.id());
    }

    public ActiveProcessAlreadyExists(String in_name){
        super(ActiveProcessAlreadyExistsHelper.id());
        name = in_name;
    }

    public ActiveProcessAlreadyExists(String reason, String in_name){
        super(ActiveProcessAlreadyExistsHelper.id() + " " + reason);
        name = in_name;
    }
}
