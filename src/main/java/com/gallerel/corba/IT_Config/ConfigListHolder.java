/*
 * Streamable box holding a String[] so it can serve as an out parameter, with all encoding and the
 * TypeCode taken from ConfigListHelper.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ConfigListHolder implements Streamable
{
    public String value[];

    public ConfigListHolder()
    {
    }

    public ConfigListHolder(String initial[])
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Assigns a newly read array rather than filling the old one.
        value = ConfigListHelper.read(in);
    }

    public TypeCode _type()
    {
        return ConfigListHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ConfigListHelper.write(out, value);
    }
}
