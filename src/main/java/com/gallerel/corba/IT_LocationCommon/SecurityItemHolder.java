/*
 * Holder that wraps a single byte[] for out and inout arguments. Reading replaces value with a new
 * array decoded by SecurityItemHelper, and writing sends value in the same length-then-octets
 * form.
 */
package com.gallerel.corba.IT_LocationCommon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SecurityItemHolder
    implements Streamable
{

    public byte[] value;

    public SecurityItemHolder()
    {
    }

    public SecurityItemHolder(byte[] value)
    {
        this.value = value;
    }

    public void _read(InputStream inputstream)
    {
        value = SecurityItemHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return SecurityItemHelper.type();
    }

    public void _write(OutputStream outputstream)
    {
        SecurityItemHelper.write(outputstream, value);
    }
}
