/*
 * Wraps a ServiceEndpointManager in a mutable public field so it can serve as an out or inout
 * parameter. Reading, writing and the TypeCode are all delegated to ServiceEndpointManagerHelper.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Holder class for : ServiceEndpointManager
 */
public final class ServiceEndpointManagerHolder 
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Stays null after the no-argument constructor until it is assigned or _read fills it.
     */
    public ServiceEndpointManager value;

    public ServiceEndpointManagerHolder()
    {
    }

    public ServiceEndpointManagerHolder(ServiceEndpointManager value)
    {
        this.value=value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value=(com.gallerel.corba.IT_IOR.ServiceEndpointManager) com.gallerel.corba.IT_IOR.ServiceEndpointManagerHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ServiceEndpointManagerHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ServiceEndpointManagerHelper.write(out,value);
    }

}
