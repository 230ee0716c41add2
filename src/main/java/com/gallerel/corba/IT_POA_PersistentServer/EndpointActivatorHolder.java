/*
 * Wraps one EndpointActivator reference in a mutable public field so it can serve as an out or
 * inout argument, passing reading, writing and the TypeCode lookup to EndpointActivatorHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

public final class EndpointActivatorHolder implements org.omg.CORBA.portable.Streamable
{
    public EndpointActivator value;

    public EndpointActivatorHolder() {
    }

    public EndpointActivatorHolder(final EndpointActivator v) {
        value = v;

    }

    public void _read(final org.omg.CORBA.portable.InputStream _is) {
        value = EndpointActivatorHelper.read(_is);

    }

    public org.omg.CORBA.TypeCode _type() {
        return EndpointActivatorHelper.type();

    }

    public void _write(final org.omg.CORBA.portable.OutputStream _os) {
        EndpointActivatorHelper.write(_os, value);
    }
}
