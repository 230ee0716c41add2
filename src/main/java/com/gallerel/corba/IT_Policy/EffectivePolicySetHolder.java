/*
 * Holds one EffectivePolicySet reference in a Streamable so it can be passed as an out or inout
 * argument. Its stream and TypeCode methods forward to EffectivePolicySetHelper.
 */
package com.gallerel.corba.IT_Policy;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EffectivePolicySetHolder implements Streamable
{
    /**
     * Set by the constructor or by _read; null when the default constructor is used.
     */
    public EffectivePolicySet value;

    public EffectivePolicySetHolder()
    {
    }

    public EffectivePolicySetHolder(EffectivePolicySet initial)
    {
        value = initial;
    }

    public void _read(InputStream istream)
    {
        value = EffectivePolicySetHelper.read(istream);
    }

    public TypeCode _type()
    {
        return EffectivePolicySetHelper.type();
    }

    public void _write(OutputStream ostream)
    {
        EffectivePolicySetHelper.write(ostream, value);
    }
}
