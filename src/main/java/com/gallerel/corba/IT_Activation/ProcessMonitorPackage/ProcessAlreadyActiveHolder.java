/*
 * Wraps one exception value so it can be passed where a Streamable is needed, and hands reading,
 * writing and the TypeCode to the helper.
 */
package com.gallerel.corba.IT_Activation.ProcessMonitorPackage;

public final class ProcessAlreadyActiveHolder
    implements org.omg.CORBA.portable.Streamable
{
    public ProcessAlreadyActive value = null;

    public ProcessAlreadyActiveHolder ()
    {
    }

    public ProcessAlreadyActiveHolder (ProcessAlreadyActive initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = ProcessAlreadyActiveHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // A null value still writes, since the helper's write emits only the id.
        ProcessAlreadyActiveHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ProcessAlreadyActiveHelper.type ();
    }

}
