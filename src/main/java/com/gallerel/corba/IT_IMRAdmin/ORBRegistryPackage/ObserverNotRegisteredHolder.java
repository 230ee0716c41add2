/*
 * Holds one ObserverNotRegistered in a public value field so it can be passed as an out or inout
 * argument. Marshalling and the TypeCode come from ObserverNotRegisteredHelper.
 */
package com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage;

/**
 * Generated from IDL definition of exception "ObserverNotRegistered"
 **/


public final class ObserverNotRegisteredHolder
    implements org.omg.CORBA.portable.Streamable
{


    public com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegistered value = null;


    public ObserverNotRegisteredHolder ()
    {
    }


    public ObserverNotRegisteredHolder (com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegistered value)
    {
        this.value = value;
    } 


    public org.omg.CORBA.TypeCode _type ()
    {
        return com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegisteredHelper.type ();
    }


    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegisteredHelper.read (in);
    }


    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        // The current value goes straight to the helper. If value is still null, the helper's read
        // of value.id throws NullPointerException.
        com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegisteredHelper.write (out, value);
    }

}
