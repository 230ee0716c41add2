package com.gallerel.corba.iiop;

import com.gallerel.common.misc.UnsignedUtility;
import com.gallerel.corba.IT_ATLI.IOError;
import com.gallerel.corba.IT_ATLI.TimeoutExc;
import com.gallerel.corba.IT_ATLI_TCP.DomainNotFound;
import com.gallerel.corba.IT_ATLI_TCP.InvalidAddress;
import com.gallerel.corba.IT_ATLI_TCP.TCPConnection;
import com.gallerel.corba.IT_Binding.ClientInterceptor;
import com.gallerel.corba.IT_Binding.ClientInterceptorFactory;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_GIOP.TransportInterceptor;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_0;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_1;
import com.gallerel.corba.IT_IIOP_MinorCodes.BAD_INV_ORDER.INVALID_INTERCEPTOR_FACTORY_ORDER;
import com.gallerel.corba.IT_IIOP_MinorCodes.BAD_PARAM.UNEXPECTED_NULL;
import com.gallerel.corba.IT_IIOP_MinorCodes.TIMEOUT.EXPIRED_DURING_CONNECTION_CREATION;
import com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT.HOST_LOOKUP_TIMEOUT;
import com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT.SOCKET_CONNECT_FAILED;
import com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT.UNKNOWN_HOSTNAME;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanSeqHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.TIMEOUT;
import org.omg.TimeBase.UtcT;

/**
 * The IIOP client binding factory, last in the client binding list. It connects to the host and
 * port of an IIOP profile through the ATLI TCP transport and keeps one transport interceptor per
 * endpoint, keyed by ConnectionKey; it also makes the transport interceptors of the connections
 * that IIOPListener accepts.
 */
