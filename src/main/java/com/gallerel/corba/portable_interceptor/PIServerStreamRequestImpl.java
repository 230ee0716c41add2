package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_Binding.ServerRequestStatus;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_StreamBinding.ServerStreamRequestData;

import org.omg.CORBA.Any;
import org.omg.CORBA.Context;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.IOP.ServiceContext;
import org.omg.PortableInterceptor.ServerRequestInterceptor;
import org.omg.TimeBase.UtcT;

/**
 *  Portable Interceptor Implementation of 
 * com.gallerel.corba.IT_StreamBinding.ServerStreamRequest.
 * A ServerStreamRequest object encapsulates an incoming stream request.
 */
class PIServerStreamRequestImpl 
    extends    PIServerRequestCallbackImpl 
    implements com.gallerel.corba.IT_StreamBinding.ServerStreamRequest, 
               ResponseHandler
{
    /**
     * Encapsulated IT_StreamBinding ServerStreamRequestData.
     */
    protected ServerStreamRequestData       m_down_stream_data;

    /**
     * Reply stream created by the down stream ResponseHandler.
     */
    protected OutputStream                  m_reply_stream;
    

    /**
     *  Constructor.
     *
     * @param               per_orb_state per ORB singleton
     * @param               PI interceptor.
     * @param               downstream data.
     * @param               request info 
     * @param               interceptor name
     */
    PIServerStreamRequestImpl(PIPerORBStateImpl               per_orb_state,
                              ServerRequestInterceptor        interceptor, 
                              ServerStreamRequestData         down_stream_data, 
                              PIServerRequestInfoImpl         request_info,
                              String                          interceptor_name) 
    {
        // Set the up stream callback.
        super(per_orb_state, interceptor, request_info, interceptor_name);
        
        // Set the down stream data.
        m_down_stream_data = down_stream_data;
    }

    /**
     *  Get the invocation arguments.
     */
    public NVList arguments()
    {
        // Most methods just delegate to the wrapped stream request data; this class adds behaviour
        // only around reply creation.
        return m_down_stream_data.arguments();
    }

    /**
     *  Set the arguments.
     *
     * @param               args
     */
    public void arguments(final NVList args)
    {
        m_down_stream_data.arguments(args);
    }
  
    /**
     * Return the client context.
     *
     * @return              client context.
     */
    public Context client_context()
    {
        return m_down_stream_data.client_context();
    }

    /**
     *  Create exception reply stream
     *
     * @return              Reply stream
     */
    public OutputStream createExceptionReply()
    {
        // Fire the interceptor point, and get the service contexts
        // which are to be passed to the up stream ResponseHandler.
        send_exception_interception_point();
                                           
        // Create the exception reply stream.
        m_reply_stream = m_down_stream_data.response_handler().createExceptionReply();
        
        // Fire the interceptor point, and get the service contexts
        // which are to be passed to the up stream ResponseHandler.
        super.fire_send_interception_point(false);

        // The send point fires before the down stream handler creates the stream, so the reply
        // contexts it adds are in the reply header; false then keeps write_outputs from firing
        // it again.
        return m_reply_stream;
    }

    /**
     *  Create reply stream
     *
     * @return              Reply stream
     */
    public OutputStream createReply()
    {
        // Fire the interceptor point, and get the service contexts
        // which are to be passed to the up stream ResponseHandler.
        send_reply_interception_point();
                                           
        // Create the reply stream.
        m_reply_stream = m_down_stream_data.response_handler().createReply();
        
        // Fire the interceptor point, and get the service contexts
        // which are to be passed to the up stream ResponseHandler.
        super.fire_send_interception_point(false);

        // The same order as createExceptionReply: send_reply fires first, then the stream is
        // created, then write_outputs is told the send point has fired.
        return m_reply_stream;
    }

    /**
     * Get the result to be used to encode
     * an marshal exception
     *
     * @return              exception
     */
    public Any except()
    {
        return m_down_stream_data.except();
    }

    /**
     *  Get the IOR to locate or has been forwarded to.
     *
     * @return              IOR to forward to
     */
    public IOR forward_ior()
    {
        return m_down_stream_data.forward_ior();
    }

    /**
     *  Get the object key.
     *
     * @return              object key
     */
    public byte[] object_key()
    {
        return m_down_stream_data.object_key();
    }

    /**
     *  Get the operation.
     *
     * @return              operation
     */
    public String operation()
    {
        return m_down_stream_data.operation();
    }

    /**
     *  Get the ORB.
     *
     * @return                 ORB
     */
    public ORB orb()
    {
        return m_down_stream_data.orb();
    }

    /**
     *  Get the effective policies.
     *
     * @return              effective policies
     */
    public EffectivePolicySet policies()
    {
        return m_down_stream_data.policies();
    }

    /**
     *  Return the service contexts associated with
     * the reply.
     *
     * @return              reply contexts
     */
    public ServiceContext[] reply_contexts()
    {
        return m_down_stream_data.reply_contexts();
    }


    /**
     * Set the reply contexts.
     *
     * @param reply_contexts associated with the reply.
     */
    public void reply_contexts(final ServiceContext[] reply_contexts)
    {
        m_down_stream_data.reply_contexts(reply_contexts);
    }

    /**
     * Time at which transmission of the receign of
     * the reply is completed.
     *
     * @return              the time.
     */
    public UtcT reply_end_time()
    {
        return m_down_stream_data.reply_end_time();
    }


    /**
     * Get the reply stream.
     *
     * @return              the reply stream.
     */
    public OutStream reply_stream()
    {
        // Downcast to the ORB's OutStream implementation.
        return (OutStream)m_reply_stream;    
    }

    /**
     *  Return the service contexts associated with
     * the request.
     *
     * @return              request contexts
     */
    public ServiceContext[] request_contexts()
    {
        return m_down_stream_data.request_contexts();
    }

    /**
     * Time at which the receipt of
     * the incoming request is completed.
     *
     * @return              the time.
     */
    public UtcT request_end_time()
    {
        return m_down_stream_data.request_end_time();
    }

    /**
     * Get the request stream.
     *
     * @return              the request stream.
     */
    public InStream request_stream()
    {
        return m_down_stream_data.request_stream();
    }

    /**
     *  Get the ResponseHandler for this request.
     *
     * @return              StreamRequest ResponseHandler
     */
    public ResponseHandler response_handler()
    {
        // Returning this lets reply creation go through createReply and createExceptionReply here,
        // not straight to the down stream handler.
        return this;
    }

    /**
     *  Get the result from which to extract
     * the return value.
     *
     * @return              Return value
     */
    public Any result()
    {
        return m_down_stream_data.result();
    }

    /**
     *  Set the result.
     *
     * @param               result
     */
    public void result(final Any result)
    {
        m_down_stream_data.result(result);
    }

    /**
     * Set the exception data.
     *
     * @param               result
     * @param               marshal_stream
     */
    public void set_exception(final Any result, final boolean marshal_stream)
    {
        m_down_stream_data.set_exception(result, marshal_stream);
    }

    /**
     *  Set the ior.
     *
     * @param               ior
     * @param               permanent forward flag.
     */
    public void set_forward_ior(final IOR ior, final boolean permanent)
    {
        m_down_stream_data.set_forward_ior(ior, permanent);
    }

    /**
     * Mark the request as successful.
     */
    public void set_success()
    {
        m_down_stream_data.set_success();
    }

    /**
     *  Get the status.
     *
     * @return              status of the call
     */
    public ServerRequestStatus status()
    {
        return m_down_stream_data.status();
    }

    /**
     *  Get the thread context.
     *
     * @return              thread context
     */
    public ThreadContext thread_context()
    {
        return m_down_stream_data.thread_context();
    }
                                                         
    /**
     *  Generate string associated with the PIServerStreamRequestImpl.
     *
     * @return               description of the PIServerStreamRequestImpl
     */
    public String toString()
    {
        return new StringBuffer("PIServerStreamRequestImpl[name=")
                                    .append(m_interceptor_name)
                                        .append("]")
                                            .toString();
    }
}
