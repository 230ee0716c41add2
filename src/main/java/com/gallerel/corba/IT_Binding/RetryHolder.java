/*
 * Streamable box for a Retry value that forwards _read, _write and _type to RetryHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class RetryHolder implements Streamable
{
    public Retry value;

    public RetryHolder()
    {
    }

    public RetryHolder(Retry value)
    {
        this.value = value;
    }

    public void _read(InputStream i)
    {
        // Overwrites value with a newly read Retry.
        value = RetryHelper.read(i);
    }

    public TypeCode _type()
    {
        // Does not look at value, so it works while value is null.
        return RetryHelper.type();
    }

    public void _write(OutputStream o)
    {
        RetryHelper.write(o, value);
    }
}
