/*
 * A Streamable wrapper around one ORB array. Reading, writing and TypeCode lookup all go through
 * ORBListHelper, whose wire form is a length-prefixed sequence.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ORBListHolder.java
 */
public final class ORBListHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until set or read. Calling _write while it is null throws NullPointerException inside
     * ORBListHelper.write.
     */
    public com.gallerel.corba.IT_IMRAdmin.ORB[] value = null;

    public ORBListHolder() {}

    public ORBListHolder(com.gallerel.corba.IT_IMRAdmin.ORB[] initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = com.gallerel.corba.IT_IMRAdmin.ORBListHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_IMRAdmin.ORBListHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        com.gallerel.corba.IT_IMRAdmin.ORBListHelper.write(o,value);
    }
}
