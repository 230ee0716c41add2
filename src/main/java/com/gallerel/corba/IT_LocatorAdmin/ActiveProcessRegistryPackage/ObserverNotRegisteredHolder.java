/*
 * Streamable holder for one ActiveProcessRegistryPackage ObserverNotRegistered, used to pass it as
 * an out or inout value. All methods forward to that package's helper.
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage;

public final class ObserverNotRegisteredHolder implements org.omg.CORBA.portable.Streamable{

    /**
     * Null until set or read. The helper's write dereferences it to reach id, so assign it before
     * calling _write.
     */
    public com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ObserverNotRegistered value = null;

    public ObserverNotRegisteredHolder(){
    }

    public ObserverNotRegisteredHolder(com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ObserverNotRegistered initialValue){
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream){
        value = com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ObserverNotRegisteredHelper.read(istream);
    }

    public org.omg.CORBA.TypeCode _type(){
        return com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ObserverNotRegisteredHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream){
        com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ObserverNotRegisteredHelper.write(ostream, value);
    }

}
