package com.gallerel.corba.IT_ATLI_TCP;

/**
 * Holds one TCPListener in a public mutable field and implements Streamable by delegating all
 * three operations to TCPListenerHelper.
 */
final public class TCPListenerHolder
    implements org.omg.CORBA.portable.Streamable
{
    public TCPListener value;

    public TCPListenerHolder()
    {
    }

    public TCPListenerHolder(TCPListener tcpListener)
    {
        this.value = tcpListener;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Any exception from TCPListenerHelper.read reaches the caller, and value is only replaced
        // if the read returns.
        value = TCPListenerHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return TCPListenerHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        TCPListenerHelper.write(out, value);
    }


}
