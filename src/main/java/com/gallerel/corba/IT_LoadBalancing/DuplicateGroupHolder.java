/*
 * Wraps a DuplicateGroup exception in a Streamable so it can be passed as an out or inout
 * parameter, with _read, _write and _type all going through DuplicateGroupHelper.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
* Generated from IDL definition of exception "DuplicateGroup"
*/


public final class DuplicateGroupHolder
        implements org.omg.CORBA.portable.Streamable
{
    public DuplicateGroup value = null;

    public DuplicateGroupHolder ()
    {
    }

    public DuplicateGroupHolder (final DuplicateGroup initial)
    {
        value = initial;
    }

    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        value = DuplicateGroupHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return DuplicateGroupHelper.type();
    }

    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        // DuplicateGroupHelper.write emits only the repository id and never reads the value, so
        // even a null value marshals.
        DuplicateGroupHelper.write(out,value);
    }

}
