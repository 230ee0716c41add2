/*
 * Holds one Activator in a public value field so the struct can be passed as an out or inout
 * argument. _type, _read and _write delegate to ActivatorHelper.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

/**
 * Generated from IDL definition of struct "Activator"
 **/


public final class ActivatorHolder
    implements org.omg.CORBA.portable.Streamable
{


    public com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator value = null;


    public ActivatorHolder ()
    {
    }


    public ActivatorHolder (com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator value)
    {
        this.value = value;
    } 


    public org.omg.CORBA.TypeCode _type ()
    {
        return com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorHelper.type ();
    }


    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        // _read installs a newly built Activator rather than filling the current one.
        value = com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorHelper.read (in);
    }


    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorHelper.write (out, value);
    }

}
