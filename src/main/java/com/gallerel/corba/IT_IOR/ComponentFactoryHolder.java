/*
 * Holder that carries a ComponentFactory through out and inout parameters. All three Streamable
 * methods forward to ComponentFactoryHelper, and _read leaves value unchanged because the helper's
 * read throws MARSHAL before the assignment.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Holder class for ComponentFactory instances.
 */
public final class ComponentFactoryHolder
    implements org.omg.CORBA.portable.Streamable
{
    public ComponentFactory value;

    public ComponentFactoryHolder() {}

    public ComponentFactoryHolder(ComponentFactory initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = ComponentFactoryHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ComponentFactoryHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        ComponentFactoryHelper.write(o, value);
    }
}
