/*
 * Wraps a LocationForward in a mutable Streamable box for out and inout use, and hands reading,
 * writing and the type code to LocationForwardHelper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LocationForwardHolder implements Streamable
{
    public LocationForward value;

    public LocationForwardHolder()
    {
    }

    public LocationForwardHolder(LocationForward value)
    {
        this.value = value;
    }

    public void _read(InputStream i)
    {
        // Replaces value with a freshly read instance instead of filling the existing one.
        value = LocationForwardHelper.read(i);
    }

    public TypeCode _type()
    {
        // Does not depend on value, so it also works while value is still null.
        return LocationForwardHelper.type();
    }

    public void _write(OutputStream o)
    {
        LocationForwardHelper.write(o, value);
    }
}
