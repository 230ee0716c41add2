/*
 * Wraps one EndpointNonExistent as a Streamable, handing reading, writing and its TypeCode to
 * EndpointNonExistentHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPackage;

public final class EndpointNonExistentHolder implements org.omg.CORBA.portable.Streamable
{
    public EndpointNonExistent value = null;

    public EndpointNonExistentHolder ()
    {
    }

    public EndpointNonExistentHolder (EndpointNonExistent initial)
    {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Replaces value with a freshly decoded instance rather than filling in the old one.
        value = EndpointNonExistentHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // value must be set first.
        EndpointNonExistentHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return EndpointNonExistentHelper.type ();
    }

}
