/*
 * CORBA user exception that carries one string field, name. Each constructor uses the repository
 * id from ActiveORBNotExistHelper as the message, and the reason form appends a space and then the
 * reason.
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage;

public final class ActiveORBNotExist extends org.omg.CORBA.UserException{
    public String name = null;

    public ActiveORBNotExist(){
        super(ActiveORBNotExistHelper.id());
    }

    public ActiveORBNotExist(String in_name){
        super(ActiveORBNotExistHelper.id());
        name = in_name;
    }

    public ActiveORBNotExist(String reason, String in_name){
        super(ActiveORBNotExistHelper.id() + " " + reason);
        name = in_name;
    }
}
