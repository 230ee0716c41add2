/*
 * Streamable holder for one ActiveORBAlreadyExists, used to pass the exception as an out or inout
 * value. _read, _write and _type each hand off to ActiveORBAlreadyExistsHelper.
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage;

public final class ActiveORBAlreadyExistsHolder implements org.omg.CORBA.portable.Streamable{

    /**
     * Null until it is set or filled by _read. _write hands it to the helper, which reads its name
     * field, so it must be non-null by then.
     */
    public com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBAlreadyExists value = null;

    public ActiveORBAlreadyExistsHolder(){
    }

    public ActiveORBAlreadyExistsHolder(com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBAlreadyExists initialValue){
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream){
        value = com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBAlreadyExistsHelper.read(istream);
    }

    public org.omg.CORBA.TypeCode _type(){
        return com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBAlreadyExistsHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream){
        com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBAlreadyExistsHelper.write(ostream, value);
    }

}
