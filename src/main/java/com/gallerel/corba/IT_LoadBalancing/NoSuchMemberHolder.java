/*
 * Wraps a NoSuchMember exception as a Streamable for out and inout parameters; _read, _write and
 * _type all forward to NoSuchMemberHelper.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
* Generated from IDL definition of exception "NoSuchMember"
*/


public final class NoSuchMemberHolder
        implements org.omg.CORBA.portable.Streamable
{
    public NoSuchMember value = null;

    public NoSuchMemberHolder ()
    {
    }

    public NoSuchMemberHolder (final NoSuchMember initial)
    {
        value = initial;
    }

    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        value = NoSuchMemberHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return NoSuchMemberHelper.type();
    }

    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        // NoSuchMemberHelper.write emits only the repository id and does not look at the value.
        NoSuchMemberHelper.write(out,value);
    }

}
