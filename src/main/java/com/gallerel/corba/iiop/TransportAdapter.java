/*
 * Extends TCPTransport with overloads of create_connection and create_listener that also take an
 * effective policy set. This lets endpoint and connection code pass policies through without
 * depending on a particular transport implementation.
 */
package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_ATLI.IOError;
import com.gallerel.corba.IT_ATLI.TimeoutExc;
import com.gallerel.corba.IT_ATLI_TCP.TCPConnection;
import com.gallerel.corba.IT_ATLI_TCP.TCPListener;
import com.gallerel.corba.IT_ATLI_TCP.TCPTransport;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.TimeBase.UtcT;

public abstract interface TransportAdapter
    extends TCPTransport
{
    /**
     * Remote address and port come before the local ones; timeout is an absolute expiration time.
     */
    public abstract TCPConnection create_connection
        (
         EffectivePolicySet effective_policies,
         byte[] addr, 
         short port, 
         byte[] laddr, 
         short lport,
         /* in */ UtcT timeout
        )
        throws IOError, TimeoutExc;

    public abstract TCPListener 
    create_listener(/* in */ EffectivePolicySet effective_policies,
                    /* in */ byte[] local_addr, 
                    /* in */ short port)
        throws IOError;
}
