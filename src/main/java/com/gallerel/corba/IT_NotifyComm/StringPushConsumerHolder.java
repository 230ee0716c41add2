/*
 * Streamable wrapper that carries a StringPushConsumer reference as an out or inout argument,
 * forwarding marshalling and its TypeCode to StringPushConsumerHelper.
 */
package com.gallerel.corba.IT_NotifyComm;

/**
 *	Generated from IDL interface "StringPushConsumer"
 *
 */

public final class StringPushConsumerHolder implements org.omg.CORBA.portable.Streamable
{
    public StringPushConsumer value;
    public StringPushConsumerHolder()
    {
    }
    public StringPushConsumerHolder(StringPushConsumer initial)
    {
        value = initial;
    }
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with the narrowed reference from the stream; a nil reference leaves value
        // null.
        value = StringPushConsumerHelper.read(in);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return StringPushConsumerHelper.type();
    }
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        StringPushConsumerHelper.write(out,value);
    }
}
