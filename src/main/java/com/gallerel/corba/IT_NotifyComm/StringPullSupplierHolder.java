/*
 * Streamable wrapper that carries a StringPullSupplier reference as an out or inout argument,
 * forwarding marshalling and its TypeCode to StringPullSupplierHelper.
 */
package com.gallerel.corba.IT_NotifyComm;

/**
 *	Generated from IDL interface "StringPullSupplier"
 *
 */

public final class StringPullSupplierHolder implements org.omg.CORBA.portable.Streamable
{
    public StringPullSupplier value;
    public StringPullSupplierHolder()
    {
    }
    public StringPullSupplierHolder(StringPullSupplier initial)
    {
        value = initial;
    }
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with the narrowed reference from the stream; a nil reference leaves value
        // null.
        value = StringPullSupplierHelper.read(in);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return StringPullSupplierHelper.type();
    }
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        StringPullSupplierHelper.write(out,value);
    }
}
