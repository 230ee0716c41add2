/*
 * Holder that lets a byte[][] travel as an out or inout argument. _read replaces value with a
 * freshly decoded array and _write sends the current value, both through SecurityDetailsHelper.
 */
package com.gallerel.corba.IT_LocationCommon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SecurityDetailsHolder
    implements Streamable
{

    public byte[][] value;

    public SecurityDetailsHolder()
    {
    }

    public SecurityDetailsHolder(byte[][] value)
    {
        this.value = value;
    }

    public void _read(InputStream inputstream)
    {
        value = SecurityDetailsHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return SecurityDetailsHelper.type();
    }

    public void _write(OutputStream outputstream)
    {
        SecurityDetailsHelper.write(outputstream, value);
    }
}
