/*
 * A Streamable box for one Process array. It forwards reading, writing and its TypeCode to
 * ProcessListHelper.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ProcessListHolder.java
 */
public final class ProcessListHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default. Writing while it is null throws NullPointerException when
     * ProcessListHelper.write reads its length.
     */
    public com.gallerel.corba.IT_IMRAdmin.Process[] value = null;

    public ProcessListHolder() {}

    public ProcessListHolder(com.gallerel.corba.IT_IMRAdmin.Process[] initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        // Replaces the whole array with a newly allocated one, sized by the count read from the
        // stream.
        value = com.gallerel.corba.IT_IMRAdmin.ProcessListHelper.read(i);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_IMRAdmin.ProcessListHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        com.gallerel.corba.IT_IMRAdmin.ProcessListHelper.write(o,value);
    }
}
