/*
 * Holds a ConfigContext reference for out or inout use. Its _read and _write reach the helper's
 * read and write, which always throw MARSHAL.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConfigContextHolder implements Streamable
{
    public ConfigContext value;

    public ConfigContextHolder ()
    {
    }

    public ConfigContextHolder(ConfigContext initial)
    {
        value = initial;
    }

    public void _read (InputStream in)
    {
        // This always ends in MARSHAL, because ConfigContextHelper.read throws unconditionally.
        value = ConfigContextHelper.read(in);
    }

    public TypeCode _type ()
    {
        return ConfigContextHelper.type ();
    }

    public void _write (OutputStream out)
    {
        ConfigContextHelper.write (out, value);
    }

}
