/*
 * Wraps an ObserverNotRegistered in a Streamable so it can travel as an out or inout value.
 * Reading, writing and type lookup all go to ObserverNotRegisteredHelper.
 */
package com.gallerel.corba.IT_POALocatorAdmin.ActivePOARegistryPackage;

public final class ObserverNotRegisteredHolder
        implements org.omg.CORBA.portable.Streamable {

    public ObserverNotRegistered value;

    public ObserverNotRegisteredHolder() {
    }

    public ObserverNotRegisteredHolder(ObserverNotRegistered init) {
        value = init;
    }

    /**
     * Replaces value with a newly read instance rather than filling the existing one.
     */
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = ObserverNotRegisteredHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        ObserverNotRegisteredHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ObserverNotRegisteredHelper.type();
    }

}
