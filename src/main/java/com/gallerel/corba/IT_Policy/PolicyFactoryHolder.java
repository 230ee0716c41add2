/*
 * Wraps a single PolicyFactory reference as a Streamable for out and inout arguments. _read,
 * _write and _type each forward to PolicyFactoryHelper.
 */
package com.gallerel.corba.IT_Policy;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PolicyFactoryHolder implements Streamable
{
    /**
     * Null until assigned by the constructor or by _read.
     */
    public PolicyFactory value;

    public PolicyFactoryHolder()
    {
    }

    public PolicyFactoryHolder(PolicyFactory initial)
    {
        value = initial;
    }

    public void _read(InputStream istream)
    {
        value = PolicyFactoryHelper.read(istream);
    }

    public TypeCode _type()
    {
        return PolicyFactoryHelper.type();
    }

    public void _write(OutputStream ostream)
    {
        PolicyFactoryHelper.write(ostream, value);
    }
}
