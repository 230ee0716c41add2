/*
 * Holds an Activator array in a public value field so an ActivatorList can be passed as an out or
 * inout argument. All marshalling is done by ActivatorListHelper.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

/**
 * Generated from IDL definition of sequence "ActivatorList"
 **/


public final class ActivatorListHolder
    implements org.omg.CORBA.portable.Streamable
{


    public com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator[] value = null;


    public ActivatorListHolder ()
    {
    }


    public ActivatorListHolder (com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator[] value)
    {
        // Stores the array reference without copying it, so later changes to the caller's array
        // are seen through value.
        this.value = value;
    } 


    public org.omg.CORBA.TypeCode _type ()
    {
        return com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorListHelper.type ();
    }


    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorListHelper.read (in);
    }


    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorListHelper.write (out, value);
    }

}
