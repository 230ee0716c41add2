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

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.ARG_OUT;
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

/*****
 *
 * Implements the IT_ServerStreamRequest native.
 *
 *****/
class GIOP_1_0_ServerStreamRequestImpl
    extends LocalObject
    implements ServerStreamRequest, ResponseHandler
{
    /*****
     *
     * Private members.
     *
     *****/
    private GIOPPerORBState           m_per_orb_state;
    private ServerBinding             m_server_binding;
    private int                       m_request_id;
    private boolean                   m_oneway;
    private GIOPInStream              m_request_stream;
    /**
     * Null until write_reply_header creates it. Once a reply has already been committed, it
     * becomes a DiscardingOutStreamImpl; write_outputs tests for both cases.
     */
    private OutStream                 m_reply_stream;
    private GIOPInMessageInterceptorImpl m_giop_in_interceptor;
    private OutMessageInterceptor     m_next_out_interceptor;
    private byte[]                    m_object_key;
    private String                    m_operation;
    private ServiceContext[]          m_request_contexts;
    private ServiceContext[]          m_reply_contexts;
    private ThreadContext             m_thread_context;
    private Context                   m_client_context;
    /**
     * Starts as REQUEST_IN_PROGRESS. createReply, createExceptionReply and set_success change it
     * only while it is still in progress, but set_exception and set_forward_ior overwrite it
     * whatever its value.
     */
    private ServerRequestStatus       m_status;
    private NVList                    m_arguments;
    private Any                       m_result;
    private Any                       m_except;
    private IOR                       m_forward_ior;
    private UtcT                      m_request_end_time;
    private UtcT                      m_reply_end_time;

    /*****
     *
     * Constructs a ServerStreamRequest.
     *
     *****/
    public
    GIOP_1_0_ServerStreamRequestImpl(
        GIOPPerORBState               per_orb_state,
        ServerBinding                 server_binding,
        GIOPInStream                  request_stream,
        GIOPInMessageInterceptorImpl  giop_in_interceptor,
        OutMessageInterceptor         next_out_interceptor,
        int                           request_id,
        boolean                       oneway,
        byte[]                        object_key,
        String                        operation,
        ServiceContext[]              request_contexts
    )
    {
        // Initialise members directly
        m_per_orb_state           = per_orb_state;
        m_server_binding          = server_binding;
        m_request_stream          = request_stream;
        m_giop_in_interceptor     = giop_in_interceptor;
        m_next_out_interceptor    = next_out_interceptor;
        m_request_id              = request_id;
        m_oneway                  = oneway;
        m_object_key              = object_key;
        m_operation               = operation;
        m_request_contexts        = request_contexts;

        // Create the thread context
        m_thread_context     =
            new ThreadContextImpl(m_per_orb_state.orb(), false);

        // Initialise remaining members with sensible defaults
        m_status             = ServerRequestStatus.REQUEST_IN_PROGRESS;

        // Give the interceptors a chance to do something with the thread context
        m_next_out_interceptor.populate_thread_context(m_thread_context);

        // Both end times default to infinite
        m_request_end_time   = UTCUtility.INFINITE_TIME;
        m_reply_end_time     = UTCUtility.INFINITE_TIME;
    }

    /*****
     *
     * Get and set the arguments NVList.
     *
     *****/
    public NVList
    arguments()
    {
        return m_arguments;
    }

    /**
     * The list may stay null, in which case read_inputs and write_reply_body skip argument
     * marshalling entirely.
     */
    public void
    arguments(
        NVList arguments
    )
    {
        m_arguments = arguments;
    }

    /*****
     *
     * Get the client context.
     *
     *****/
    public Context
    client_context()
    {
        return m_client_context;
    }

    /*****
     *
     * Cleanup after a request/reply dispatch.
     *
     *****/
    public void
    complete()
    {
        // Give the interceptors a chance to do something
        m_giop_in_interceptor.request_complete(m_request_id);

        // A oneway request has no reply to flush.
        if (!m_oneway && m_reply_stream != null)
        {
            // Only a reply committed through createReply or createExceptionReply is marked streams
            // based. A reply written by write_outputs was already flushed in write_reply_body.
            if (((GIOPOutStream)m_reply_stream).streams_based())
            {
                // TRANSIENT from the flush is swallowed so that complete() still reaches
                // invocation_complete() on the binding.
                try
                {
                    // Synchronously flush the stream to the network
                    ((GIOPOutStream)m_reply_stream).flush();
                }
                catch (TRANSIENT ex)
                {
                    // Eat this - or at least, don't let it propagate out of the ORB
                }
            }
        }

        // Do some additional cleanup. A request made only to carry an exception reply has no
        // binding.
        if (m_server_binding != null)
        {
            m_server_binding.invocation_complete();
        }
    }

    /*****
     *
     * Creates and initialises an exception reply.
     *
     *****/
    public OutputStream
    createExceptionReply()
    {
        // Only the first reply request while the status is still in progress commits a reply. A
        // later call, or one after set_exception, set_forward_ior or set_success, gets a
        // discarding stream.
        if (m_status == ServerRequestStatus.REQUEST_IN_PROGRESS)
        {
            // Set up the exception status
            m_status = ServerRequestStatus.REQUEST_USER_EXCEPTION;

            // Write out the IIOP reply header. This is deferred until now to
            // allow the dispatch code a chance to correct the status if
            // something goes wrong during the unmarshalling of in and
            // inout arguments.
            write_reply_header();

            // Commit the reply destination
            ((GIOPOutStream)m_reply_stream).streams_based(true);
        }
        else
        {
            // The status is already set, so whatever is written now is discarded
            m_reply_stream = new DiscardingOutStreamImpl(m_per_orb_state.orb());
        }

        return m_reply_stream;
    }

    /*****
     *
     * Creates and initialises a normal reply.
     *
     *****/
    public OutputStream
    createReply()
    {
        // Same commit rule as createExceptionReply: the first call while in progress writes the
        // header, and any later call gets a discarding stream.
        if (m_status == ServerRequestStatus.REQUEST_IN_PROGRESS)
        {
            // Set up the reply status
            m_status = ServerRequestStatus.REQUEST_NO_EXCEPTION;

            // Write out the IIOP reply header. This is deferred until now to
            // allow the dispatch code a chance to correct the status if
            // something goes wrong during the unmarshalling of in and
            // inout arguments.
            write_reply_header();

            // Commit the reply destination
            ((GIOPOutStream)m_reply_stream).streams_based(true);
        }
        else
        {
            // Set the reply stream to be a discarding output stream. This will
            // allow user code to continue writing things as normal, but the
            // data will be thrown away.
            m_reply_stream = new DiscardingOutStreamImpl(m_per_orb_state.orb());
        }

        return m_reply_stream;
    }

    /*****
     *
     * Get the exception if this request or reply raised one.
     *
     *****/
    public Any
    except()
    {
        return m_except;
    }


    /*****
     *
     * Get the object reference, if this request or reply results in a
     * LOCATION_FORWARD as its status().
     *
     *****/
    public IOR
    forward_ior()
    {
        return m_forward_ior;
    }

    /*****
     *
     * Get the request's object key.
     *
     *****/
    public byte[]
    object_key()
    {
        return m_object_key;
    }

    /*****
     *
     * Get the request's operation name.
     *
     *****/
    public String
    operation()
    {
        return m_operation;
    }

    /*****
     *
     * Get the ORB.
     *
     *****/
    public ORB
    orb()
    {
        return m_per_orb_state.orb();
    }

    /*****
     *
     * Get the request's policies
     *
     *****/
    public EffectivePolicySet
    policies()
    {
        return m_server_binding.policies();
    }

    /*****
     *
     * Unmarshal the arguments.
     *
     *****/
    public void
    read_inputs()
    {
        try
        {
            // A null argument list means nothing is unmarshalled from the request body.
            if (m_arguments != null)
            {
                try
                {
                    for (int index=0; index < m_arguments.count(); ++index)
                    {
                        // Only in and inout entries are read, since out parameters carry no data
                        // in the request.
                        if (m_arguments.item(index).flags() != ARG_OUT.value)
                        {
                            // Each Any must already hold its TypeCode, because that TypeCode
                            // decides how many octets are consumed from the request stream.
                            m_arguments.item(index).value().read_value(m_request_stream,
                                                                       m_arguments.item(index).value().type()
                                                                      );
                        }
                    }
                }
                catch (Bounds ex)
                {
                    // This minor code differs from the one swallowed below, so the MARSHAL always
                    // propagates to the caller.
                    throw new MARSHAL(1230242323,
                                      CompletionStatus.COMPLETED_NO);
                }
            }
        }
        catch (MARSHAL ex)
        {
            // Only a MARSHAL with minor code 1230242324 is swallowed, passing
            // control back to the dispatch code; any other is rethrown.
            if (ex.minor != 1230242324)
            {
                throw ex;
            }
        }
    }

    /*****
     *
     * Get and set the reply's service context list.
     *
     *****/
    public ServiceContext[]
    reply_contexts()
    {
        return m_reply_contexts;
    }

    public void
    reply_contexts(
        ServiceContext[] contexts
    )
    {
        // Must be set before the reply header is written by createReply, createExceptionReply or
        // write_outputs. A null list is sent as an empty sequence.
        m_reply_contexts = contexts;
    }

    /*****
     *
     * Get the reply's end time.
     *
     *****/
    public UtcT
    reply_end_time()
    {
        return m_reply_end_time;
    }


    /*****
     *
     * Gets the reply stream.
     *
     *****/
    public OutStream
    reply_stream()
    {
        return m_reply_stream;
    }

    /*****
     *
     * Get the request's service context list.
     *
     *****/
    public ServiceContext[]
    request_contexts()
    {
        return m_request_contexts;
    }

    /*****
     *
     * Get the request's end time.
     *
     *****/
    public UtcT
    request_end_time()
    {
        return m_request_end_time;
    }

    /*****
     *
     * Get the request stream.
     *
     *****/
    public InStream
    request_stream()
    {
        return m_request_stream;
    }

    /*****
     *
     * Get the response handler (i.e. this object).
     *
     *****/
    public ResponseHandler
    response_handler()
    {
        return this;
    }

    /*****
     *
     * Get and set the result Any.
     *
     *****/
    public Any
    result()
    {
        return m_result;
    }

    public void
    result(
        Any result
    )
    {
        // Must be set, with a TypeCode, before a no-exception body is written. write_reply_body
        // reads m_result.type() even for a void result.
        m_result = result;
    }

    /*****
     *
     * Sets the user or system exception.
     *
     *****/
    public void
    set_exception(
        Any                 except,
        boolean             system_exception
    )
    {
        // Make sure the user has set a valid TC.
        if (except.type().kind() != TCKind.tk_except)
        {
            // The check comes before any assignment, so a rejected Any leaves both m_except and
            // m_status unchanged.
            throw new BAD_PARAM(1230242312, CompletionStatus.COMPLETED_MAYBE);
        }

        m_except = except;
        // A system exception set after createReply makes write_outputs discard the committed reply
        // and write a fresh one.
        m_status = system_exception ?
                       ServerRequestStatus.REQUEST_SYSTEM_EXCEPTION :
                       ServerRequestStatus.REQUEST_USER_EXCEPTION;
    }

    /*****
     *
     * Sets the IOR for a location_forward. If perm is true, a
     * location_forward_perm message will be sent back to the client.
     *
     *****/
    public void
    set_forward_ior(
        IOR                 forward_ior,
        boolean             perm
    )
    {
        m_forward_ior = forward_ior;
        // Both forward kinds are sent with the same reply status under GIOP 1.0/1.1; see
        // write_reply_header.
        m_status      = perm ?
                            ServerRequestStatus.REQUEST_LOCATION_FORWARD_PERM :
                            ServerRequestStatus.REQUEST_LOCATION_FORWARD;
    }

    /*****
     *
     * Set the request's success status.
     *
     *****/
    public void
    set_success()
    {
        // Only moves out of the in-progress state, so it never masks an exception or forward
        // already recorded.
        if (m_status == ServerRequestStatus.REQUEST_IN_PROGRESS)
        {
            m_status = ServerRequestStatus.REQUEST_NO_EXCEPTION;
        }
    }

    /*****
     *
     * Returns the request's dispatch status.
     *
     *****/
    public ServerRequestStatus
    status()
    {
        return m_status;
    }

    /*****
     *
     * Get the thread context.
     *
     *****/
    public ThreadContext
    thread_context()
    {
        return m_thread_context;
    }

    /*****
     *
     * Convert into a string.
     *
     *****/
    public String
    toString()
    {
        return "GIOP_1_0_ServerStreamRequestImpl";
    }

    /*****
     *
     * Write the result, arguments and an exception to the reply stream.
     *
     *****/
    public void
    write_outputs()
    {
        // Nothing to do while the request stream is in state 2.
        if (m_request_stream.state() == 2)
        {
            return;
        }

        // Do nothing if this is a oneway request.
        if (m_oneway)
        {
            return;
        }

        // If no reply has been committed yet, if the committed reply is being
        // discarded, or if a system exception is to be sent, write a fresh
        // reply header followed by the reply body.
        if (m_reply_stream == null ||
            m_reply_stream instanceof DiscardingOutStreamImpl  ||
            m_status == ServerRequestStatus.REQUEST_SYSTEM_EXCEPTION
           )
        {
            // write_reply_header replaces m_reply_stream, so anything written to an earlier
            // committed stream is abandoned. This is the partial rollback used for a system
            // exception.
            write_reply_header();
            write_reply_body();
        }
    }

    /*****
     *
     * Write the result, arguments and an exception to the reply stream.
     *
     *****/
    private void
    write_reply_body()
    {
        // The body depends on the request status.
        switch (m_status.value())
        {
        // Cases 1 to 5 match those in write_reply_header. Any other status writes no body, but the
        // stream is still flushed below.
        case 1: // no exception
        {
            // Marshal the result if it isn't void
            if (m_result.type().kind() != TCKind.tk_void)
            {
                // m_result must be non-null here even when the operation returns void.
                m_result.write_value(m_reply_stream);
            }

            // Marshal any inout/out parameters
            if (m_arguments != null)
            {
                try
                {
                    for (int index=0; index < m_arguments.count(); ++index)
                    {
                        // Out and inout values follow the result, in argument list order.
                        if (m_arguments.item(index).flags() != ARG_IN.value)
                        {
                            m_arguments.item(index).value().write_value(m_reply_stream);
                        }
                    }
                }
                catch (Bounds ex)
                {
                }
            }

            break;
        }

        case 2: // user exception
        {
            // Marshal the exception TypeCode and value
            m_except.write_value(m_reply_stream);
            break;
        }

        case 3: // system exception
        {
            // Marshal the exception TypeCode and value
            m_except.write_value(m_reply_stream);
            break;
        }

        // Both forward kinds carry only the target IOR as their body.
        case 4: // location forward
        case 5: // location forward perm
        {
            // Marshal the Object reference
            m_forward_ior.marshal(m_reply_stream);
            break;
        }
        }
        // Now flush the stream. A COMM_FAILURE is ignored so that it does not
        // propagate up to the ORB.
        try
        {
            m_reply_stream.flush();
        }
        catch (COMM_FAILURE ex)
        {
        }
    }

    /*****
     *
     * Write the reply header to the network. This is made a separate method
     * from the main write_outputs to allow it this code to perform partial
     * rollback, in the case where the user sends a system exception.
     *
     *****/
    private void
    write_reply_header()
    {
        // Reply type depends upon request version
        switch (m_request_stream.version())
        {
        // version() holds major*256 + minor, so 256 is GIOP 1.0 and 257 is 1.1. Any other version
        // leaves m_reply_stream as it was.
        case 256: // GIOP 1.0
        {
            m_reply_stream =
                new GIOP_1_0_OutStreamImpl(m_per_orb_state,
                                    MsgType_1_1.Reply, m_request_id,
                                    m_next_out_interceptor,
                                    UTCUtility.INFINITE_TIME);
            break;
        }

        case 257: // GIOP 1.1
        {
            // Only the 1.1 stream uses the codesets negotiated on the incoming connection.
            m_reply_stream =
                new GIOP_1_1_OutStreamImpl(m_per_orb_state,
                                    MsgType_1_1.Reply, m_request_id,
                                    m_next_out_interceptor, m_giop_in_interceptor.codeset_negotiator(),
                                    UTCUtility.INFINITE_TIME);
            break;
        }
        }

        // Service context list
        if (m_reply_contexts != null)
        {
            // A GIOP 1.0/1.1 reply header is, in order: the service context list, the request id,
            // then the reply status.
            ServiceContextListHelper.write(m_reply_stream, m_reply_contexts);
        }
        else
        {
            // An absent context list is sent as a zero sequence count.
            m_reply_stream.write_ulong(0);
        }

        // Request ID
        m_reply_stream.write_ulong(m_request_id);

        // Status
        int reply_status = Integer.MAX_VALUE;
        // Maps ServerRequestStatus onto the GIOP reply status. For example, LOCATION_FORWARD_PERM
        // (5) becomes 3, because 1.0/1.1 have a single forward code. Any unmatched status leaves
        // Integer.MAX_VALUE.
        switch (m_status.value())
        {
        case 1:
            reply_status = 0; // NO_EXCEPTION
            break;
        case 2:
            reply_status = 1; // USER_EXCEPTION
            break;
        case 3:
            reply_status = 2; // SYSTEM_EXCEPTION
            break;
        case 4:
        case 5:
            reply_status = 3; // LOCATION_FORWARD
            break;
        }

        m_reply_stream.write_ulong(reply_status);

        // Log the sending of the reply
        m_per_orb_state.log_message(201,
                               (short)1,
                               GIOPEventMessages.REPLY_MSG,
                               GIOPEventMessages.message_direction(false),
                               reply_status, m_request_id);
    }
}
