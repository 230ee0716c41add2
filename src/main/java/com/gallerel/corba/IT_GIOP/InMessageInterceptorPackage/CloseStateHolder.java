/*
 * Carries a CloseState for out and inout parameters, delegating stream I/O and the typecode to
 * CloseStateHelper, which sends the int as a ulong.
 */
package com.gallerel.corba.IT_GIOP.InMessageInterceptorPackage;

import org.omg.CORBA.portable.Streamable;

public final class CloseStateHolder 
    implements Streamable
{
    public CloseState value;

    public CloseStateHolder()
    {
    }
 
    public CloseStateHolder (final CloseState seqValue) 
    {
        this.value = seqValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        // An unknown int read here becomes IT_ENUM_MAX.
        value = CloseStateHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        CloseStateHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return CloseStateHelper.type();
    }

}