class IIOPClientInterceptorFactoryImpl
    extends LocalObject
    implements TransportInterceptorFactory, ClientInterceptorFactory
{
    private static final String IIOP_INTERCEPTOR_NAME = "IIOP";

    // The client connects from any local address and port.
    private static final byte[] ANY_LOCAL_ADDRESS = new byte[4];

    /**
     * The table maps a ConnectionKey to the client-side TransportInterceptor for that endpoint. It
     * is guarded by mutex().
     */
    IIOPClientInterceptorFactoryImpl(IIOPTCPPerORBState per_orb_state)
    {
        m_per_orb_state = per_orb_state;
        m_interceptor_table = new HashMap();
    }

    /**
     * Returns the interceptor for the first address of the profile that has a reusable connection
     * or can be connected. Returns null when there is none; transient_minor_code then gives the
     * last failure.
     */
    public ClientInterceptor get_interceptor(
        Profile             profile,
        IOR                 ior,
        int                 profile_index,
        boolean             forwarded,
        EffectivePolicySet  policies,
        UtcT                binding_end_time,
        ClientInterceptor   next_interceptor,
        IntHolder           transient_minor_code,
        AnyHolder           persistent_exception)
        throws LocationForward
    {
        // The transport is the bottom of the chain, so nothing can follow it.
        if (next_interceptor != null)
        {
            throw new BAD_INV_ORDER(
                IIOPExceptionMessages.NEXT_INTERCEPTOR_SHOULD_NOT_EXIST_MSG,
                INVALID_INTERCEPTOR_FACTORY_ORDER.value,
                CompletionStatus.COMPLETED_NO);
        }

        if (profile == null)
        {
            throw new BAD_PARAM(
                IIOPExceptionMessages.PROFILE_IS_NULL_MSG,
                UNEXPECTED_NULL.value,
                CompletionStatus.COMPLETED_NO);
        }

        IIOPProfileIterator iterator = null;
        IIOPProfileIteratorFactory iterator_factory =
            m_per_orb_state.iiop_profile_iterator_factory();

        // A profile that is an instance of both types is handled as a 1.1 profile.
        if (profile instanceof Profile_1_1)
        {
            iterator = iterator_factory.get_11_profile_iterator((Profile_1_1)profile, policies);
        }
        else if (profile instanceof Profile_1_0)
        {
            iterator = iterator_factory.get_10_profile_iterator((Profile_1_0)profile, policies);
        }

        // Profiles of other kinds are logged and bound to nothing, and no minor code is set.
        if (iterator == null)
        {
            m_per_orb_state.log_message(
                13,
                (short) 32,
                IIOPEventMessages.NO_PROFILE_ITERATOR_FOUND_MSG);
            return null;
        }

        ConnectAttemptData data;

        while ((data = iterator.get_data_for_connect_attempt()) != null)
        {
            byte[][] addresses = null;

            try
            {
                // One host can resolve to several canonical addresses; each is tried in turn
                // below.
                addresses = m_per_orb_state.transport().name_to_canonic(
                    data.host(), binding_end_time);
            }
            catch (DomainNotFound ex)
            {
                // An unresolvable host only skips this connect-attempt data. The minor code
                // records the failure in case no later data succeeds.
                log_host_lookup_failed(ex, data);
                transient_minor_code.value = UNKNOWN_HOSTNAME.value;
                continue;
            }
            catch (InvalidAddress ex)
            {
                log_host_lookup_failed(ex, data);
                transient_minor_code.value = UNKNOWN_HOSTNAME.value;
                continue;
            }
            catch (TimeoutExc ex)
            {
                // A lookup timeout means the binding end time has passed, so the whole binding
                // ends here.
                m_per_orb_state.log_message(
                    15,
                    (short) 32,
                    IIOPEventMessages.HOST_LOOKUP_TIMEOUT_MSG);
                transient_minor_code.value = HOST_LOOKUP_TIMEOUT.value;
                return null;
            }

            for (int i = 0; i < addresses.length; i++)
            {
                ConnectionKey key = new IIOPConnectionKey(addresses[i], data.port());
                TransportInterceptor interceptor = null;

                // Only the table lookup is locked, and the connect runs outside the lock. Two
                // threads may therefore connect the same key, and the later put wins.
                synchronized (mutex())
                {
                    // After shutdown no interceptor is handed out, not even one already in the
                    // table.
                    if (m_shutdown)
                    {
                        return null;
                    }

                    interceptor = (TransportInterceptor)m_interceptor_table.get(key);
                }

                // A connection being reaped is not reused; a new one replaces it.
                if (interceptor != null &&
                    !((IIOPTransportInterceptorImpl)interceptor).is_reaping())
                {
                    return interceptor;
                }

                // Null means every attempt on this address failed, so the next address is tried.
                interceptor = connect(
                    addresses[i], data, key, policies, binding_end_time, transient_minor_code);

                if (interceptor != null)
                {
                    return interceptor;
                }
            }
        }

        return null;
    }

    /**
     * Makes the connection, trying connection_attempts times with connection_retry_delay between
     * the attempts, each attempt holding a permit of the client connection manager.
     */
    private TransportInterceptor connect(
        byte[]              address,
        ConnectAttemptData  data,
        ConnectionKey       key,
        EffectivePolicySet  policies,
        UtcT                binding_end_time,
        IntHolder           transient_minor_code)
    {
        ConnectionManager manager = m_per_orb_state.client_connection_manager();
        int attempts = m_per_orb_state.connection_attempts();

        for (int attempt = 1; attempt <= attempts; attempt++)
        {
            // Each failed attempt returns its permit through connection_permit_unused. A
            // successful one is taken up by connection_created in create_transport_interceptor.
            manager.wait_until_connection_allowed();

            TCPConnection connection = null;

            try
            {
                connection = m_per_orb_state.transport().create_connection(
                    policies,
                    address,
                    data.port(),
                    ANY_LOCAL_ADDRESS,
                    (short) 0,
                    binding_end_time);
            }
            catch (TimeoutExc ex)
            {
                // Unlike an IOError, a timeout escapes get_interceptor as a CORBA TIMEOUT, and no
                // further addresses are tried.
                manager.connection_permit_unused();
                m_per_orb_state.log_message(
                    3,
                    (short) 16,
                    IIOPEventMessages.CONNECTION_CREATION_TIMEOUT_MSG,
                    data.host(),
                    UnsignedUtility.shift_unsigned_short(data.port()));
                throw new TIMEOUT(
                    IIOPExceptionMessages.END_TIME_EXPIRED_DURING_CONN_CREATION,
                    EXPIRED_DURING_CONNECTION_CREATION.value,
                    CompletionStatus.COMPLETED_NO);
            }
            catch (IOError ex)
            {
                manager.connection_permit_unused();
                m_per_orb_state.log_message(
                    3,
                    (short) 16,
                    IIOPEventMessages.SOCKET_CONNECT_ERROR_MSG,
                    m_per_orb_state.transport().get_printable_error(ex.error_data),
                    data.host(),
                    UnsignedUtility.shift_unsigned_short(data.port()));
                transient_minor_code.value = SOCKET_CONNECT_FAILED.value;

                // There is no delay after the last attempt, and a delay of 0 or less means the
                // next attempt starts at once.
                if (attempt < attempts && m_per_orb_state.connection_retry_delay() > 0)
                {
                    try
                    {
                        Thread.sleep(m_per_orb_state.connection_retry_delay());
                    }
                    catch (InterruptedException ie)
                    {
                        // An interrupted wait ends the attempts on this address with null, and
                        // get_interceptor moves on to the next address.
                        return null;
                    }
                }
                continue;
            }

            TransportInterceptor interceptor =
                create_transport_interceptor(connection, key, policies, null);

            m_per_orb_state.log_message(
                203,
                (short) 1,
                IIOPEventMessages.CLIENT_CONNECTED_TO_SERVER_MSG,
                data.host(),
                UnsignedUtility.shift_unsigned_short(data.port()));

            return interceptor;
        }

        // With connection_attempts at 0 or less the loop never runs, and null is returned without
        // touching the minor code.
        return null;
    }

    private void log_host_lookup_failed(Exception ex, ConnectAttemptData data)
    {
        m_per_orb_state.log_message(
            15,
            (short) 32,
            IIOPEventMessages.HOST_LOOKUP_FAILED_MSG,
            ex.toString(),
            data.host());
    }

    public TransportInterceptor create_transport_interceptor(
        TCPConnection               atli_connection,
        ConnectionKey               connection_key,
        EffectivePolicySet          effective_policies,
        ServiceEndpointManagerBase  sepmb)
    {
        IIOPTransportInterceptorImpl interceptor =
            new IIOPTransportInterceptorImpl(
                m_per_orb_state,
                effective_policies,
                atli_connection,
                connection_key,
                this,
                sepmb);

        // A null sepmb means an outgoing connection: only these are counted by the client manager
        // and entered in the table for reuse.
        if (sepmb == null)
        {
            m_per_orb_state.client_connection_manager().connection_created(interceptor);

            synchronized (mutex())
            {
                // The table then holds this connection's own key, see unregister_interceptor.
                m_interceptor_table.remove(connection_key);
                // A put alone would keep the earlier equal key object and replace only the value.
                // unregister_interceptor compares keys by identity.
                m_interceptor_table.put(connection_key, interceptor);
            }
        }
        else
        {
            m_per_orb_state.server_connection_manager().connection_created(interceptor);
        }

        return interceptor;
    }

    /**
     * An accepted connection is keyed by its remote address and port.
     */
    public TransportInterceptor create_server_transport_interceptor(
        TCPConnection               atli_connection,
        EffectivePolicySet          effective_policies,
        ServiceEndpointManagerBase  sepmb)
    {
        return create_transport_interceptor(
            atli_connection,
            new IIOPConnectionKey(atli_connection.remote_host(), atli_connection.remote_port()),
            effective_policies,
            sepmb);
    }

    /**
     * Only the connection that the table holds under this very key is dropped, so a connection
     * that was replaced (while it was reaped) does not remove its successor when it closes.
     */
    public void unregister_interceptor(ConnectionKey connection_key)
    {
        synchronized (mutex())
        {
            // Keys are compared with ==, so an equal key that belongs to another connection is
            // left in place.
            for (Iterator keys = m_interceptor_table.keySet().iterator(); keys.hasNext();)
            {
                if (keys.next() == connection_key)
                {
                    keys.remove();
                }
            }
        }
    }

    /**
     * Only IIOP profiles can be bound by this factory.
     */
    public boolean validate_policies(
        Profile             profile,
        EffectivePolicySet  policies,
        BooleanSeqHolder    validity,
        AnyHolder           valid_hint)
    {
        // Only Profile_1_0 instances pass; validity and valid_hint are left unchanged.
        return profile instanceof Profile_1_0;
    }

    public String name()
    {
        return IIOP_INTERCEPTOR_NAME;
    }

    /**
     * No new connections are made after shutdown; the connections made so far are left to their
     * in interceptors, which close them.
     */
    public void shutdown()
    {
        synchronized (mutex())
        {
            m_shutdown = true;
            // Clearing the table stops reuse, and the flag stops new entries from being handed
            // out.
            m_interceptor_table.clear();
        }
    }

    public String toString()
    {
        return "IIOPClientInterceptorFactoryImpl";
    }

    /**
     * The factory itself is the lock, so code that synchronizes on the factory shares it.
     */
    final Object mutex()
    {
        return this;
    }

    /**
     * Identifies a connection by the canonical address and the port of its remote end.
     */
    static final class IIOPConnectionKey implements ConnectionKey
    {
        private final byte[] m_address;
        private final short m_port;

        IIOPConnectionKey(byte[] address, short port)
        {
            // The array is kept, not copied; changing it afterwards changes equals and hashCode
            // and loses the table entry.
            m_address = address;
            m_port = port;
        }

        public boolean equals(Object other)
        {
            // Equality is by address bytes and port, so separate lookups of the same host find the
            // same entry.
            return other instanceof IIOPConnectionKey &&
                m_port == ((IIOPConnectionKey)other).m_port &&
                java.util.Arrays.equals(m_address, ((IIOPConnectionKey)other).m_address);
        }

        public int hashCode()
        {
            // The hash uses the same fields as equals, as HashMap requires.
            return java.util.Arrays.hashCode(m_address) * 31 + m_port;
        }

        public String toString()
        {
            StringBuffer sb = new StringBuffer("IIOPConnectionKey for: ");
            for (int i = 0; i < m_address.length; i++)
            {
                if (i > 0)
                    sb.append('.');
                sb.append(m_address[i] & 0xff);
            }
            return sb.append(':').append(m_port & 0xffff).toString();
        }
    }

    private IIOPTCPPerORBState m_per_orb_state;
    private Map m_interceptor_table;
    private boolean m_shutdown;
}
