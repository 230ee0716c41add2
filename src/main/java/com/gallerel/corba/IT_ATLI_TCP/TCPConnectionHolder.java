/*
 * Holds one TCPConnection in a public mutable field and implements Streamable by delegating
 * reading, writing and the type code to TCPConnectionHelper.
 */
package com.gallerel.corba.IT_ATLI_TCP;

final public class TCPConnectionHolder
    implements org.omg.CORBA.portable.Streamable
{
    public TCPConnection value;

    public TCPConnectionHolder()
    {
    }

    public TCPConnectionHolder(TCPConnection tcpConnection)
    {
        this.value = tcpConnection;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Whatever TCPConnectionHelper.read raises passes straight to the caller, and value is
        // only replaced if the read returns.
        value = TCPConnectionHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return TCPConnectionHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        TCPConnectionHelper.write(out, value);
    }


}
