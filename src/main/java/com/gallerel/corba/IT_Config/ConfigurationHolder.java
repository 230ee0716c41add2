/*
 * Streamable box for a Configuration reference, with the value slot exposed directly and all
 * marshalling delegated to ConfigurationHelper.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ConfigurationHolder implements Streamable
{
    public Configuration value;

    public ConfigurationHolder()
    {
    }

    public ConfigurationHolder(Configuration initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Overwrites value with the helper's result.
        value = ConfigurationHelper.read(in);
    }

    public TypeCode _type()
    {
        return ConfigurationHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ConfigurationHelper.write(out, value);
    }
}
