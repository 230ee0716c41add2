/*
 * Streamable holder for a CodeSetComponentFactory out or inout value. _read, _write and _type all
 * delegate to CodeSetComponentFactoryHelper, so _read and _write throw MARSHAL just as its read
 * and write do.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Holder Class for CodeSetComponentFactory instances
 */
public final class CodeSetComponentFactoryHolder
    implements org.omg.CORBA.portable.Streamable
{
    public CodeSetComponentFactory value;

    public CodeSetComponentFactoryHolder() {}

    public CodeSetComponentFactoryHolder(CodeSetComponentFactory initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = CodeSetComponentFactoryHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return CodeSetComponentFactoryHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        CodeSetComponentFactoryHelper.write(o, value);
    }
}
