/*
 * Boxes one SSLComponent2 reference so it can be passed as a Streamable; _read, _write and _type
 * each delegate to SSLComponent2Helper.
 */
package com.gallerel.corba.IT_IIOP_Profile;

final public class SSLComponent2Holder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Public and mutable; null until set by a constructor, _read or the caller.
     */
    public SSLComponent2 value;
    
    public SSLComponent2Holder()
    {
    }
    
    public SSLComponent2Holder(SSLComponent2 initial)
    {
        value = initial;
    }
    
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = SSLComponent2Helper.read(input);
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return SSLComponent2Helper.type();
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        SSLComponent2Helper.write(output, value);
    }
}
