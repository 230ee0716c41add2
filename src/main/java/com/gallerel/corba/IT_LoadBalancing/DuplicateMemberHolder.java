/*
 * Wraps a DuplicateMember exception in a Streamable so it can be passed as an out or inout
 * parameter, with _read, _write and _type all going through DuplicateMemberHelper.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
* Generated from IDL definition of exception "DuplicateMember"
*/


public final class DuplicateMemberHolder
        implements org.omg.CORBA.portable.Streamable
{
    public DuplicateMember value = null;

    public DuplicateMemberHolder ()
    {
    }

    public DuplicateMemberHolder (final DuplicateMember initial)
    {
        value = initial;
    }

    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        value = DuplicateMemberHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return DuplicateMemberHelper.type();
    }

    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        // DuplicateMemberHelper.write emits only the repository id and never reads the value, so
        // even a null value still marshals.
        DuplicateMemberHelper.write(out,value);
    }

}
