/*
 * Streamable wrapper around a single Filter reference, used for out and inout arguments. It reads,
 * writes and types that reference through FilterHelper.
 */
package com.gallerel.corba.IT_NotifyFilter;

import org.omg.CORBA.TypeCode;

public final class FilterHolder implements org.omg.CORBA.portable.Streamable
{

    /**
     * Starts null with the no-arg constructor until _read or a caller sets it.
     */
    public Filter value;

    public FilterHolder()
    {
    }

    public FilterHolder(Filter filter)
    {
        value = filter;
    }

    /**
     * Replaces value; a reference that is not a Filter raises BAD_PARAM through narrow.
     */
    public void _read(org.omg.CORBA.portable.InputStream inputstream)
    {
        value = FilterHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return FilterHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream outputstream)
    {
        FilterHelper.write(outputstream, value);
    }
}
