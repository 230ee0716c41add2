/*
 * Lets an ORBNotExist be passed as an out or inout parameter by keeping it in a public value
 * field. _type, _read and _write delegate to ORBNotExistHelper.
 */
package com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage;

/**
 * Generated from IDL definition of exception "ORBNotExist"
 **/


public final class ORBNotExistHolder
    implements org.omg.CORBA.portable.Streamable
{


    public com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBNotExist value = null;


    public ORBNotExistHolder ()
    {
    }


    public ORBNotExistHolder (com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBNotExist value)
    {
        this.value = value;
    } 


    public org.omg.CORBA.TypeCode _type ()
    {
        return com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBNotExistHelper.type ();
    }


    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        // _read assigns a new object to value, so the exception held before the call is dropped
        // rather than updated in place.
        value = com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBNotExistHelper.read (in);
    }


    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBNotExistHelper.write (out, value);
    }

}
