/*
 * Wraps a WriteEventHandler reference for out and inout parameters, delegating reading, writing
 * and typing to WriteEventHandlerHelper so holder and helper share one wire format and TypeCode.
 */
package com.gallerel.corba.IT_ATLI;

public final class WriteEventHandlerHolder
    implements org.omg.CORBA.portable.Streamable
{
    public WriteEventHandler value;

    public WriteEventHandlerHolder()
    {
    }

    public WriteEventHandlerHolder(WriteEventHandler initial)
    {
        value = initial;
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = WriteEventHandlerHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        WriteEventHandlerHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return WriteEventHandlerHelper.type();
    }
}
