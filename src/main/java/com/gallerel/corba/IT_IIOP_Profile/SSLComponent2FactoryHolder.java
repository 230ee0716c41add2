/*
 * Holds one SSLComponent2Factory in a public, mutable field so it can act as a Streamable. Reading
 * replaces value and writing emits it, both through SSLComponent2FactoryHelper, whose cached
 * TypeCode _type also reports.
 */
package com.gallerel.corba.IT_IIOP_Profile;

final public class SSLComponent2FactoryHolder implements org.omg.CORBA.portable.Streamable
{
    public SSLComponent2Factory value;
    
    public SSLComponent2FactoryHolder()
    {
    }
    
    public SSLComponent2FactoryHolder(SSLComponent2Factory initial)
    {
        value = initial;
    }
    
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = SSLComponent2FactoryHelper.read(input);
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return SSLComponent2FactoryHelper.type();
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        SSLComponent2FactoryHelper.write(output, value);
    }
}
