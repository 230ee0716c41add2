/*
 * Wraps a ConfigRepositoryPlugIn reference in a public value field for Streamable use; _read,
 * _write and _type all defer to ConfigRepositoryPlugInHelper, so stream handling and the TypeCode
 * are defined there.
 */
package com.gallerel.corba.IT_ConfigRepositoryPDK;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConfigRepositoryPlugInHolder
implements Streamable
{
    public ConfigRepositoryPlugIn value;
    
    
    public ConfigRepositoryPlugInHolder()
    {
    }
    
    
    public ConfigRepositoryPlugInHolder(ConfigRepositoryPlugIn initialValue)
    {
        value = initialValue;
    }
    
    
    public void _read(InputStream in)
    {
        value = ConfigRepositoryPlugInHelper.read(in);
    }
    
    
    /**
     * Returns the helper's stored interface TypeCode, shared across all holders after its first
     * creation.
     */
    public TypeCode _type()
    {
        return ConfigRepositoryPlugInHelper.type();
    }
    
    
    public void _write(OutputStream out)
    {
        ConfigRepositoryPlugInHelper.write(out,value);
    }
    
}
