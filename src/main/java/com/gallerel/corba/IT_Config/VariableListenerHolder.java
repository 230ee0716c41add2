/*
 * Streamable box for a VariableListener reference, whose reading, writing and TypeCode all come
 * from VariableListenerHelper, with value as the only state.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for VariableListener
 * 
 * @see	VariableListener
 */
public final class VariableListenerHolder implements Streamable
{
    public VariableListener value;

    public VariableListenerHolder()
    {
    }

    public VariableListenerHolder(VariableListener initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with the helper's result.
        value = VariableListenerHelper.read(in);
    }

    public TypeCode _type()
    {
        return VariableListenerHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        VariableListenerHelper.write(out, value);
    }
}
