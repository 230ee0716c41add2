/*
 * Holds the server side of one GIOP 1.2 Request and builds its Reply, either as a stream the
 * servant marshals into or as a body written from the recorded result. read_inputs unmarshals the
 * in and inout arguments. Servant code then calls createReply or createExceptionReply, or records
 * the outcome through result, arguments and the setters. write_outputs writes the reply only when
 * no servant-marshalled reply stream exists yet, when that stream is a discarding one, or when a
 * system exception was set. complete flushes a streams-based reply and releases the request id and
 * the binding.
 */
package com.gallerel.corba.giop;

import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_Binding.ServerRequestStatus;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_StreamBinding.ServerStreamRequest;
import com.gallerel.corba.art.binding.ThreadContextImpl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.Bounds;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Context;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.GIOP.MsgType_1_1;
import org.omg.IOP.ServiceContext;
import org.omg.IOP.ServiceContextListHelper;
import org.omg.TimeBase.UtcT;

/* package */ class GIOP_1_2_ServerStreamRequestImpl
    extends LocalObject
    implements ServerStreamRequest, ResponseHandler
{

    private GIOPPerORBState m_per_orb_state;
    private ServerBinding m_server_binding;
    private int m_request_id;
    /**
     * The response flags decide, through GIOPHelper, whether a reply is sent at all and whether an
     * empty reply goes out as soon as the arguments are read.
     */
    private byte m_response_flags;
    private GIOPInStream m_request_stream;
    /**
     * Stays null until write_reply_header or a discarding replacement assigns it, and is replaced
     * on each header write.
     */
    private OutStream m_reply_stream;
    private GIOPInMessageInterceptorImpl m_giop_in_interceptor;
    private OutMessageInterceptor m_next_out_interceptor;
    private byte[] m_object_key;
    private String m_operation;
    private ServiceContext[] m_request_contexts;
    private ServiceContext[] m_reply_contexts;
    private ThreadContext m_thread_context;
    private Context m_client_context;
    private ServerRequestStatus m_status;
    private NVList m_arguments;
    private Any m_result;
    private Any m_except;
    private IOR m_forward_ior;
    private UtcT m_request_end_time;
    private UtcT m_reply_end_time;

    public GIOP_1_2_ServerStreamRequestImpl(
        GIOPPerORBState per_orb_state,
        ServerBinding server_binding,
        GIOPInStream request_stream,
        GIOPInMessageInterceptorImpl giop_in_interceptor,
        OutMessageInterceptor next_out_interceptor,
        int request_id,
        byte response_flags,
        byte[] object_key,
        String operation,
        ServiceContext[] request_contexts
    )
    {
        // These fields are never mutated.
        m_per_orb_state = per_orb_state;
        m_server_binding = server_binding;
        m_request_stream = request_stream;
        m_giop_in_interceptor = giop_in_interceptor;
        m_next_out_interceptor = next_out_interceptor;
        m_request_id = request_id;
        m_response_flags = response_flags;
        m_object_key = object_key;
        m_operation = operation;
        m_request_contexts = request_contexts;

        // The thread context is created here and filled from the outgoing interceptor chain before
        // the request is handed out.
        m_thread_context = new ThreadContextImpl(m_per_orb_state.orb(), false);
        m_status = ServerRequestStatus.REQUEST_IN_PROGRESS;

        m_next_out_interceptor.populate_thread_context(m_thread_context);
        m_next_out_interceptor.populate_thread_context(m_thread_context);

        // Both end times stay infinite; no code here ever narrows them.
        m_request_end_time = UTCUtility.INFINITE_TIME;
        m_reply_end_time = UTCUtility.INFINITE_TIME;
    }

    public NVList arguments()
    {
        return m_arguments;
    }

    public void arguments(NVList args)
    {
        m_arguments = args;
    }

    public Context client_context()
    {
        return m_client_context;
    }

    /**
     * When the flags sync with the target, a streams-based reply that the servant filled is
     * flushed here after its 8-byte alignment is checked. A TRANSIENT from that flush is
     * swallowed. The binding is released only if one was supplied.
     */
    public void complete()
    {
        m_giop_in_interceptor.request_complete(m_request_id);
        if (GIOPHelper.sync_with_target(m_response_flags))
        {
            if (((GIOPOutStream) m_reply_stream).streams_based())
            {
                ((GIOPOutStream) m_reply_stream).check_8_boundary_alignment();
                try
                {
                    m_reply_stream.flush();
                }
                catch (TRANSIENT ex)
                {
                    // Eat this one.
                }
            }
        }
        if (m_server_binding != null)
        {
            m_server_binding.invocation_complete();
        }
    }

    public OutputStream createExceptionReply()
    {
        // Only the first reply request while the status is in progress gets a real stream. It sets
        // the status, writes the header and aligns the body on 8 bytes so the servant can marshal
        // the exception. Any later call gets a stream that discards what is written.
        if (m_status == ServerRequestStatus.REQUEST_IN_PROGRESS)
        {
            m_status = ServerRequestStatus.REQUEST_USER_EXCEPTION;
            write_reply_header();
            ((GIOPOutStream) m_reply_stream).streams_based(true);
            ((GIOPOutStream) m_reply_stream).align_on_8_boundary();
        }
        else
        {
            m_reply_stream = new DiscardingOutStreamImpl(m_per_orb_state.orb());
        }
        return m_reply_stream;
    }

    public OutputStream createReply()
    {
        // Works like createExceptionReply but marks the request as having no exception. A second
        // call receives a discarding stream, which later makes write_outputs write the reply again
        // from the recorded status.
        if (m_status == ServerRequestStatus.REQUEST_IN_PROGRESS)
        {
            m_status = ServerRequestStatus.REQUEST_NO_EXCEPTION;
            write_reply_header();
            ((GIOPOutStream) m_reply_stream).streams_based(true);
            ((GIOPOutStream) m_reply_stream).align_on_8_boundary();
        }
        else
        {
            m_reply_stream = new DiscardingOutStreamImpl(m_per_orb_state.orb());
        }
        return m_reply_stream;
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

    public String operation()
    {
        return m_operation;
    }

    public ORB orb()
    {
        return m_per_orb_state.orb();
    }

    public EffectivePolicySet policies()
    {
        return m_server_binding.policies();
    }

    /**
     * Argument values are read in list order, skipping OUT arguments, so the request body must
     * hold exactly the IN and INOUT values in that order.
     */
    public void read_inputs()
    {
        try
        {
            if (m_arguments != null)
            {
                // The body is aligned on 8 bytes just once, before the first argument that is
                // actually read, and not at all when every argument is OUT.
                boolean aligned = false;
                try
                {
                    for (int i = 0; i < m_arguments.count(); i++)
                    {
                        if (m_arguments.item(i).flags() != org.omg.CORBA.ARG_OUT.value)
                        {
                            if (!aligned)
                            {
                                m_request_stream.align_on_8_boundary();
                                aligned = true;
                            }
                            m_arguments.item(i).value().read_value(
                                m_request_stream,
                                m_arguments.item(i).value().type()
                            );
                        }
                    }
                }
                catch (Bounds ex)
                {
                    // An out-of-range index while walking the list surfaces as MARSHAL with
                    // COMPLETED_NO.
                    throw new MARSHAL(1230242323, CompletionStatus.COMPLETED_NO);
                }
            }
        }
        catch (MARSHAL ex)
        {
            // Only a MARSHAL with this one minor code is tolerated, and the remaining arguments
            // keep whatever they held. Every other MARSHAL propagates to the caller.
            if (ex.minor != 1230242324)
            {
                throw ex;
            }
        }
        // When the flags ask for sync with the server, a reply goes out right after the arguments
        // are read. Its header always carries status 0, and for the no-exception case its body is
        // empty because the body is written with the flag false.
        if (GIOPHelper.sync_with_server(m_response_flags))
        {
            write_reply_header();
            write_reply_body(false);
        }
    }

    public ServiceContext[] reply_contexts()
    {
        return m_reply_contexts;
    }

    public void reply_contexts(ServiceContext[] contexts)
    {
        m_reply_contexts = contexts;
    }

    public UtcT reply_end_time()
    {
        return m_reply_end_time;
    }

    public OutStream reply_stream()
    {
        return m_reply_stream;
    }

    public ServiceContext[] request_contexts()
    {
        return m_request_contexts;
    }

    public UtcT request_end_time()
    {
        return m_request_end_time;
    }

    /**
     * Before the stream is handed out, it is aligned on 8 bytes so that raw reads start at the
     * body.
     */
    public InStream request_stream()
    {
        try
        {
            m_request_stream.align_on_8_boundary();
        }
        catch (MARSHAL ex)
        {
            // An alignment failure is ignored; the stream is returned as is.
        }
        return m_request_stream;
    }

    public ResponseHandler response_handler()
    {
        return this;
    }

    public Any result()
    {
        return m_result;
    }

    public void result(Any result)
    {
        m_result = result;
    }

    public void set_exception(Any except, boolean systemException)
    {
        if (except.type().kind() != TCKind.tk_except)
            throw new BAD_PARAM(1230242312, CompletionStatus.COMPLETED_MAYBE);
        m_except = except;
        // The caller decides which of the two exception statuses is set; both carry the same
        // stored Any to write_reply_body.
        m_status = systemException
            ? ServerRequestStatus.REQUEST_SYSTEM_EXCEPTION
            : ServerRequestStatus.REQUEST_USER_EXCEPTION;
    }

    public void set_forward_ior(IOR ior, boolean permanent)
    {
        m_forward_ior = ior;
        m_status = ServerRequestStatus.REQUEST_LOCATION_FORWARD;
        if (permanent)
            m_status = ServerRequestStatus.REQUEST_LOCATION_FORWARD_PERM;
    }

    public void set_success()
    {
        // Only moves an in-progress request to no exception, so an exception or forward recorded
        // earlier is kept.
        if (m_status == ServerRequestStatus.REQUEST_IN_PROGRESS)
            m_status = ServerRequestStatus.REQUEST_NO_EXCEPTION;
    }

    public ServerRequestStatus status()
    {
        return m_status;
    }

    public ThreadContext thread_context()
    {
        return m_thread_context;
    }

    public String toString()
    {
        return "GIOP_1_2_ServerStreamRequestImpl";
    }

    public void write_outputs()
    {
        // state 2: the incoming stream is unusable, no reply is sent
        if (m_request_stream.state() == 2)
            return;
        // A reply is built here only if the flags sync with the target and one of three cases
        // holds. Either no servant-marshalled stream was created, or a duplicate create call left
        // a discarding one, or a system exception overrides whatever the servant wrote.
        if (GIOPHelper.sync_with_target(m_response_flags)
            && (m_reply_stream == null
                || m_reply_stream instanceof DiscardingOutStreamImpl
                || m_status == ServerRequestStatus.REQUEST_SYSTEM_EXCEPTION))
        {
            write_reply_header();
            write_reply_body(true);
        }
    }

    private void write_reply_body(boolean reply_is_not_oneway)
    {
        // Because the flag starts false on every call, each exception and forward case always
        // aligns the body on 8 bytes before writing.
        boolean aligned = false;
        switch (m_status.value())
        {
        case 1: // no exception
            // When called from read_inputs with false, the no-exception case writes no result and
            // no arguments.
            if (reply_is_not_oneway)
            {
                // A void result adds nothing to the body. Any other result is written first,
                // followed by the OUT and INOUT argument values in list order.
                if (m_result.type().kind() != TCKind.tk_void)
                {
                    if (!aligned)
                    {
                        ((GIOPOutStream) m_reply_stream).align_on_8_boundary();
                        aligned = true;
                    }
                    m_result.write_value(m_reply_stream);
                }
                if (m_arguments != null)
                {
                    try
                    {
                        for (int i = 0; i < m_arguments.count(); i++)
                        {
                            // Every argument except IN is written back, so OUT and INOUT values
                            // follow the result.
                            if (m_arguments.item(i).flags() != org.omg.CORBA.ARG_IN.value)
                            {
                                if (!aligned)
                                {
                                    ((GIOPOutStream) m_reply_stream).align_on_8_boundary();
                                    aligned = true;
                                }
                                m_arguments.item(i).value().write_value(m_reply_stream);
                            }
                        }
                    }
                    catch (Bounds ex)
                    {
                        // ignore.
                    }
                }
            }
            break;

        case 2: // user exception
            if (!aligned)
            {
                ((GIOPOutStream) m_reply_stream).align_on_8_boundary();
                aligned = true;
            }
            m_except.write_value(m_reply_stream);
            break;

        case 3: // system exception
            if (!aligned)
            {
                ((GIOPOutStream) m_reply_stream).align_on_8_boundary();
                aligned = true;
            }
            m_except.write_value(m_reply_stream);
            break;

        case 4: // location forward
            if (!aligned)
            {
                ((GIOPOutStream) m_reply_stream).align_on_8_boundary();
                aligned = true;
            }
            m_forward_ior.marshal(m_reply_stream);
            break;

        case 5: // permanent location forward
            if (!aligned)
            {
                ((GIOPOutStream) m_reply_stream).align_on_8_boundary();
                aligned = true;
            }
            m_forward_ior.marshal(m_reply_stream);
            break;
        }
        try
        {
            // A COMM_FAILURE from the flush is swallowed, so callers never see a send failure.
            m_reply_stream.flush();
        }
        catch (COMM_FAILURE ex)
        {
            // Eat this one.
        }
    }

    private void write_reply_header()
    {
        // Each call starts a new Reply stream for the same request id and drops any stream held
        // before.
        m_reply_stream = new GIOP_1_2_OutStreamImpl(
            m_per_orb_state,
            MsgType_1_1.Reply,
            m_request_id,
            true,
            m_next_out_interceptor,
            m_giop_in_interceptor.codeset_negotiator(),
            UTCUtility.INFINITE_TIME
        );
        m_reply_stream.write_ulong(m_request_id);
        int status = 0;
        // With sync-with-server flags the header always reports status 0, whatever the recorded
        // status is.
        if (GIOPHelper.sync_with_server(m_response_flags))
        {
            status = 0;
        }
        else
        {
            // maps the request status value to the GIOP reply status
            switch(m_status.value())
            {
            // The GIOP reply status is always the status value minus one. For example, a user
            // exception (value 2) is written as 1 and a permanent forward (value 5) as 4. Values
            // outside 1 to 5 leave the status at 0.
            case 1:
                status = 0;
                break;

            case 2:
                status = 1;
                break;

            case 3:
                status = 2;
                break;

            case 4:
                status = 3;
                break;

            case 5:
                status = 4;
                break;
            }
        }

        // header
        // ------
        m_reply_stream.write_ulong(status);
        // Without reply contexts, a count of 0 is written so that the empty context list still
        // takes its place in the header.
        if (m_reply_contexts != null)
        {
            ServiceContextListHelper.write(m_reply_stream, m_reply_contexts);
        }
        else
        {
            m_reply_stream.write_ulong(0);
        }
        // Logs the reply status that was written together with the request id each time a header
        // is built.
        m_per_orb_state.log_message(
            201,
            (short) 1,
            GIOPEventMessages.REPLY_MSG,
            GIOPEventMessages.message_direction(false),
            status,
            m_request_id
        );
    }

}
