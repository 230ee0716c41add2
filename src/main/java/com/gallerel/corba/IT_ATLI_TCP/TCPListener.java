package com.gallerel.corba.IT_ATLI_TCP;

/**
 * Adds to Listener read-only access to its local host octets and short port.
 */
public interface TCPListener
    extends com.gallerel.corba.IT_ATLI.Listener

{
    public byte[] local_host()
    ;
    public short local_port()
    ;
}
