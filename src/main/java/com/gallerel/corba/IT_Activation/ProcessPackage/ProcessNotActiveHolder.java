/*
 * Holds one process-level not-active exception as a Streamable whose read, write and TypeCode all
 * come from the helper.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public final class ProcessNotActiveHolder
    implements org.omg.CORBA.portable.Streamable
{
    public ProcessNotActive value = null;

    public ProcessNotActiveHolder ()
    {
    }

    public ProcessNotActiveHolder (ProcessNotActive initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = ProcessNotActiveHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // Even a null value writes successfully, since only the id string goes out.
        ProcessNotActiveHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ProcessNotActiveHelper.type ();
    }

}
