/*
 * Holder that lets a String[] be passed as an out or inout CORBA argument. Each Streamable method
 * hands the value to ReferenceListHelper, which decides its wire format and type code.
 */
package com.gallerel.corba.IT_LocationCommon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ReferenceListHolder
    implements Streamable
{

    public String[] value;

    public ReferenceListHolder()
    {
    }

    public ReferenceListHolder(String[] value)
    {
        this.value = value;
    }

    public void _read(InputStream inputstream)
    {
        value = ReferenceListHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return ReferenceListHelper.type();
    }

    public void _write(OutputStream outputstream)
    {
        ReferenceListHelper.write(outputstream, value);
    }
}
