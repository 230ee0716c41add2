/*
 * Holder for a DefaultComponent value that only delegates: _type, _read and _write call
 * DefaultComponentHelper. As a result, _read and _write throw MARSHAL, and value keeps whatever
 * was last assigned to it.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Holder class for DefaultComponent instances.
 */
public final class DefaultComponentHolder
    implements org.omg.CORBA.portable.Streamable
{
    public DefaultComponent value;

    public DefaultComponentHolder() {}

    public DefaultComponentHolder(DefaultComponent initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = DefaultComponentHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return DefaultComponentHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        DefaultComponentHelper.write(o, value);
    }
}
