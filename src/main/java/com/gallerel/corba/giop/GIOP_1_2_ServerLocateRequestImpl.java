/*
 * Holds the server side of one GIOP 1.2 LocateRequest and builds its LocateReply. The constructor
 * fills the thread context from the outgoing interceptor chain and starts in LOCATE_IN_PROGRESS.
 * Exactly one of the setters then records the outcome. write_outputs turns that status into a
 * reply status code plus an optional forward IOR or exception, logs it and flushes. complete then
 * tells the incoming interceptor that the request id is finished and releases the server binding.
 */
package com.gallerel.corba.giop;

import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_Binding.ServerLocateRequest;
import com.gallerel.corba.IT_Binding.ServerLocateRequestStatus;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.art.binding.ThreadContextImpl;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TRANSIENT;
import org.omg.GIOP.MsgType_1_1;

/* package */ class GIOP_1_2_ServerLocateRequestImpl
    extends LocalObject
    implements ServerLocateRequest
{

    private GIOPPerORBState m_per_orb_state;
    private ServerBinding m_server_binding;
    private int m_request_id;
    private GIOPInStream m_instream;
    private GIOPInMessageInterceptorImpl m_giop_in_interceptor;
    private OutMessageInterceptor m_next_out_interceptor;
    private byte[] m_object_key;
    /**
     * Created by the constructor and filled by the next outgoing interceptor before any caller can
     * reach it through thread_context.
     */
    private ThreadContext m_thread_context;
    /**
     * Each setter overwrites this, so the last setter called before write_outputs decides the
     * reply.
     */
    private ServerLocateRequestStatus m_status;
    private Any m_except;
    private IOR m_forward_ior;

    public GIOP_1_2_ServerLocateRequestImpl(
        GIOPPerORBState per_orb_state,
        ServerBinding server_binding,
        GIOPInStream instream,
        GIOPInMessageInterceptorImpl giop_in_interceptor,
        OutMessageInterceptor next_out_interceptor,
        int request_id,
        byte[] object_key
    )
    {
        // These fields are never mutated.
        m_per_orb_state = per_orb_state;
        m_server_binding = server_binding;
        m_instream = instream;
        m_giop_in_interceptor = giop_in_interceptor;
        m_next_out_interceptor = next_out_interceptor;
        m_request_id = request_id;
        m_object_key = object_key;

        m_thread_context = new ThreadContextImpl(m_per_orb_state.orb(), false);
        m_status = ServerLocateRequestStatus.LOCATE_IN_PROGRESS;

        m_next_out_interceptor.populate_thread_context(m_thread_context);
    }

    /**
     * Must run after write_outputs, because it releases the request id in the incoming interceptor
     * and ends the invocation on the binding.
     */
    public void complete()
    {
        m_giop_in_interceptor.request_complete(m_request_id);
        m_server_binding.invocation_complete();
    }

    public Any except()
    {
        return m_except;
    }

    public IOR forward_ior()
    {
        return m_forward_ior;
    }

    public byte[] object_key()
    {
        return m_object_key;
    }

    public ORB orb()
    {
        return m_per_orb_state.orb();
    }

    public EffectivePolicySet policies()
    {
        return m_server_binding.policies();
    }

    public void read_inputs()
    {
        // Nothing to do.
    }

    public void set_exception(Any except)
    {
        // Only an Any holding an exception TypeCode is accepted; anything else raises BAD_PARAM
        // and leaves the status and the stored exception unchanged.
        if (except.type().kind() != TCKind.tk_except)
            throw new BAD_PARAM(1230242312, CompletionStatus.COMPLETED_MAYBE);
        m_except = except;
        m_status = ServerLocateRequestStatus.LOCATE_SYSTEM_EXCEPTION;
    }

    public void set_forward_ior(IOR ior, boolean permanent)
    {
        // The IOR is stored before the status changes, so the forward cases in write_outputs can
        // marshal it.
        m_forward_ior = ior;
        m_status = ServerLocateRequestStatus.LOCATE_OBJECT_FORWARD;
        if (permanent)
            m_status = ServerLocateRequestStatus.LOCATE_OBJECT_FORWARD_PERM;
    }

    public void set_object_here()
    {
        m_status = ServerLocateRequestStatus.LOCATE_OBJECT_HERE;
    }

    public void set_unknown_object()
    {
        m_status = ServerLocateRequestStatus.LOCATE_UNKNOWN_OBJECT;
    }

    public ServerLocateRequestStatus status()
    {
        return m_status;
    }

    public ThreadContext thread_context()
    {
        return m_thread_context;
    }

    public String toString()
    {
        return "GIOP_1_2_ServerLocateRequestImpl";
    }

    public void write_outputs()
    {
        // state 2: the incoming stream is unusable, no reply is sent
        if (m_instream.state() == 2)
            return;
        // A fresh LocateReply stream is used for the request id, with the codeset negotiated on
        // the incoming connection and no time limit.
        OutStreamImpl out = new GIOP_1_2_OutStreamImpl(
            m_per_orb_state,
            MsgType_1_1.LocateReply,
            m_request_id,
            true,
            m_next_out_interceptor,
            m_giop_in_interceptor.codeset_negotiator(),
            UTCUtility.INFINITE_TIME
        );
        // This sentinel stays in place only when the status value falls outside 1 to 5. In that
        // case only the request id goes on the wire and the sentinel is what gets logged.
        int locateStatus = Integer.MAX_VALUE;

        // header
        // ------
        out.write_ulong(m_request_id);
        // maps the request status value to the GIOP locate status
        switch (m_status.value())
        {
        // The written code is always one less than the status value. For example, value 3 writes 2
        // followed by the forward IOR, and value 5 writes 4 followed by the exception.
        case 1:
            locateStatus = 0;
            out.write_ulong(locateStatus);
            break;

        case 2:
            locateStatus = 1;
            out.write_ulong(locateStatus);
            break;

        case 3:
            locateStatus = 2;
            out.write_ulong(locateStatus);
            m_forward_ior.marshal(out);
            break;

        case 4:
            locateStatus = 3;
            out.write_ulong(locateStatus);
            m_forward_ior.marshal(out);
            break;

        case 5:
            locateStatus = 4;
            out.write_ulong(locateStatus);
            m_except.write_value(out);
            break;

        default:
            break;
        }
        // Logs the locate status that was chosen, or the sentinel, together with the request id.
        m_per_orb_state.log_message(
            204,
            (short) 1,
            GIOPEventMessages.LOCATE_REPLY_MSG,
            GIOPEventMessages.message_direction(false),
            locateStatus,
            m_request_id
        );
        // A TRANSIENT raised while sending is swallowed, so write_outputs returns normally even if
        // the reply never left.
        try
        {
            out.flush();
        }
        catch (TRANSIENT ex)
        {
            // Eat this one.
        }
    }

}
