package com.gallerel.corba.IT_PortableServer;

/**
 * A policy controlling the behaviour of server processes that exit while
 * there are active objects registered with them.  This policy is
 * *not* part of the POA specification.
 */

public final class ObjectDeactivationPolicyValueHolder
    implements org.omg.CORBA.portable.Streamable
{
    public ObjectDeactivationPolicyValue value;

    public ObjectDeactivationPolicyValueHolder ()
    {
    }

    public ObjectDeactivationPolicyValueHolder (ObjectDeactivationPolicyValue value)
    {
        this.value = value;
    }

    public void _read (org.omg.CORBA.portable.InputStream stream)
    {
        // Unknown ordinals yield IT_ENUM_MAX rather than an exception.
        value = ObjectDeactivationPolicyValueHelper.read (stream);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ObjectDeactivationPolicyValueHelper.type ();
    }

    public void _write (org.omg.CORBA.portable.OutputStream stream)
    {
        // A null value makes write throw a NullPointerException when it calls value().
        ObjectDeactivationPolicyValueHelper.write (stream, value);
    }

}
