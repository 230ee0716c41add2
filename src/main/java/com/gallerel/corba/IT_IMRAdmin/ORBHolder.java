/*
 * A Streamable wrapper holding one ORB reference. _read, _write and _type all delegate to
 * ORBHelper, so its stream format and TypeCode stay identical to the helper's.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ORBHolder.java
 */
public final class ORBHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts as null. _read replaces it with the narrowed reference decoded from the stream.
     */
    public com.gallerel.corba.IT_IMRAdmin.ORB value = null;

    public ORBHolder() {}

    public ORBHolder(com.gallerel.corba.IT_IMRAdmin.ORB initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = com.gallerel.corba.IT_IMRAdmin.ORBHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_IMRAdmin.ORBHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        com.gallerel.corba.IT_IMRAdmin.ORBHelper.write(o,value);
    }
}
