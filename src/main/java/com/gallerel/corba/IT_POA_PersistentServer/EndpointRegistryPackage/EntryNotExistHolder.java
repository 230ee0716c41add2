/*
 * Streamable holder for one EntryNotExist, forwarding read, write and TypeCode requests to
 * EntryNotExistHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

public final class EntryNotExistHolder implements org.omg.CORBA.portable.Streamable
{
    public EntryNotExist value = null;

    public EntryNotExistHolder ()
    {
    }

    public EntryNotExistHolder (EntryNotExist initial)
    {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Each call replaces value with a new decoded instance.
        value = EntryNotExistHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // Fails if value is null.
        EntryNotExistHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return EntryNotExistHelper.type ();
    }

}
