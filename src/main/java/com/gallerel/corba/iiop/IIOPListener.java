/*
 * Drives one TCP listening socket through a state machine that lets it accept only while the
 * server connection manager has granted permission. start_listening either asks the manager for a
 * callback or issues an asynchronous accept. A completed accept is logged, handed to the transport
 * interceptor factory as a server connection, and moves the listener back to waiting for
 * permission, which connection_allowed grants by restarting the accept. stop_listening cancels an
 * outstanding accept, and its completion then arrives as accept_complete with a null connection.
 * State changes happen under the listener's own monitor, while callbacks, logging and socket calls
 * run after the lock is released.
 */
package com.gallerel.corba.iiop;

import com.gallerel.common.misc.UnsignedUtility;
import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_ATLI.Connection;
import com.gallerel.corba.IT_ATLI.IOErrorData;
import com.gallerel.corba.IT_ATLI_TCP.TCPConnection;
import com.gallerel.corba.IT_ATLI_TCP.TCPListener;
import com.gallerel.corba.IT_ATLI_TCP.TCPTransport;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import java.io.IOException;

import org.omg.CORBA.LocalObject;

final class IIOPListener extends LocalObject
    implements Listener
{
    /**
     * The byte values are implicitly public static final. The listener starts in PAUSED_MUST_WAIT,
     * and SHUTDOWN is never left once entered.
     */
    interface ListenerState
    {
        byte PAUSED_MUST_WAIT        = 0;
        byte PAUSED_MAY_LISTEN       = 1;
        byte WAITING                 = 2;
        byte LISTENING               = 3;
        byte SHUTDOWN                = 4;
        byte CANCEL_PENDING          = 5;
        byte CANCEL_AND_LISTEN_PENDING = 6;
    }
    
    /**
     * The public methods pass straight to the state machine, which holds the state.
     * initiate_async_accept passes this listener to accept_async.
     */
    public void accept_close()
    {
        m_finite_state_machine.accept_close();
    }

    public void accept_complete(Connection connection)
    {
        m_finite_state_machine.accept_complete(connection);
    }
    
    public void accept_error(IOErrorData err)
    {
       m_finite_state_machine.accept_error(err);
    }
    
    public void accept_timeout()
    {
        m_finite_state_machine.accept_timeout();
    }
    
    public boolean connection_allowed()
    {
        return m_finite_state_machine.connection_allowed();
    }
    
    public int listen_port()
    {
        return m_listen_port;
    }

    /**
     * The lock is the IIOPListener instance itself. Any outside code that synchronizes on the
     * listener contends for the same monitor.
     */
    final Object mutex()
    {
        return this;
    }
    
    public void shutdown()
    {
        m_finite_state_machine.shutdown();
    }

    public void start_listening()
    {
        m_finite_state_machine.start_listening();
    }

    public void stop_listening()
    {
        m_finite_state_machine.stop_listening();
    }

    public String toString()
    {
        return new StringBuffer("IIOPListener[ATLI Listener=")
            .append(m_atli_listener)
            .append("]").toString();
    }

    private class FiniteStateMachine
    {
        FiniteStateMachine()
        {
        }

        void accept_close()
        {
            // The connection manager's permit must be released outside the lock, so the decision
            // is recorded here and acted on after the synchronized block.
            boolean permit_unused = false;

            synchronized (mutex())
            {
                // These four states are the ones entered after connection_allowed granted
                // permission and before an accepted connection used it up. Only they hold a permit
                // that must be returned.
                if (m_listener_state == ListenerState.LISTENING ||
                    m_listener_state == ListenerState.PAUSED_MAY_LISTEN ||
                    m_listener_state == ListenerState.CANCEL_PENDING ||
                    m_listener_state == ListenerState.CANCEL_AND_LISTEN_PENDING)
                    permit_unused = true;

                // Because SHUTDOWN is not in the list above, whichever of accept_close and
                // shutdown runs second finds nothing to release, so the permit is returned at most
                // once.
                m_listener_state = ListenerState.SHUTDOWN;
            }
            
            if (permit_unused)
                per_orb_state().server_connection_manager().connection_permit_unused();
        }

        void accept_complete(Connection connection)
        {
            boolean log_accept = false;
            boolean allow_connection = false;
            boolean accept_again = false;
            TCPConnection new_connection = null;

            synchronized (mutex())
            {
                // A null connection is the completion of a cancelled accept.
                if (connection == null)
                {
                    // No connection was accepted:
                    switch (m_listener_state)
                    {
                    case ListenerState.CANCEL_PENDING:
                        // Permission is still held, so a later start_listening can accept
                        // immediately without asking the manager again.
                        m_listener_state = ListenerState.PAUSED_MAY_LISTEN;
                        break;
                    case ListenerState.CANCEL_AND_LISTEN_PENDING:
                        // Example: LISTENING, then stop_listening gives CANCEL_PENDING;
                        // start_listening before the cancel completes gives
                        // CANCEL_AND_LISTEN_PENDING; this null completion then returns to
                        // LISTENING and reissues the accept.
                        m_listener_state = ListenerState.LISTENING;
                        accept_again = true;
                        break;
                    default:
                        break;
                    }
                }
                else
                {
                    // Accept succeeded:
                    switch (m_listener_state)
                    {
                    case ListenerState.CANCEL_PENDING:
                        // The permit was used by this connection while listening had been stopped,
                        // so a new permit is needed before the next start.
                        m_listener_state = ListenerState.PAUSED_MUST_WAIT;
                        log_accept = true;
                        break;
                    case ListenerState.LISTENING:
                    case ListenerState.CANCEL_AND_LISTEN_PENDING:
                        // The accepted connection consumed the permit. The listener waits in
                        // WAITING until connection_allowed hands out another.
                        m_listener_state = ListenerState.WAITING;
                        log_accept = true;
                        allow_connection = true;
                        break;
                    default:
                        break;
                    }
                }
            }

            // log_accept is set only in the non-null branch, so the cast and the remote host and
            // port reads below act on a real connection.
            if (log_accept)
            {
                new_connection = (TCPConnection)connection;

                per_orb_state().log_message(
                    204,
                    (short) 1,
                    IIOPEventMessages.SERVER_ACCEPTED_CLIENT_MSG,
                    transport().canonic_to_dotted(new_connection.remote_host()),
                    UnsignedUtility.shift_unsigned_short(new_connection.remote_port()) );

                // An accepted connection in any other state, such as SHUTDOWN, reaches neither the
                // log nor this factory.
                m_per_orb_state.transport_interceptor_factory().create_server_transport_interceptor(
                    new_connection,
                    m_policies,
                    m_service_endpoint_manager);
            }

            if (allow_connection)
                callback_when_connection_allowed();

            // accept_again and log_accept are never both set, since one comes from the null branch
            // and the other from the success branch.
            if (accept_again)
                initiate_async_accept();
        }

        void accept_error(IOErrorData err)
        {
            per_orb_state().log_message(
                5,
                (short) 32,
                IIOPEventMessages.SOCKET_ACCEPT_ERROR_MSG,
                transport().get_printable_error(err),
                listen_port());
            // The call resolves to the state machine's own shutdown. That releases any held
            // permit, closes the ATLI listener and logs the shutdown.
            shutdown();
        }

        void accept_timeout()
        {
            boolean accept_again = false;

            synchronized (mutex())
            {
                // Only a listener that is still LISTENING restarts the accept. A paused,
                // cancelling or shut-down listener leaves it stopped.
                if (m_listener_state == ListenerState.LISTENING)
                    accept_again = true;
            }

            if (accept_again)
                initiate_async_accept();
        }

        private final TCPListener atli_listener()
        {
            return m_atli_listener;
        }

        private final void callback_when_connection_allowed()
        {
            per_orb_state().server_connection_manager().callback_when_connection_allowed(IIOPListener.this);
        }

        /**
         * The connection manager calls this to grant permission. A true result means the permit
         * was taken. A false result, in states that did not ask, means it was declined.
         */
        boolean connection_allowed()
        {
            boolean allow_callback = false;
            boolean accept_again = false;

            synchronized (mutex())
            {
                switch (m_listener_state)
                {
                case ListenerState.PAUSED_MUST_WAIT:
                    // Permission is recorded, but no accept starts because listening is stopped.
                    // start_listening later moves straight to LISTENING.
                    m_listener_state = ListenerState.PAUSED_MAY_LISTEN;
                    allow_callback = true;
                    break;
                case ListenerState.WAITING:
                    m_listener_state = ListenerState.LISTENING;
                    allow_callback = true;
                    // The accept is issued after the lock is released, so the ATLI call never runs
                    // while the monitor is held.
                    accept_again = true;
                    break;
                default:
                    break;
                }
            }

            if (accept_again)
                initiate_async_accept();

            return allow_callback;
        }

        private final void initiate_async_accept()
        {
            // The infinite time limit means the listener itself sets no deadline for this accept.
            m_atli_listener.accept_async(
                UTCUtility.INFINITE_TIME,
                IIOPListener.this);
        }

        private final int listen_port()
        {
            return m_listen_port;
        }

        private final Object mutex()
        {
            return IIOPListener.this.mutex();
        }

        private final IIOPPerORBState per_orb_state()
        {
            return m_per_orb_state;
        }

        void shutdown()
        {
            boolean permit_unused = false;

            // The same permit-holding states as in accept_close, checked before SHUTDOWN is
            // written.
            synchronized (mutex())
            {
                if (m_listener_state == ListenerState.LISTENING ||
                    m_listener_state == ListenerState.PAUSED_MAY_LISTEN ||
                    m_listener_state == ListenerState.CANCEL_PENDING ||
                    m_listener_state == ListenerState.CANCEL_AND_LISTEN_PENDING)
                    permit_unused = true;

                // SHUTDOWN is set before close, so an accept completion that races with closing
                // falls into the default cases and is ignored.
                m_listener_state = ListenerState.SHUTDOWN;
            }
            
            if (permit_unused)
                per_orb_state().server_connection_manager().connection_permit_unused();

            atli_listener().close();

            per_orb_state().log_message(
                202,
                (short) 2,
                IIOPEventMessages.SERVER_LISTENER_DESTROYED_MSG,
                listen_port() );
        }

        void start_listening()
        {
            boolean callback = false;
            boolean accept_now = false;

            synchronized (mutex())
            {
                switch (m_listener_state)
                {
                // No permit is held yet, so the listener asks the manager for a callback instead
                // of accepting.
                case ListenerState.PAUSED_MUST_WAIT:
                    m_listener_state = ListenerState.WAITING;
                    callback = true;
                    break;
                case ListenerState.PAUSED_MAY_LISTEN:
                    m_listener_state = ListenerState.LISTENING;
                    accept_now = true;
                    break;
                // A cancel is still outstanding. Listening resumes when its null completion
                // arrives, rather than issuing a second accept now.
                case ListenerState.CANCEL_PENDING:
                    m_listener_state = ListenerState.CANCEL_AND_LISTEN_PENDING;
                    break;
                default:
                    break;
                }
            }

            // callback and accept_now are exclusive, since each is set in a different case.
            if (callback)
                callback_when_connection_allowed();
            else if (accept_now)
                initiate_async_accept();
        }

        void stop_listening()
        {
            boolean cancel = false;

            synchronized (mutex())
            {
                switch (m_listener_state)
                {
                // No accept is outstanding in WAITING, so stopping only changes the state and
                // keeps waiting for the permit.
                case ListenerState.WAITING:
                    m_listener_state = ListenerState.PAUSED_MUST_WAIT;
                    break;
                case ListenerState.LISTENING:
                    m_listener_state = ListenerState.CANCEL_PENDING;
                    cancel = true;
                    break;
                // The cancel was already requested, so only the pending restart is dropped.
                case ListenerState.CANCEL_AND_LISTEN_PENDING:
                    m_listener_state = ListenerState.CANCEL_PENDING;
                    break;
                default:
                    break;
                }
            }

            if (cancel)
            {
                try
                {
                    atli_listener().cancel_accept();
                }
                catch (Exception ex)
                {
                    // A failed cancel is only logged. The state stays CANCEL_PENDING until an
                    // accept completion arrives.
                    m_per_orb_state.log_message(
                        19,
                        (short) 32,
                        IIOPEventMessages.CANCEL_ACCEPT_ERROR_MSG,
                        ex.toString());
                }
            }
        }

        private final TCPTransport transport()
        {
            return m_transport;
        }

        /**
         * Accessed only inside synchronized (mutex()) blocks.
         */
        private byte m_listener_state = ListenerState.PAUSED_MUST_WAIT;
    }

    IIOPListener(
        IIOPPerORBState per_orb_state,
        TCPListener atli_listener,
        EffectivePolicySet policies,
        ServiceEndpointManagerBase service_endpoint_manager)
            throws IOException
    {
        m_atli_listener = atli_listener;
        
        m_policies = policies;
        m_per_orb_state = per_orb_state;
        m_service_endpoint_manager = service_endpoint_manager;
        m_transport = m_per_orb_state.transport();
        // The port is read once here, so listen_port() answers without calling the ATLI listener.
        m_listen_port = UnsignedUtility.shift_unsigned_short(m_atli_listener.local_port());

        m_finite_state_machine = new FiniteStateMachine();
    }

    private EffectivePolicySet m_policies;
    private int m_listen_port;
    private IIOPPerORBState m_per_orb_state;
    private ServiceEndpointManagerBase m_service_endpoint_manager;
    private TCPListener m_atli_listener;
    private TCPTransport m_transport;
    private FiniteStateMachine m_finite_state_machine;
}
