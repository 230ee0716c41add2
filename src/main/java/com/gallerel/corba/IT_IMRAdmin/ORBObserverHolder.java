/*
 * A Streamable wrapper for a single ORBObserver reference. It delegates reading, writing and its
 * TypeCode to ORBObserverHelper.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ORBObserverHolder.java
 */
public final class ORBObserverHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until it is assigned or filled by _read.
     */
    public com.gallerel.corba.IT_IMRAdmin.ORBObserver value = null;

    public ORBObserverHolder() {}

    public ORBObserverHolder(com.gallerel.corba.IT_IMRAdmin.ORBObserver initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        // Replaces value with the narrowed reference, so a stream carrying another interface type
        // throws BAD_PARAM here.
        value = com.gallerel.corba.IT_IMRAdmin.ORBObserverHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_IMRAdmin.ORBObserverHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        com.gallerel.corba.IT_IMRAdmin.ORBObserverHelper.write(o,value);
    }
}
