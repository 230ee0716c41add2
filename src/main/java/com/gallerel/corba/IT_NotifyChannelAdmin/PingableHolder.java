/*
 * Streamable wrapper holding a Pingable reference for out or inout arguments; _read, _write and
 * _type all forward to PingableHelper.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

/**
 *	Generated from IDL interface "Pingable"
 *
 */

public final class PingableHolder implements org.omg.CORBA.portable.Streamable
{
    public Pingable value;
    public PingableHolder()
    {
    }
    public PingableHolder(Pingable initial)
    {
        value = initial;
    }
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Overwrites value with the narrowed reference from the stream, which is null for a nil
        // reference.
        value = PingableHelper.read(in);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return PingableHelper.type();
    }
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        PingableHelper.write(out,value);
    }
}
