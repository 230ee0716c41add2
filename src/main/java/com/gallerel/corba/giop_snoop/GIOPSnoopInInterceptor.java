/*
 * Logs each inbound event on one transport connection and then passes it to the next in-message
 * interceptor in the chain. GIOPSnoopInterceptorMap creates one instance per transport
 * interceptor, gives it a sequential endpoint id, and stores it. Its successor arrives through
 * next_interceptor, which the paired out wrapper calls from register_interceptor. Each event
 * handler first gives the logger a fresh stream from the per-ORB state, because that state may
 * change the file name or fall back to standard error between calls. On close the interceptor
 * removes itself from the map and notifies the server factory.
 */
package com.gallerel.corba.giop_snoop;

import com.gallerel.common.misc.Assertor;
import com.gallerel.corba.IT_GIOP.Buffer;
import com.gallerel.corba.IT_GIOP.InMessageInterceptor;
import com.gallerel.corba.IT_GIOP.InMessageInterceptorPackage.CloseState;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_GIOP.TransportInterceptor;
import com.gallerel.corba.IT_IOR.EndpointState;

import org.omg.CORBA.LocalObject;

class GIOPSnoopInInterceptor
extends LocalObject
implements InMessageInterceptor
{
    private static final String GIOP_SNOOP_INTERCEPTOR_NAME = "GIOP_SNOOP";

    private GIOPSnoopPerORBState m_orb_state;

    private TransportInterceptor m_transport_interceptor;

    private InMessageInterceptor m_next_interceptor;

    private int m_level;

    private boolean m_initial_message;

    private GIOPSnoopMessage m_message;

    private int m_endpoint_id;

    GIOPSnoopInInterceptor(GIOPSnoopPerORBState       a_orb_state,
                           TransportInterceptor  a_transport_interceptor,
                           int                   a_endpoint_id)
    {
        m_orb_state = a_orb_state;

        //
        //  transport interceptor is from the transport
        //
        Assertor.assert_(a_transport_interceptor != null);
        m_transport_interceptor = a_transport_interceptor;

        m_endpoint_id = a_endpoint_id;

        m_initial_message = true;

        // Verbosity is captured once here and handed to the logger on every display call.
        m_level = m_orb_state.config_verbosity();

        m_message = new GIOPSnoopMessage(m_orb_state.orb(),
                                         true,
                                         m_endpoint_id);

        m_message.log_file(m_orb_state.log_file(),
                           m_orb_state.log_to_stderr());
    }

    public void
    closed(CloseState a_state)
    {
        m_message.log_file(m_orb_state.log_file(),
                           m_orb_state.log_to_stderr());

        m_message.closure(a_state);

        // Dropping the entry means a later binding on the same transport interceptor creates a new
        // in interceptor with a new endpoint id.
        m_orb_state.maps().in_interceptors().remove(
                                                m_transport_interceptor
                                                   );
        m_next_interceptor.closed(a_state);

        m_orb_state.server_factory().connection_closed(
                                          m_transport_interceptor
                                                      );
    }

    public int
    endpoint_id()
    {
        return m_endpoint_id;
    }

    public void
    endpoint_state(EndpointState a_state)
    {
        m_message.log_file(m_orb_state.log_file(),
                           m_orb_state.log_to_stderr());

        m_message.endpoint_state(a_state);

        m_next_interceptor.endpoint_state(a_state);
    }


    public String
    name()
    {
        return GIOP_SNOOP_INTERCEPTOR_NAME;
    }

    public void
    next_interceptor(InMessageInterceptor a_interceptor)
    {
        // Only the first successor is kept; later calls are ignored, so a second registration
        // cannot redirect inbound messages.
        if (m_next_interceptor != null)
        {
            return;
        }

        m_next_interceptor = a_interceptor;
    }

    public void
    protocol_error()
    {
        m_message.log_file(m_orb_state.log_file(),
                           m_orb_state.log_to_stderr());

        m_message.protocol_error();

        m_next_interceptor.protocol_error();
    }

    public void
    reap()
    {
        m_message.log_file(m_orb_state.log_file(),
                           m_orb_state.log_to_stderr());
        m_message.reap();

        m_next_interceptor.reap();
    }

    public boolean
    recv_message(Buffer                         a_buffer,
                 OutMessageInterceptor          a_key)
    {
        m_message.log_file(m_orb_state.log_file(),
                           m_orb_state.log_to_stderr());

        // The initial flag is true only for the first message seen on this connection and is
        // cleared right after it is displayed.
        m_message.display(m_level, m_initial_message, a_buffer);

        m_initial_message = false;

        OutMessageInterceptor map = null;

        Assertor.assert_(a_key != null);
        // The key arrives as the underlying out interceptor; the map translates it to the snoop
        // wrapper registered for it, so the next interceptor receives the wrapper it was actually
        // bound to. If there is no entry, a bad binding is logged and null is passed on.
        map = (OutMessageInterceptor)m_orb_state.maps().out_interceptors().get(a_key);
        if (map == null)
        {
            m_message.bad_binding();
        }

        return m_next_interceptor.recv_message(a_buffer,map);
    }

    public String
    toString()
    {
        return "GIOPSnoopInInterceptor";
    }

    public void
    unbind()
    {
        m_message.log_file(m_orb_state.log_file(),
                           m_orb_state.log_to_stderr());

        m_next_interceptor.unbind();
    }
}
