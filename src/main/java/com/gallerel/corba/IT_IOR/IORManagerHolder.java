/*
 * Keeps an IORManager in a public value field for out and inout parameters, with stream and
 * TypeCode calls routed to IORManagerHelper.
 */
package com.gallerel.corba.IT_IOR;

public final class IORManagerHolder
    implements org.omg.CORBA.portable.Streamable
{
    public IORManager value;
    public IORManagerHolder() { }

    public IORManagerHolder(IORManager initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // read throws MARSHAL first, so value is not overwritten.
        value = IORManagerHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        IORManagerHelper.write(ostream,value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IORManagerHelper.type();
    }
}
