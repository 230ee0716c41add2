/*
 * Wraps one ClientPolicyBase reference in a mutable Streamable so it can serve as an out or inout
 * argument. _read, _write and _type all delegate to ClientPolicyBaseHelper.
 */
package com.gallerel.corba.IT_Policy;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ClientPolicyBaseHolder implements Streamable
{
    /**
     * Public and overwritten by _read; stays null after the no-argument constructor.
     */
    public ClientPolicyBase value;

    public ClientPolicyBaseHolder()
    {
    }

    public ClientPolicyBaseHolder(ClientPolicyBase initial)
    {
        value = initial;
    }

    public void _read(InputStream istream)
    {
        value = ClientPolicyBaseHelper.read(istream);
    }

    public TypeCode _type()
    {
        return ClientPolicyBaseHelper.type();
    }

    public void _write(OutputStream ostream)
    {
        ClientPolicyBaseHelper.write(ostream, value);
    }
}
