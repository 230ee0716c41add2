/*
 * Holds a ConfigPlugIn reference for out or inout use. _read and _write delegate to helper methods
 * that always throw MARSHAL.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConfigPlugInHolder implements Streamable
{
    public ConfigPlugIn value;

    public ConfigPlugInHolder ()
    {
    }

    public ConfigPlugInHolder(ConfigPlugIn initial)
    {
        value = initial;
    }

    public void _read (InputStream in)
    {
        // This ends in MARSHAL, because ConfigPlugInHelper.read throws on every call.
        value = ConfigPlugInHelper.read(in);
    }

    public TypeCode _type ()
    {
        return ConfigPlugInHelper.type ();
    }

    public void _write (OutputStream out)
    {
        ConfigPlugInHelper.write (out, value);
    }

}
