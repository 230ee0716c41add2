/*
 * Declares the TCP-specific operations of a Connection: getter and setter pairs for keep-alive,
 * no-delay and both buffer sizes, plus read-only local and remote host octets and short ports.
 */
package com.gallerel.corba.IT_ATLI_TCP;

public interface TCPConnection
    extends com.gallerel.corba.IT_ATLI.Connection

{
    public void keep_alive(boolean val)
    ;
    public byte[] local_host()
    ;
    public short local_port()
    ;
    public void no_delay(boolean val)
    ;
    public int recv_buffer_size()
    ;
    public void recv_buffer_size(int val)
    ;
    public byte[] remote_host()
    ;
    public short remote_port()
    ;
    public void send_buffer_size(int val)
    ;
    public int send_buffer_size()
    ;
    public boolean keep_alive()
    ;
    public boolean no_delay()
    ;
}
