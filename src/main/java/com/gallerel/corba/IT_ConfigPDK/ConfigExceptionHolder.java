/*
 * Holds a ConfigException for out or inout use. _read, _write and _type all delegate to
 * ConfigExceptionHelper.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConfigExceptionHolder implements Streamable
{
    public ConfigException value;

    public ConfigExceptionHolder()
    {
    }

    public ConfigExceptionHolder(ConfigException _value)
    {
        value = _value;
    }

    public void _read(InputStream in)
    {
        // Only the reason survives the round trip, because the helper's read restores no message
        // text.
        value = ConfigExceptionHelper.read(in);
    }

    public TypeCode _type()
    {
        return ConfigExceptionHelper.type();
    }

    public void _write(OutputStream out)
    {
        ConfigExceptionHelper.write(out,value);
    }

} // class ConfigExceptionHolder
