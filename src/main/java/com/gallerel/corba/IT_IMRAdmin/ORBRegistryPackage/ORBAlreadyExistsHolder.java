/*
 * Wraps one ORBAlreadyExists in a public mutable value field, so the exception can travel as an
 * out or inout argument. _type, _read and _write each hand off to ORBAlreadyExistsHelper.
 */
package com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage;

/**
 * Generated from IDL definition of exception "ORBAlreadyExists"
 **/


public final class ORBAlreadyExistsHolder
    implements org.omg.CORBA.portable.Streamable
{


    public com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExists value = null;


    public ORBAlreadyExistsHolder ()
    {
    }


    public ORBAlreadyExistsHolder (com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExists value)
    {
        this.value = value;
    } 


    public org.omg.CORBA.TypeCode _type ()
    {
        return com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExistsHelper.type ();
    }


    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        // _read replaces value with a freshly built instance instead of filling the old one.
        // Anyone holding the previous exception object does not see the newly read name.
        value = com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExistsHelper.read (in);
    }


    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExistsHelper.write (out, value);
    }

}
