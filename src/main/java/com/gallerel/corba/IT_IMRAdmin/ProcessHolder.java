/*
 * A Streamable holder for one Process reference. _read, _write and _type forward to ProcessHelper,
 * so its encoding and TypeCode match the helper's.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ProcessHolder.java
 */
public final class ProcessHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until set. _read fills it with a narrowed reference, or with null for a nil one.
     */
    public com.gallerel.corba.IT_IMRAdmin.Process value = null;

    public ProcessHolder() {}

    public ProcessHolder(com.gallerel.corba.IT_IMRAdmin.Process initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = com.gallerel.corba.IT_IMRAdmin.ProcessHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_IMRAdmin.ProcessHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        com.gallerel.corba.IT_IMRAdmin.ProcessHelper.write(o,value);
    }
}
