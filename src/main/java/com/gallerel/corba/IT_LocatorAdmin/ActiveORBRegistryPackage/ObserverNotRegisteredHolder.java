/*
 * Streamable holder for one ObserverNotRegistered from ActiveORBRegistryPackage, used to pass it
 * as an out or inout value. Its methods forward to that package's helper.
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage;

public final class ObserverNotRegisteredHolder implements org.omg.CORBA.portable.Streamable{

    /**
     * Null until set or read. _write passes it to the helper, which reads its id field, so it must
     * be non-null at that point.
     */
    public com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegistered value = null;

    public ObserverNotRegisteredHolder(){
    }

    public ObserverNotRegisteredHolder(com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegistered initialValue){
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream){
        value = com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegisteredHelper.read(istream);
    }

    public org.omg.CORBA.TypeCode _type(){
        return com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegisteredHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream){
        com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegisteredHelper.write(ostream, value);
    }

}
