package com.gallerel.corba.IT_PortableServer;

/**
 * A policy controlling the behaviour of server processes that exit while
 * there are active objects registered with them.  This policy is
 * *not* part of the POA specification.
 */

public final class ObjectDeactivationPolicyHolder
    implements org.omg.CORBA.portable.Streamable
{
    public ObjectDeactivationPolicy value;

    /**
     * Leaves value null until it is assigned or read.
     */
    public ObjectDeactivationPolicyHolder ()
    {
    }

    public ObjectDeactivationPolicyHolder (ObjectDeactivationPolicy value)
    {
        this.value = value;
    }

    public void _read (org.omg.CORBA.portable.InputStream stream)
    {
        // This always throws MARSHAL, because the helper cannot read policy objects.
        value = ObjectDeactivationPolicyHelper.read (stream);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ObjectDeactivationPolicyHelper.type ();
    }

    public void _write (org.omg.CORBA.portable.OutputStream stream)
    {
        // This always throws MARSHAL, because the helper cannot write policy objects.
        ObjectDeactivationPolicyHelper.write (stream, value);
    }

}
