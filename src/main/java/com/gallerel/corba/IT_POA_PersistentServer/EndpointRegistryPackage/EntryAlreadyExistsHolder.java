/*
 * Wraps one EntryAlreadyExists from the endpoint registry package as a Streamable, passing all
 * work to EntryAlreadyExistsHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

public final class EntryAlreadyExistsHolder implements org.omg.CORBA.portable.Streamable
{
    public EntryAlreadyExists value = null;

    public EntryAlreadyExistsHolder ()
    {
    }

    public EntryAlreadyExistsHolder (EntryAlreadyExists initial)
    {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Replaces value with a freshly decoded object.
        value = EntryAlreadyExistsHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // Requires value to be set beforehand.
        EntryAlreadyExistsHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return EntryAlreadyExistsHelper.type ();
    }

}
