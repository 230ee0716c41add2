/*
 * Carries an IOREndpoint in a public value field for out and inout parameters, delegating stream
 * and TypeCode calls to IOREndpointHelper.
 */
package com.gallerel.corba.IT_IOR;

public final class IOREndpointHolder
    implements org.omg.CORBA.portable.Streamable
{
    public IOREndpoint value;
    public IOREndpointHolder() { }

    public IOREndpointHolder(IOREndpoint initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Helper read throws MARSHAL before the assignment, so value keeps its previous content.
        value = IOREndpointHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        IOREndpointHelper.write(ostream,value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IOREndpointHelper.type();
    }
}
