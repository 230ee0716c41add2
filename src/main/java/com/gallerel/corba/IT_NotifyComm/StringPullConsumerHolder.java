/*
 * Streamable wrapper that carries a StringPullConsumer reference as an out or inout argument,
 * forwarding marshalling and its TypeCode to StringPullConsumerHelper.
 */
package com.gallerel.corba.IT_NotifyComm;

/**
 *	Generated from IDL interface "StringPullConsumer"
 *
 */

public final class StringPullConsumerHolder implements org.omg.CORBA.portable.Streamable
{
    public StringPullConsumer value;
    public StringPullConsumerHolder()
    {
    }
    public StringPullConsumerHolder(StringPullConsumer initial)
    {
        value = initial;
    }
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with the narrowed reference from the stream; a nil reference leaves value
        // null.
        value = StringPullConsumerHelper.read(in);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return StringPullConsumerHelper.type();
    }
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        StringPullConsumerHelper.write(out,value);
    }
}
