/*
 * Boxes one SSLComponent reference as a Streamable; reading, writing and type lookup all delegate
 * to SSLComponentHelper.
 */
package com.gallerel.corba.IT_IIOP_Profile;

final public class SSLComponentHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null after the no-argument constructor until the caller or _read assigns it.
     */
    public SSLComponent value;
    
    public SSLComponentHolder()
    {
    }
    
    public SSLComponentHolder(SSLComponent initial)
    {
        value = initial;
    }
    
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = SSLComponentHelper.read(input);
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return SSLComponentHelper.type();
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        SSLComponentHelper.write(output, value);
    }
}
