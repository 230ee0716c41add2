/*
 * Holder for a Component array used as a ComponentSeq out or inout argument. Its Streamable
 * methods forward to ComponentSeqHelper, so only an empty array streams without MARSHAL, and a
 * null value fails on write.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Holder class for ComponentSeq values.
 */
public final class ComponentSeqHolder
    implements org.omg.CORBA.portable.Streamable
{
    public Component[] value;

    public ComponentSeqHolder() {}

    public ComponentSeqHolder(Component[] v)
    {
        value = v;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = ComponentSeqHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    { return ComponentSeqHelper.type();}
    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        ComponentSeqHelper.write(o, value);
    }
}
