/*
 * Streamable wrapper around one EntryAlreadyExists whose read, write and TypeCode all delegate to
 * EntryAlreadyExistsHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage;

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
        // Decoding creates a new exception object and drops any previous value.
        value = EntryAlreadyExistsHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // value must be non-null here.
        EntryAlreadyExistsHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return EntryAlreadyExistsHelper.type ();
    }

}
