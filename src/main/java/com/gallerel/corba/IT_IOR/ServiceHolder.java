/*
 * Holds a Service in a public field for out and inout parameters. Its Streamable methods delegate
 * everything to ServiceHelper.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Holder class for : Service
 */
public final class ServiceHolder 
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until assigned or filled by _read.
     */
    public Service value;

    public ServiceHolder()
    {
    }

    public ServiceHolder(Service value)
    {
        this.value=value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value=(com.gallerel.corba.IT_IOR.Service) com.gallerel.corba.IT_IOR.ServiceHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ServiceHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ServiceHelper.write(out,value);
    }

}
