/*
 * Declares a TCP transport extending Transport: it creates listeners and outbound connections,
 * reports whether it uses IPv6, and converts between service names and ports, dotted strings and
 * octet arrays, and host names and canonical addresses.
 */
package com.gallerel.corba.IT_ATLI_TCP;

public interface TCPTransport
    extends com.gallerel.corba.IT_ATLI.Transport

{
    public com.gallerel.corba.IT_ATLI_TCP.TCPListener create_listener(byte[] hosts, short port)
        throws com.gallerel.corba.IT_ATLI.IOError
    ;
    public com.gallerel.corba.IT_ATLI_TCP.TCPConnection create_connection(byte[] localHost, short localPort, byte[] remoteHost, short remotePort, org.omg.TimeBase.UtcT timeout)
        throws com.gallerel.corba.IT_ATLI.IOError, com.gallerel.corba.IT_ATLI.TimeoutExc
    ;
    public boolean is_ipv6()
    ;
    public short service_to_port(String service)
        throws com.gallerel.corba.IT_ATLI_TCP.ServiceNotFound
    ;
    public String port_to_service(short port)
        throws com.gallerel.corba.IT_ATLI_TCP.ServiceNotFound
    ;
    public byte[] dotted_to_canonic(String dotted)
    ;
    public String canonic_to_dotted(byte[] octets)
    ;
    /**
     * Returns an array of octet arrays, so one name can map to several addresses; canonic_to_name
     * goes the other way from a single octet array to several names.
     */
    public byte[][] name_to_canonic(String name, org.omg.TimeBase.UtcT timeout)
        throws com.gallerel.corba.IT_ATLI_TCP.DomainNotFound, com.gallerel.corba.IT_ATLI_TCP.InvalidAddress, com.gallerel.corba.IT_ATLI.TimeoutExc
    ;
    public String[] canonic_to_name(byte[] hosts, org.omg.TimeBase.UtcT timeout)
        throws com.gallerel.corba.IT_ATLI_TCP.DomainNotFound, com.gallerel.corba.IT_ATLI.TimeoutExc
    ;
    public String get_hostname()
    ;
}
