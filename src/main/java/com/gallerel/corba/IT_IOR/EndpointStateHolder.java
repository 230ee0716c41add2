/*
 * Carries an EndpointState in a mutable value field for out and inout parameters; _read, _write
 * and _type all go through EndpointStateHelper, so _read replaces value with the instance that
 * from_int returns.
 */
package com.gallerel.corba.IT_IOR;

public final class EndpointStateHolder
    implements org.omg.CORBA.portable.Streamable
{
    public EndpointState value;
    public EndpointStateHolder() { }

    public EndpointStateHolder(EndpointState initial)
    {
            value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = EndpointStateHelper.read(istream);
    }
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        EndpointStateHelper.write(ostream,value);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return EndpointStateHelper.type();
    }
}
