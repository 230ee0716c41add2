/*
 * Streamable wrapper that carries a StringPushSupplier reference as an out or inout argument,
 * forwarding marshalling and its TypeCode to StringPushSupplierHelper.
 */
package com.gallerel.corba.IT_NotifyComm;

/**
 *	Generated from IDL interface "StringPushSupplier"
 *
 */

public final class StringPushSupplierHolder implements org.omg.CORBA.portable.Streamable
{
    public StringPushSupplier value;
    public StringPushSupplierHolder()
    {
    }
    public StringPushSupplierHolder(StringPushSupplier initial)
    {
        value = initial;
    }
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with the narrowed reference from the stream; a nil reference leaves value
        // null.
        value = StringPushSupplierHelper.read(in);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return StringPushSupplierHelper.type();
    }
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        StringPushSupplierHelper.write(out,value);
    }
}
