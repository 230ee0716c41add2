/*
 * Adapts a TCPTransport to TransportAdapter by forwarding each call to the wrapped transport,
 * unchanged apart from argument order. The overloads that take a policy set drop it and call the
 * plain overloads, so policies do not influence connections or listeners created here. Exceptions
 * from the wrapped transport propagate to the caller as they are.
 */
package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_ATLI.IOError;
import com.gallerel.corba.IT_ATLI.IOErrorData;
import com.gallerel.corba.IT_ATLI.TimeoutExc;
import com.gallerel.corba.IT_ATLI_TCP.DomainNotFound;
import com.gallerel.corba.IT_ATLI_TCP.InvalidAddress;
import com.gallerel.corba.IT_ATLI_TCP.ServiceNotFound;
import com.gallerel.corba.IT_ATLI_TCP.TCPConnection;
import com.gallerel.corba.IT_ATLI_TCP.TCPListener;
import com.gallerel.corba.IT_ATLI_TCP.TCPTransport;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.LocalObject;
import org.omg.TimeBase.UtcT;

class TCPTransportAdapter 
    extends LocalObject
    implements TransportAdapter
{
    /**
     * Sole state; every result, error and timeout comes from this transport.
     */
    private TCPTransport m_tcp_transport;

    TCPTransportAdapter(TCPTransport tcp_transport)
    {
        m_tcp_transport = tcp_transport;
    }

    public String canonic_to_dotted(byte[] canonic_addr)
    {
        return m_tcp_transport.canonic_to_dotted(canonic_addr);
    }

    public String[] canonic_to_name(byte[] canonic_addr, 
                                    UtcT absolute_expiration)
        throws DomainNotFound, TimeoutExc
    {
        return m_tcp_transport.canonic_to_name(canonic_addr
                                              ,absolute_expiration);
    }

    public TCPConnection create_connection
        (
         EffectivePolicySet effective_policies,
         byte[] addr, 
         short port, 
         byte[] laddr, 
         short lport,
         UtcT absolute_expiration
        )
        throws IOError, TimeoutExc
    {
        // effective_policies is ignored; only the addresses, ports and expiration are forwarded.
        return create_connection(addr, port, laddr, lport, 
                                 absolute_expiration);
    }

    public TCPConnection create_connection(byte[] addr, 
                                           short port, 
                                           byte[] laddr, 
                                           short lport,
                                           UtcT absolute_expiration)
        throws IOError, TimeoutExc
    {
        // The order is swapped here: the wrapped transport takes the local address and port first
        // and the remote ones second, the reverse of this method's parameters.
        return m_tcp_transport.create_connection(laddr, lport, addr, 
                                                 port,
                                                 absolute_expiration);
    }


    public TCPListener create_listener(EffectivePolicySet
                                       effective_policies,
                                       byte[] laddr, 
                                       short lport)
        throws IOError
    {
        // effective_policies is ignored, and the listener is bound exactly as the two-argument
        // form would bind it.
        return create_listener(laddr, lport);
    }

    public TCPListener create_listener(byte[] laddr, 
                                       short lport)
        throws IOError
    {
        return
            m_tcp_transport.create_listener(laddr, lport);
    }


    public byte[] dotted_to_canonic(String dotted_addr)
    {
        return m_tcp_transport.dotted_to_canonic(dotted_addr);
    }


    public String get_hostname()
    {
        return m_tcp_transport.get_hostname();
    }


    public String get_printable_error(IOErrorData error_data)
    {
        return m_tcp_transport.get_printable_error(error_data);
    }


    public boolean is_ipv6()
    {
        return m_tcp_transport.is_ipv6();
    }


    public String name() 
    {
        return m_tcp_transport.name();
    }

    public byte[][] name_to_canonic(
        String dns_name,
        UtcT   absolute_expiration
    ) throws DomainNotFound, InvalidAddress, TimeoutExc
    {
        // A single name can yield several canonical addresses, hence the array of byte arrays.
        return m_tcp_transport.name_to_canonic(dns_name, absolute_expiration);
    }


    public String port_to_service(short port) throws ServiceNotFound
    {
        return m_tcp_transport.port_to_service(port);
    }


    public short service_to_port(String service_name) throws ServiceNotFound
    {
        return m_tcp_transport.service_to_port(service_name);
    }

};
