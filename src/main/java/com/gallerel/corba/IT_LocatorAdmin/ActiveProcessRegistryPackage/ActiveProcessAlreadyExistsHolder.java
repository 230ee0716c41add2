/*
 * Streamable holder for one ActiveProcessAlreadyExists, used to pass the exception as an out or
 * inout value. _read, _write and _type each delegate to ActiveProcessAlreadyExistsHelper.
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage;

public final class ActiveProcessAlreadyExistsHolder implements org.omg.CORBA.portable.Streamable{

    /**
     * Null until assigned or filled by _read. _write hands it to the helper, which reads name from
     * it, so it must be set before marshalling.
     */
    public com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ActiveProcessAlreadyExists value = null;

    public ActiveProcessAlreadyExistsHolder(){
    }

    public ActiveProcessAlreadyExistsHolder(com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ActiveProcessAlreadyExists initialValue){
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream){
        value = com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ActiveProcessAlreadyExistsHelper.read(istream);
    }

    public org.omg.CORBA.TypeCode _type(){
        return com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ActiveProcessAlreadyExistsHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream){
        com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ActiveProcessAlreadyExistsHelper.write(ostream, value);
    }

}
