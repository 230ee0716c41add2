/*
 * Streamable holder for Forwarder out and inout parameters. It keeps the reference in its public
 * value field and takes reading, writing and the type code from ForwarderHelper.
 */
package com.gallerel.corba.IT_PlainTextKey;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ForwarderHolder implements Streamable {

    //  instance variables :
    public Forwarder value;

    public ForwarderHolder()
    {
    }

    public ForwarderHolder(Forwarder initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        // Overwrites value and drops any reference held before.
        value = ForwarderHelper.read(in);
    }

    public TypeCode _type()
    {
        return ForwarderHelper.type();
    }

    public void _write(OutputStream out)
    {
        ForwarderHelper.write(out, value);
    }

}
