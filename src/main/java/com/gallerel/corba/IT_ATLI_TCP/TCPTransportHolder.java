package com.gallerel.corba.IT_ATLI_TCP;

/**
 * Holds one TCPTransport in a public mutable field and implements Streamable by delegating
 * reading, writing and the type code to TCPTransportHelper.
 */
final public class TCPTransportHolder
    implements org.omg.CORBA.portable.Streamable
{
    public TCPTransport value;

    public TCPTransportHolder()
    {
    }

    public TCPTransportHolder(TCPTransport tcpTransport)
    {
        this.value = tcpTransport;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // An exception from TCPTransportHelper.read reaches the caller, and value is only replaced
        // if the read returns.
        value = TCPTransportHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return TCPTransportHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        TCPTransportHelper.write(out, value);
    }


}
