/*
 * Holds a CreateFailed in a public value field so it can travel as a Streamable; reading, writing
 * and the TypeCode are all delegated to CreateFailedHelper, which defines the wire format.
 */
package com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CreateFailedHolder
implements Streamable
{
    public com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed value;
    
    
    public CreateFailedHolder()
    {
    }
    
    
    public CreateFailedHolder(com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed initialValue)
    {
        value = initialValue;
    }
    
    
    public void _read( InputStream in )
    {
        value = CreateFailedHelper.read(in);
    }
    
    
    public TypeCode _type()
    {
        return CreateFailedHelper.type();
    }
    
    
    /**
     * If value was left null by the no-argument constructor, the helper's write fails when it
     * reads s.reason.
     */
    public void _write( OutputStream out )
    {
        CreateFailedHelper.write(out,value);
    }
    
}
