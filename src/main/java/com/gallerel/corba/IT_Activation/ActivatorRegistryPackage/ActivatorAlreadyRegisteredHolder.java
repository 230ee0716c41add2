/*
 * Streamable wrapper that lets ActivatorAlreadyRegistered travel as an out or inout parameter,
 * with reading, writing and the TypeCode all taken from ActivatorAlreadyRegisteredHelper.
 */
package com.gallerel.corba.IT_Activation.ActivatorRegistryPackage;

public final class ActivatorAlreadyRegisteredHolder 
    implements org.omg.CORBA.portable.Streamable
{
    public ActivatorAlreadyRegistered value;
    public ActivatorAlreadyRegisteredHolder()
    {
    }
    public ActivatorAlreadyRegisteredHolder(ActivatorAlreadyRegistered _value)
    {
        this.value = _value;
    }
    public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // Replaces value with a newly read exception object instead of filling in the existing
        // one.
        value = ActivatorAlreadyRegisteredHelper.read(_in);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return ActivatorAlreadyRegisteredHelper.type();
    }
    public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        ActivatorAlreadyRegisteredHelper.write(_out,value);
    }
}
