/*
 * Wraps one still-active exception for Streamable use and hands stream conversion and the TypeCode
 * to the helper.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public final class ProcessStillActiveHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null unless the constructor supplies a value.
     */
    public ProcessStillActive value = null;

    public ProcessStillActiveHolder ()
    {
    }

    public ProcessStillActiveHolder (ProcessStillActive initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // After reading, value is a fresh instance and the previous one is dropped.
        value = ProcessStillActiveHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        ProcessStillActiveHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ProcessStillActiveHelper.type ();
    }

}
