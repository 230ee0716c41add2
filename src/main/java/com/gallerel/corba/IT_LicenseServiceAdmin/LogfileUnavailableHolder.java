/*
 * Keeps a LogfileUnavailable in value for out parameters or Any streaming. It delegates read,
 * write and TypeCode lookup to LogfileUnavailableHelper.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public final class LogfileUnavailableHolder implements org.omg.CORBA.portable.Streamable
{
    public LogfileUnavailable value = null;

    public LogfileUnavailableHolder()
    {
    }

    public LogfileUnavailableHolder(LogfileUnavailable initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = LogfileUnavailableHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return LogfileUnavailableHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        LogfileUnavailableHelper.write(out, value);
    }

}
