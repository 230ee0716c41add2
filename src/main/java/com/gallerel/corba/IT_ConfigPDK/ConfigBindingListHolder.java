/*
 * Holds a ConfigBinding array so it can travel as an out or inout value. Each Streamable method
 * forwards to ConfigBindingListHelper.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConfigBindingListHolder implements Streamable
{
    public ConfigBinding[] value;

    public ConfigBindingListHolder ()
    {
    }

    public ConfigBindingListHolder (ConfigBinding[] initial)
    {
        value = initial;
    }

    public void _read (InputStream in)
    {
        // The array comes back at the length given by the count on the stream.
        value = ConfigBindingListHelper.read (in);
    }

    public TypeCode _type ()
    {
        return ConfigBindingListHelper.type ();
    }

    public void _write (OutputStream out)
    {
        ConfigBindingListHelper.write (out, value);
    }

}
