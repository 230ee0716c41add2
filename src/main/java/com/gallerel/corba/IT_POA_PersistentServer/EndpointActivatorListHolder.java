/*
 * Holds one EndpointActivator array in a public field for use as an out or inout parameter, with
 * reading, writing and the TypeCode all handed to EndpointActivatorListHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

public final class EndpointActivatorListHolder implements org.omg.CORBA.portable.Streamable
{
    public EndpointActivator[] value;

    public EndpointActivatorListHolder() {
    }

    public EndpointActivatorListHolder(final EndpointActivator[] v) {
        value = v;
    }

    public void _read(final org.omg.CORBA.portable.InputStream _is) {
        value = EndpointActivatorListHelper.read(_is);

    }

    public org.omg.CORBA.TypeCode _type() {
        return EndpointActivatorListHelper.type();

    }

    public void _write(final org.omg.CORBA.portable.OutputStream _os) {
        EndpointActivatorListHelper.write(_os, value);
    }
}
