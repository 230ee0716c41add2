/*
 * Streamable holder for one CreateFailed, used to pass it as an out or inout argument; its read,
 * write and type calls all delegate to CreateFailedHelper.
 */
package com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugInPackage;

public final class CreateFailedHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Stays null until a constructor or _read sets it.
     */
    public CreateFailed value;
    
    public CreateFailedHolder() {
    }
    
    public CreateFailedHolder(final CreateFailed _value) {
        value = _value;
    }
    
    public void _read(final org.omg.CORBA.portable.InputStream is) {
        value = CreateFailedHelper.read(is);
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return CreateFailedHelper.type();
    }
    
    public void _write(final org.omg.CORBA.portable.OutputStream os) {
        CreateFailedHelper.write(os, value);
    }
    
}
