/*
 * Wraps a NoSuchGroup exception as a Streamable for out and inout parameters; _read, _write and
 * _type all forward to NoSuchGroupHelper.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
* Generated from IDL definition of exception "NoSuchGroup"
*/


public final class NoSuchGroupHolder
        implements org.omg.CORBA.portable.Streamable
{
    public NoSuchGroup value = null;

    public NoSuchGroupHolder ()
    {
    }

    public NoSuchGroupHolder (final NoSuchGroup initial)
    {
        value = initial;
    }

    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        value = NoSuchGroupHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return NoSuchGroupHelper.type();
    }

    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        // NoSuchGroupHelper.write emits only the repository id and does not look at the value.
        NoSuchGroupHelper.write(out,value);
    }

}
