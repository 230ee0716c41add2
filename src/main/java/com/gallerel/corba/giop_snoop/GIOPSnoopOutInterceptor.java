/*
 * Wraps an outbound GIOP message interceptor so that each sent message is logged before being
 * handed down; most other calls go straight to the wrapped interceptor. Each wrapper is paired
 * with the GIOPSnoopInInterceptor for the same transport and logs under that interceptor's
 * endpoint id, so both directions of a connection share one id. The pairing is wired in two steps.
 * First, _complete_back_link registers the snoop in interceptor with the wrapped interceptor.
 * Second, when an upper layer registers its own in interceptor here, register_interceptor makes it
 * the successor of the snoop in interceptor.
 */
package com.gallerel.corba.giop_snoop;

import com.gallerel.common.misc.Assertor;
import com.gallerel.corba.IT_Binding.ClientInterceptor;
import com.gallerel.corba.IT_Binding.Rebind;
import com.gallerel.corba.IT_Binding.Retry;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_GIOP.Buffer;
import com.gallerel.corba.IT_GIOP.BufferHolder;
import com.gallerel.corba.IT_GIOP.BufferMappingHolder;
import com.gallerel.corba.IT_GIOP.InMessageInterceptor;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_GIOP.TransportInterceptor;
import com.gallerel.corba.IT_IOR.ObjectKeyProfile;

import org.omg.CORBA.LocalObject;
import org.omg.GIOP.VersionHolder;
import org.omg.TimeBase.UtcT;

class GIOPSnoopOutInterceptor 
extends  LocalObject
implements OutMessageInterceptor
{

    private static final String GIOP_SNOOP_INTERCEPTOR_NAME = "GIOP_SNOOP";

    private GIOPSnoopPerORBState m_orb_state;

    private GIOPSnoopInInterceptor m_in_interceptor;

    private OutMessageInterceptor m_next_interceptor;

    private int m_endpoint_id;

    private boolean m_initial_message;

    private GIOPSnoopMessage m_message;

    //
    //  plugin verbosity
    //
    private int m_level;

    GIOPSnoopOutInterceptor(GIOPSnoopPerORBState       a_orb_state,
                            OutMessageInterceptor m_next_interceptor,
                            GIOPSnoopInInterceptor    a_in_interceptor)
    {

        m_orb_state = a_orb_state;


        Assertor.assert_(m_next_interceptor != null);
        // The parameter has the same name as the field, so this. is what assigns the field rather
        // than the parameter to itself.
        this.m_next_interceptor = m_next_interceptor;


        Assertor.assert_(a_in_interceptor != null);
        m_in_interceptor = a_in_interceptor;

        m_level = m_orb_state.config_verbosity();

        m_initial_message = true;

        // The endpoint id comes from the paired in interceptor; the in interceptor builds its
        // logger with true where this one passes false.
        m_message = new GIOPSnoopMessage(m_orb_state.orb(),
                                         false,
                                         m_in_interceptor.endpoint_id());

        m_message.log_file(m_orb_state.log_file(),
                           m_orb_state.log_to_stderr());
    }


    public void
    _complete_back_link()
    {
        // The map calls this only after storing the wrapper, so by the time the wrapped
        // interceptor can route inbound messages to the snoop in interceptor, recv_message can
        // find this wrapper in the out table.
        m_next_interceptor.register_interceptor(m_in_interceptor);
    }

    public boolean
    collocated()
    {
        boolean is_collocated = false;

        //
        //  return false if we don't have a next interceptor set yet
        //
        if (m_next_interceptor != null)
        {
            // The cast assumes the wrapped out interceptor is also a ClientInterceptor;
            // next_interceptor relies on the same cast.
            ClientInterceptor client =
                           (ClientInterceptor)m_next_interceptor;

            is_collocated = client.collocated();
        }

        return is_collocated;
    }

    public boolean
    connection_oriented()
    {
        return m_next_interceptor.connection_oriented();
    }

    public TransportInterceptor
    last_interceptor()
    {
        return m_next_interceptor.last_interceptor();
    }

    public String
    name()
    {
        return GIOP_SNOOP_INTERCEPTOR_NAME;
    }

    public Buffer
    new_buffer(byte                         a_buffer_type,
               BufferMappingHolder          a_buffer_mapping)
    {
        return m_next_interceptor.new_buffer(a_buffer_type, a_buffer_mapping);
    }

    public ClientInterceptor
    next_interceptor()
    {
        return (ClientInterceptor)m_next_interceptor;
    }

    public  void
    populate_thread_context(ThreadContext   a_context)
    {
        m_next_interceptor.populate_thread_context(a_context);
    }

    public void
    proceed_next_message()
    {
        m_next_interceptor.proceed_next_message();
    }

    public void
    register_interceptor(InMessageInterceptor   a_interceptor)
    {
        // Nothing is registered with the wrapped interceptor here; this only sets the successor of
        // the paired snoop in interceptor, which keeps the first one and ignores any later ones.
        m_in_interceptor.next_interceptor(a_interceptor);
    }

    public int
    request_id()
    {
        return m_next_interceptor.request_id();
    }

    public void
    send_message(BufferHolder   a_message,
                 boolean        a_wait_for_reply,
                 UtcT           a_reply_deadline)
    throws Rebind,
           Retry
    {
        // Only the logging and the clearing of the initial flag are locked on the logger, so
        // concurrent sends log whole messages and only one is marked initial; forwarding stays
        // outside the lock.
        synchronized(m_message)
        {
            m_message.log_file(m_orb_state.log_file(),
                               m_orb_state.log_to_stderr());

            m_message.display(m_level, m_initial_message, a_message.value);

            m_initial_message = false;
        }

        // Rebind and Retry from the wrapped interceptor propagate unchanged, after the message has
        // already been logged.
        m_next_interceptor.send_message(a_message,
                                        a_wait_for_reply,
                                        a_reply_deadline);

    }


    public String
    toString()
    {
        return "GIOPSnoopOutInterceptor";
    }

    public void
    unregister_interceptor(InMessageInterceptor   a_interceptor)
    {
    }

    public boolean
    version(ObjectKeyProfile     a_ior,
            VersionHolder        a_version)
    {
        return m_next_interceptor.version(a_ior,a_version);
    }
}
