/*
 * Streamable box for a TargetNotFound instance, using TargetNotFoundHelper for encoding and the
 * TypeCode.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class TargetNotFoundHolder implements Streamable
{
    public TargetNotFound value;

    public TargetNotFoundHolder()
    {
    }

    public TargetNotFoundHolder(TargetNotFound initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Assigns a fresh exception object, since read builds a new one each time.
        value = TargetNotFoundHelper.read(in);
    }

    public TypeCode _type()
    {
        return TargetNotFoundHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        TargetNotFoundHelper.write(out, value);
    }
}
