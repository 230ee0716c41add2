/*
 * Holds one enum value for Streamable use and hands marshalling and the TypeCode to the helper.
 */
package com.gallerel.corba.IT_Activation.ProcessMonitorPackage;

public final class ProcessEventValueHolder
    implements org.omg.CORBA.portable.Streamable
{
    public ProcessEventValue value = null;

    public ProcessEventValueHolder ()
    {
    }

    public ProcessEventValueHolder (ProcessEventValue initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Replaces value with the shared instance that from_int returns.
        value = ProcessEventValueHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // value must be non-null here, because the helper calls value() on it.
        ProcessEventValueHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ProcessEventValueHelper.type ();
    }

}
