/*
 * Holder for a CodeSetComponent parameter. The no-argument constructor leaves value null, and
 * streaming delegates to CodeSetComponentHelper, whose read and write throw MARSHAL.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Holder class for CodeSetComponent instances.
 */
public final class CodeSetComponentHolder
    implements org.omg.CORBA.portable.Streamable
{
    public CodeSetComponent value;

    public CodeSetComponentHolder() {}

    public CodeSetComponentHolder(CodeSetComponent initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = CodeSetComponentHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return CodeSetComponentHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        CodeSetComponentHelper.write(o, value);
    }
}
