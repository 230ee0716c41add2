/*
 * Keeps an ActivatorAlreadyExists in a public value field so it can be used as an out or inout
 * parameter. _type, _read and _write all call ActivatorAlreadyExistsHelper.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

/**
 * Generated from IDL definition of exception "ActivatorAlreadyExists"
 **/


public final class ActivatorAlreadyExistsHolder
	implements org.omg.CORBA.portable.Streamable
{


    public com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExists value = null;


    public ActivatorAlreadyExistsHolder ()
    {
    }


    public ActivatorAlreadyExistsHolder (com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExists value)
    {
        this.value = value;
    } 


    public org.omg.CORBA.TypeCode _type ()
    {
        return com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExistsHelper.type ();
    }


    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        // value is replaced by a new instance built by the helper, so the previously held
        // exception is not modified.
        value = com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExistsHelper.read (in);
    }


    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExistsHelper.write (out, value);
    }

}
