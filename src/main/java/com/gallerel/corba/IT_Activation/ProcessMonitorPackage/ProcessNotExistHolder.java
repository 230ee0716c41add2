/*
 * Streamable wrapper for one exception instance, with marshalling and the TypeCode supplied by the
 * helper.
 */
package com.gallerel.corba.IT_Activation.ProcessMonitorPackage;

public final class ProcessNotExistHolder
    implements org.omg.CORBA.portable.Streamable
{
    public ProcessNotExist value = null;

    public ProcessNotExistHolder ()
    {
    }

    public ProcessNotExistHolder (ProcessNotExist initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Each read installs a newly built instance and discards the earlier value.
        value = ProcessNotExistHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // Works with a null value, since only the id is written.
        ProcessNotExistHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ProcessNotExistHelper.type ();
    }

}
