/*
 * Wraps a ServiceEndpointManager array in a public field for out and inout parameters. Stream
 * reads, writes and the TypeCode are delegated to ServiceEndpointManagerSeqHelper.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Holder class for : ServiceEndpointManagerSeq
 */
public final class ServiceEndpointManagerSeqHolder 
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * The C-style brackets give the same type as ServiceEndpointManager[], and the field is null
     * until set or read.
     */
    public ServiceEndpointManager value[];

    public ServiceEndpointManagerSeqHolder()
    {
    }

    public ServiceEndpointManagerSeqHolder(ServiceEndpointManager[] value)
    {
        this.value=value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value=(com.gallerel.corba.IT_IOR.ServiceEndpointManager[]) com.gallerel.corba.IT_IOR.ServiceEndpointManagerSeqHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ServiceEndpointManagerSeqHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ServiceEndpointManagerSeqHelper.write(out,value);
    }

}
