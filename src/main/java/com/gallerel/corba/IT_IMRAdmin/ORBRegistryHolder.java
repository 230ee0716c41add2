/*
 * A Streamable box for one ORBRegistry reference. All three Streamable methods forward to
 * ORBRegistryHelper, which keeps a single encoding and TypeCode.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ORBRegistryHolder.java
 */
public final class ORBRegistryHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default. Either the one-argument constructor or _read sets it.
     */
    public com.gallerel.corba.IT_IMRAdmin.ORBRegistry value = null;

    public ORBRegistryHolder() {}

    public ORBRegistryHolder(com.gallerel.corba.IT_IMRAdmin.ORBRegistry initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = com.gallerel.corba.IT_IMRAdmin.ORBRegistryHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        // Returns the helper's cached TypeCode, building it on first use.
        return com.gallerel.corba.IT_IMRAdmin.ORBRegistryHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        com.gallerel.corba.IT_IMRAdmin.ORBRegistryHelper.write(o,value);
    }
}
