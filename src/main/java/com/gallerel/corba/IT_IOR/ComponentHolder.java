/*
 * Streamable holder for one Component, with _read, _write and _type forwarding to ComponentHelper.
 * value is a public, unchecked field that the no-argument constructor leaves null.
 */
package com.gallerel.corba.IT_IOR;

public final class ComponentHolder
    implements org.omg.CORBA.portable.Streamable
{
    public Component value;

    public ComponentHolder() {}

    public ComponentHolder(Component initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = ComponentHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ComponentHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        ComponentHelper.write(o, value);
    }
}
