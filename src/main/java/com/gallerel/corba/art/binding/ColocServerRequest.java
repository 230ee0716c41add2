package com.gallerel.corba.art.binding;

import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_Binding.ServerRequestStatus;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.IT_StreamBinding.ServerStreamRequest;
import com.gallerel.corba.art.artimpl.ORBImpl;
import com.gallerel.corba.art.dii.AnyImpl;
import com.gallerel.corba.art.dii.EnvironmentImpl;
import com.gallerel.corba.art.streamables.GenericInputStream;
import com.gallerel.corba.art.streamables.GenericOutputStream;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.Bounds;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Context;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.UnknownUserException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.IOP.ServiceContext;
import org.omg.TimeBase.UtcT;

/**
 * This class is used to connect a ClientRequest with the ServerRequest side
 * OutgoingMessage during the process of a colocated invocation.
 * The ClientRequest is influenced by status from the ServerRequest
 * and can in turn influence the ServerRequest.
 */

// The following class implements the ServerStreamRequest interface
// to support the streaming API in the context of collocation.

public class ColocServerRequest extends LocalObject
    implements ServerStreamRequest, ResponseHandler
{
    /*
     * Reads and writes in this class are implemented as streaming
     * operations, rather than operations on the client request's
     * Anys.  Inbound and outbound streams correspond to either the client
     * Request object or the input and output streams of the incoming 
     * ClientStreamRequest.  The input stream allocated here is based on
     * the shared output stream.
     *
     * For a DII client, write_outputs reads the return value and the
     * out parameters of the client Request from that input stream.
     */
    private GenericOutputStream m_out_stream;
    
    private ClientRequest   m_client_request;
    
    private byte[]          m_object_key;
    
    private ORBImpl         m_orb;
    
    private boolean         m_is_dii_client;
    
    private boolean         m_is_dsi_server;
    
    private boolean         m_has_streamed_exception;
    
    // Client context of the invocation; never set for a colocated request
    
    private Context m_client_context;
    
    private ThreadContext   m_thread_context;
    
    private String          m_operation;
    
    private boolean         m_write_complete;
    
    private ServerRequestStatus     m_status;
    
    private ServerBinding        m_binding;
    
    private NVList          m_arguments;
    private Any             m_result;

    public IOR              m_forward_ior;
    public Any              m_except;
    
    private UtcT            m_request_end_time;
    private UtcT            m_reply_end_time;
    
    /*
     * Creates the server side of a colocated invocation for either a
     * DII or a streaming client
     */
    public ColocServerRequest(ORBImpl orb,
                              byte[] object_key,
                              ClientRequest client_request,
                              ServerBinding binding,
                              GenericOutputStream stream,
                              boolean is_dii_client)
    {
        m_object_key = object_key;
        m_client_request = client_request;
        m_orb = orb;
        m_thread_context = new ThreadContextImpl(m_orb, true);
        m_write_complete = false;
            

        // Every request starts as in progress; only the set_* methods and createExceptionReply
        // move it on, and write_outputs only streams a reply while the status is
        // REQUEST_NO_EXCEPTION.
        m_status = ServerRequestStatus.REQUEST_IN_PROGRESS;

        // We really need to hold on to this because the ServerRequest
        // is responsible for completing the server side of the invocation
        // So we need to re-use it when we're told that we're done.
        
        m_binding = binding;
        
        // The output stream was allocated above because we're a local
        // client.

        m_out_stream = stream;
        
        m_is_dii_client = is_dii_client;
        // Assumed DSI until createReply or createExceptionReply is called; write_outputs then
        // marshals m_result and the arguments itself only while this stays true.
        m_is_dsi_server = true;

        // Haven't got any where to store these yet!

        UtcT request_end_time = UTCUtility.INFINITE_TIME;
        // These locals are discarded, so m_request_end_time and m_reply_end_time stay null and
        // both end time accessors return null.
        UtcT reply_end_time = UTCUtility.INFINITE_TIME;
    }
    
    
    /////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    //                DSI Impl support methods
    /////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////

    /*
     * Returns the arguments for the operation
     */
    public NVList arguments()
    {
        return m_arguments;
    }

    public void arguments(NVList args)
    {
        m_arguments = args;
    }
    
    /*
     * Returns the client context for this operation.
     * The client context is all of the context values that matches the
     * expected list of context strings.
     */
    public Context client_context()
    {
        return m_client_context;
    }

    /*
     * Called by the DSI Impl class when no more reading is expected and 
     * everything is to be cleaned up for the next invocation.
     */
    public void complete()
    {
        m_binding.invocation_complete();
    }
    
    /*
     * Returns the service contexts of the client request
     */
    public ServiceContext[] request_contexts()
    {
        return m_client_request.request_contexts();
    }
    
    /*
     * Sets the reply service contexts on the client request
     */
    public void reply_contexts(ServiceContext[] contexts)
    {
        ((ClientRequestImpl)m_client_request).reply_contexts(contexts);
    }
    
    /*
     * Returns a rewound input stream over the shared output stream, so
     * the request data can be read from the beginning.
     */
    public InStream request_stream()
    {
        return create_input_stream();
    }
    
    /*
     * Retrieve the response handler.  Since this object is the
     * ResponseHandler, just return it.
     */
    public ResponseHandler response_handler()
    {
        return this;
    }
    
    /*
     * Get the Any holding the result of the operation.
     */
    public Any result()
    {
        return m_result;
    }

    /*
     * Set the result for a reply.
     */
    public void result(Any res)
    {
        m_result = res;
    }
    
    /*
     * Set an exception to be raised after the operation returns.
     */
    public void set_exception(Any except, boolean is_system_exception)
    {
        m_except = except;

        if (is_system_exception)
        {
            // A system exception Any is expected to be an AnyImpl holding a
            // SystemExceptionStreamable; any other Any fails these casts with ClassCastException.
            SystemExceptionStreamable stream = (SystemExceptionStreamable)
                                               ((AnyImpl) except).get_streamable();

            SystemException sysex = (SystemException)(stream.value);
            
            // See what we actually have - make it the DII or Stream sys exc
            
            if (m_is_dii_client)
                m_client_request.request().env().exception(sysex);
            else
            {
                EnvironmentImpl env_impl = new EnvironmentImpl(sysex);
                ((ClientStreamRequest)m_client_request).environment(env_impl);
            }
            
            // Because the status is no longer REQUEST_NO_EXCEPTION, write_outputs sends no reply
            // data and only marks the request complete.
            m_status = ServerRequestStatus.REQUEST_SYSTEM_EXCEPTION;
        }
        else
        {
            if (m_is_dii_client)
                m_client_request.request().env().exception(new UnknownUserException(except));
            else
            {
                // Pass the user exception on as an org.omg.CORBA.portable
                // ApplicationException

                TypeCode tc = m_except.type();
                
                String id = null;
                
                try
                {
                    id = tc.id();
                }
                catch (BadKind bk)
                {
                    // A TypeCode without a repository id cannot name the user exception, so the
                    // reply is refused before anything has been written.
                    throw new BAD_PARAM(1230242080,
                                        CompletionStatus.COMPLETED_NO);
                }
                
                // The exception is marshalled into the reset shared stream and then read back from
                // its start; this overwrites any reply data already written there.
                m_except.write_value(create_output_stream());

                ApplicationException ae = new ApplicationException(id,
                                                                   create_input_stream());
                
                EnvironmentImpl env_impl = new EnvironmentImpl(ae);
                ((ClientStreamRequest)m_client_request).environment(env_impl);
            }
            
            // Set for both client kinds, so write_outputs skips the reply streaming branch.
            m_status = ServerRequestStatus.REQUEST_USER_EXCEPTION;
        }
    }
    
    /*
     * Set IOR according to request return a LOCATION_FORWARD reply.
     */
    public void set_forward_ior(IOR ior, boolean permanent)
    {
        m_forward_ior = ior;

        // Only the status and IOR are stored; write_outputs sends nothing for a forward, and
        // reading the IOR is left to the caller of forward_ior.
        m_status = permanent ? ServerRequestStatus.REQUEST_LOCATION_FORWARD_PERM :
                               ServerRequestStatus.REQUEST_LOCATION_FORWARD;
    }
    
    /*
     * Set a successful return code for this operation.
     */
    public void set_success()
    {
        m_status = ServerRequestStatus.REQUEST_NO_EXCEPTION;
    }
    
    /*
     * State of the incoming server request
     */
    public ServerRequestStatus status()
    {
        return m_status;
    }
    
    /*
     * Return the ThreadContext associated with this invocation
     */
    public ThreadContext thread_context()
    {
        return m_thread_context;
    }

    
    /////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    //                EndpointRequest support methods
    /////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////

    /*
     * Returns the ORB that was initialized with this endpoint.
     */
    public ORB orb()
    {
        return m_orb;
    }

    /*
     * The object key contained by the IOR used for the local invocation
     */
    public byte[] object_key()
    {
        return m_object_key;
    }

    
    /*
     * The operation name from the request
     */
    public String operation()
    {

        Request r = m_client_request.request();
        
        if (r != null)
            return r.operation();

        // A client without a DII Request is taken to be a ClientStreamRequest; any other kind
        // fails this cast.
        return ((ClientStreamRequest) m_client_request).operation_name();
    }

    
    
    /*
     * The effective policies of the server binding
     */
    public EffectivePolicySet policies()
    {
        return m_binding.policies();
    }
    
    /*
     * Return the service contexts used as a part of the reply 
     * half of the invocation
     */
    public ServiceContext[] reply_contexts()
    {
        return m_client_request.reply_contexts();
    }
    
    /*
     * Returns the time when the outgoing reply should be transmitted. May 
     * be called by interceptors.
     */
    public UtcT reply_end_time()
    {
        return m_reply_end_time;
    }
    
    /*
     * Return the reference to the ART internal reply stream used 
     */
    public OutStream reply_stream()
    {
        // Resets the shared stream, discarding whatever was written to it before.
        return (OutStream) create_output_stream();
    }
    
    /*
     * Returns the time when the incoming request should be transmitted. 
     * May be called by interceptors 
     */
    public UtcT request_end_time()
    {
        return m_request_end_time;
    }

    
    /////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    //                Server side TI methods
    /////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////

    /*
     * Resets and returns the shared output stream for a user exception
     * reply.  The exception is later passed to the client by
     * write_outputs().
     */
    public OutputStream createExceptionReply()
    {
        // We're certainly not the DSI server, though
        
        m_is_dsi_server = false;

        // The user exception body is written to the returned stream; write_outputs then reads its
        // repository id back with peek_string.
        m_status = ServerRequestStatus.REQUEST_USER_EXCEPTION;

        // Ok -- reply exceptions need this set so that we can
        // then know what to message down to the client
        
        m_has_streamed_exception = true;
        
        return create_output_stream();
    }
    
    /*
     * Resets and returns the shared output stream for a normal reply.
     * The data written there is passed to the client by write_outputs().
     */
    public OutputStream createReply()
    {
        // A streamed reply means the server is not a DSI server
        
        m_is_dsi_server = false;

        return create_output_stream();
    }
    
    
    /*
     * Used for local invocation only.  The streams need to be re-wound
     * so that the client can read from the beginning of the data.
     */
    private InStream create_input_stream()
    {
        // Each call makes a new reader over the same shared buffer and rewinds it, so every reader
        // starts at the first byte written.
        InStream is = (GenericInputStream) m_out_stream.create_input_stream();
        
        ((GenericInputStream) is).get_streamable().rewind();
        
        return is;
    }
    
    private OutStream create_output_stream()
    {
	((GenericOutputStream) m_out_stream).get_streamable().reset();

        return m_out_stream;
    }

    /*
     * Get any exceptions associated with the results of this incoming
     * request.
     */
    public Any except()
    {
        return m_except;
    }
    
    
    /*
     * Get the forwarding IOR in case of a location forward
     */
    public IOR forward_ior()
    {
        return m_forward_ior;
    }
    
    /*
     * Reads the contents of the incoming message.
     */
    public void read_inputs()
    {
        // We're checking for out-of-order invocation here.
        
        if (m_write_complete)
            throw new BAD_INV_ORDER(1230242074,
                                    CompletionStatus.COMPLETED_MAYBE);
        
        // Now stream inputs to the argument list

        if (m_arguments != null)
        {
            // The request data is read from the start of the shared stream, so read_inputs must
            // run before any reply is written over it.
            InStream strm = create_input_stream();

            try
            {
                // Read every argument that is not an out parameter

                for (int i = 0; i < m_arguments.count(); i++)
                {
                    NamedValue val = m_arguments.item(i);

                    // Out parameters have nothing in the request, so skipping them keeps the
                    // stream aligned with the in and inout values.
                    if (val.flags() == ARG_OUT.value)
                        continue;

                    Any any = val.value();

                    any.read_value(strm, any.type());
                }
            }
            catch (Bounds bnds)
            {
                throw new MARSHAL(1230242074,
                                  CompletionStatus.COMPLETED_NO);
            }
        }
    }

    /*
     * Get the result and out parameters for a reply.
     */
    public void write_outputs()
    {
        // We're checking for out-of-order invocation here.
        
        if (m_write_complete)
            throw new BAD_INV_ORDER(1230242074,
                                    CompletionStatus.COMPLETED_MAYBE);
        
        // Overview of stream-based reply handling:
        //
        // We use the ServerBinding output stream to write the reply.
        // This request also has an unmarshal stream for the client,
        // which is the mechanism by which errors/exceptions show up.
        //
        // We have the following states to handle here
        // 1. DII Client + Streaming Server
        // 2. Streaming Client + DII Server
        // 3. Streaming Client + Streaming Server
        // 4. DII Client + DII Server
        //
        // The client type depends on how you called invoke.
        
        try
        {
            if (m_status == ServerRequestStatus.REQUEST_NO_EXCEPTION)
            {
                // A streaming server has already written its reply through createReply, so only a
                // DSI server's result and arguments are marshalled here.
                if (m_is_dsi_server)
                {
                    OutStream strm = (OutStream) create_output_stream();

                    // The order result, then every non-in argument in list order, must match the
                    // order the DII client reads back below.
                    if (m_result != null)
                    {
                        m_result.write_value(strm);
                    }

                    if (m_arguments != null)
                    {                
                        for (int i = 0; i < m_arguments.count(); i++)
                        {
                            NamedValue naval = m_arguments.item(i);

                            // Only out and inout values are part of the reply; in values are left
                            // out.
                            if (naval.flags() == ARG_IN.value)
                                continue;

                            Any       any  = naval.value();

                            any.write_value(strm);
                        }
                    }
                }
                
                if (m_is_dii_client)
                {
                    /*
                     * Read the native stream on the client to do the DII
                     * callback.  This is partially a stream operation as well.
                     */
                    InStream inp = create_input_stream();
                    
                    // Reads the same layout the DSI branch writes, the return value first and then
                    // each non-in argument, from the start of the stream.
                    Any res = m_client_request.request().return_value();
                    
                    if (res != null)
                        res.read_value(inp, res.type());
                    
                    // Now read out all of the 'out' values from the 
                    // supplied argument list.
                    
                    NVList args = m_client_request.request().arguments();

                    if (args != null)
                    {
                        for (int i = 0; i < args.count(); i++)
                        {
                            NamedValue val = args.item(i);

                            if (val.flags() == ARG_IN.value)
                                continue;

                            Any any = val.value();

                            any.read_value(inp, any.type());
                        }
                    }                
                }
                else
                {
                    /*
                     * Hand the reply stream to the streaming client.
                     */
                    // Look for exception status from the ServerRequest
                    
                    ClientStreamRequest client_request_impl = 
                        (ClientStreamRequest) m_client_request;
                    
                    InStream strm = (InStream) create_input_stream();
                    
                    // The streaming client unmarshals the reply from this rewound view of the
                    // shared buffer.
                    client_request_impl.input_stream(strm);
                    
                    // See if an exception was set
                    if (m_has_streamed_exception)
                    {
                        // peek_string reads the exception's repository id without consuming it, so
                        // the ApplicationException stream still starts at the full exception body.
                        String id = strm.peek_string();
                        
                        ApplicationException appex = new ApplicationException(id, strm);

                        EnvironmentImpl env = new EnvironmentImpl(appex);
                        
                        client_request_impl.environment(env);
                    }
                }
            }
        }
        catch (Bounds bnds)
        {
            throw new MARSHAL(1230242074,
                              CompletionStatus.COMPLETED_NO);
        }
        
        // Flag the request as complete and wake up any waiting threads.
        
        synchronized (this)
        {
            m_write_complete = true;
            this.notifyAll();
        }
        
    }

    /**
     * Blocks until write_outputs has run. Interrupts are swallowed and the wait goes on, so the
     * thread's interrupt status is lost.
     */
    public synchronized void wait_for_completion()
    {
        while (!m_write_complete)
        {
            try
            {
                this.wait();
            }
            catch (InterruptedException ex)
            {
                // Nothing to do here -- ignore
            }
        }
    }
}
