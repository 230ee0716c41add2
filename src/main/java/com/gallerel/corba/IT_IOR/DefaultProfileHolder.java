/*
 * Holder for a DefaultProfile value passed as an out or inout parameter, with Streamable methods
 * that forward to DefaultProfileHelper. Streaming therefore throws MARSHAL, and _type returns the
 * helper's cached TypeCode.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Holder class for DefaultProfile instances.
 */
public final class DefaultProfileHolder
    implements org.omg.CORBA.portable.Streamable
{
    public DefaultProfile value;

    public DefaultProfileHolder() {}

    public DefaultProfileHolder(DefaultProfile initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = DefaultProfileHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return DefaultProfileHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        DefaultProfileHelper.write(o, value);
    }
}
