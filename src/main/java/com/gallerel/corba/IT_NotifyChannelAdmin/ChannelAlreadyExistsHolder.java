/*
 * Streamable wrapper that lets ChannelAlreadyExists travel as an out or inout value; reading,
 * writing and the type all delegate to ChannelAlreadyExistsHelper.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ChannelAlreadyExistsHolder
    implements Streamable
{

    public ChannelAlreadyExistsHolder() {
    }

    public ChannelAlreadyExistsHolder(ChannelAlreadyExists initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // Replaces value with a fresh object rather than filling the one already held.
        value = ChannelAlreadyExistsHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        ChannelAlreadyExistsHelper.write(ostream, value);
    }

    public TypeCode _type() {
        return ChannelAlreadyExistsHelper.type();
    }

    /**
     * Null until set by the constructor or filled by _read.
     */
    public ChannelAlreadyExists value;
}
