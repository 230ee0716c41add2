/*
 * Streamable holder that lets an EndpointManager reference travel as an out or inout parameter.
 * Every method forwards to EndpointManagerHelper, so _read and _write surface its MARSHAL, and
 * value stays as last set.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Holder class for EndpointManager instances.
 **/
public final class EndpointManagerHolder
    implements org.omg.CORBA.portable.Streamable
{
    public EndpointManager value;

    public EndpointManagerHolder() {}

    public EndpointManagerHolder(EndpointManager initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = EndpointManagerHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return EndpointManagerHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        EndpointManagerHelper.write(o, value);
    }
}
