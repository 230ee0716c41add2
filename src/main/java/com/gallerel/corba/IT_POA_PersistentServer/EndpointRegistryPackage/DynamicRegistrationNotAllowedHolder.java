/*
 * Streamable container for one DynamicRegistrationNotAllowed, delegating reading, writing and the
 * TypeCode to DynamicRegistrationNotAllowedHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

public final class DynamicRegistrationNotAllowedHolder implements org.omg.CORBA.portable.Streamable
{
    public DynamicRegistrationNotAllowed value = null;

    public DynamicRegistrationNotAllowedHolder ()
    {
    }

    public DynamicRegistrationNotAllowedHolder (DynamicRegistrationNotAllowed initial)
    {
        // Stores the reference given, which may be null.
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Overwrites value with a newly decoded exception.
        value = DynamicRegistrationNotAllowedHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // value must not be null when writing.
        DynamicRegistrationNotAllowedHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return DynamicRegistrationNotAllowedHelper.type ();
    }

}
