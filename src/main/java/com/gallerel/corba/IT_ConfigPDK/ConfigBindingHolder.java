/*
 * Holds a ConfigBinding so it can be passed as an out or inout value. _read, _write and _type
 * forward to ConfigBindingHelper.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConfigBindingHolder implements Streamable
{
    public ConfigBinding value;

    public ConfigBindingHolder ()
    {
    }

    public ConfigBindingHolder (ConfigBinding initial)
    {
        value = initial;
    }

    public void _read (InputStream in)
    {
        // Replaces value with a newly built ConfigBinding, and does not fill in the old one.
        value = ConfigBindingHelper.read (in);
    }

    public TypeCode _type ()
    {
        return ConfigBindingHelper.type ();
    }

    public void _write (OutputStream out)
    {
        ConfigBindingHelper.write (out, value);
    }

}
