/*
 * Wraps a ConfigRepositoryFinder reference in a public value field for Streamable use, delegating
 * _read, _write and _type to ConfigRepositoryFinderHelper, so its TypeCode and stream handling are
 * the helper's.
 */
package com.gallerel.corba.IT_ConfigRepositoryPDK;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConfigRepositoryFinderHolder
implements Streamable
{
    public ConfigRepositoryFinder value;
    
    
    public ConfigRepositoryFinderHolder()
    {
    }
    
    
    public ConfigRepositoryFinderHolder(ConfigRepositoryFinder initialValue)
    {
        value = initialValue;
    }
    
    
    public void _read(InputStream in)
    {
        value = ConfigRepositoryFinderHelper.read(in);
    }
    
    
    /**
     * Returns the helper's cached interface TypeCode, the same instance on every call after the
     * first.
     */
    public TypeCode _type()
    {
        return ConfigRepositoryFinderHelper.type();
    }
    
    
    public void _write(OutputStream out)
    {
        ConfigRepositoryFinderHelper.write(out,value);
    }
    
}
