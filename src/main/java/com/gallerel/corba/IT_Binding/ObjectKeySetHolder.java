/*
 * Streamable box around an ObjectKeySet reference that forwards _read, _write and _type to
 * ObjectKeySetHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ObjectKeySetHolder implements Streamable
{
    public ObjectKeySet value;

    public ObjectKeySetHolder()
    {
    }

    public ObjectKeySetHolder(ObjectKeySet value)
    {
        this.value = value;
    }

    public void _read(InputStream i)
    {
        // The helper's read throws MARSHAL, so value keeps its old content when this call fails.
        value = ObjectKeySetHelper.read(i);
    }

    public TypeCode _type()
    {
        // Comes from the helper's cache and does not depend on value.
        return ObjectKeySetHelper.type();
    }

    public void _write(OutputStream o)
    {
        ObjectKeySetHelper.write(o, value);
    }
}
