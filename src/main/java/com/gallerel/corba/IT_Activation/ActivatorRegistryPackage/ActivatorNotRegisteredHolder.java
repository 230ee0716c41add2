/*
 * Streamable wrapper that lets ActivatorNotRegistered be passed as an out or inout parameter,
 * delegating reads, writes and the TypeCode to ActivatorNotRegisteredHelper.
 */
package com.gallerel.corba.IT_Activation.ActivatorRegistryPackage;

public final class ActivatorNotRegisteredHolder 
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null after the no-argument constructor; write dereferences it, so set it before _write.
     */
    public ActivatorNotRegistered value;
    public ActivatorNotRegisteredHolder()
    {
    }
    public ActivatorNotRegisteredHolder(ActivatorNotRegistered _value)
    {
        this.value = _value;
    }
    public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        value = ActivatorNotRegisteredHelper.read(_in);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return ActivatorNotRegisteredHelper.type();
    }
    public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        ActivatorNotRegisteredHelper.write(_out,value);
    }
}
