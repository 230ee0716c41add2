/*
 * Wraps one SSLComponentFactory in a public, mutable field so it can be used as a Streamable.
 * Stream reads and writes go through SSLComponentFactoryHelper, and _type returns that helper's
 * cached TypeCode.
 */
package com.gallerel.corba.IT_IIOP_Profile;

final public class SSLComponentFactoryHolder implements org.omg.CORBA.portable.Streamable
{
    public SSLComponentFactory value;
    
    public SSLComponentFactoryHolder()
    {
    }
    
    public SSLComponentFactoryHolder(SSLComponentFactory initial)
    {
        value = initial;
    }
    
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = SSLComponentFactoryHelper.read(input);
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return SSLComponentFactoryHelper.type();
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        SSLComponentFactoryHelper.write(output, value);
    }
}
