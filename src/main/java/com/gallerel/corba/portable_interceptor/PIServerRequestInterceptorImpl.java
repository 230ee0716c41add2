package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_Binding.ServerLocateRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestCallback;
import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_StreamBinding.ServerStreamRequestData;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.Any;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UNKNOWN;
import org.omg.PortableInterceptor.ForwardRequest;

/**
 *  Portable Interceptor Implementation of 
 * com.gallerel.corba.IT_Binding.ServerRequestInterceptor.
 *
 * This class is the wrapper ServerRequestInterceptor that is used
 * to interface portable interceptors with the binding.
 * Intermediate points will be executed but are otherwise not relevant,
 * so the calls are passed on to the next interceptor.
 */
class PIServerRequestInterceptorImpl 
    extends    org.omg.CORBA.LocalObject 
    implements com.gallerel.corba.IT_Binding.ServerRequestInterceptor
{
    //
    // Portable Interceptor 'name' of the anonymous interceptors
    // in the deprecated interceptor interfaces.
    //
    private static final String     ANONYMOUS_PORTABLE_INTERCEPTOR_NAME = "AnonymousPortableInterceptors";

    /**
     *  Reference to the per ORB singleton data. 
     */
    private PIPerORBStateImpl       m_per_orb_state;

    /**
     * Portable ServerRequestInterceptor.
     */
    private org.omg.PortableInterceptor.ServerRequestInterceptor   m_portable_interceptor;

    /**
     * Next IT_Binding ServerRequestInterceptor.
     */
    private ServerRequestInterceptor   m_next_interceptor;

    /**
     * Head of wrapped chain (which will be terminated by the binding interceptor).
     */
    private ServerRequestInterceptor   m_head_wrapper_interceptor;

    /**
     * Portable ServerRequestInterceptor 'name' attribute.
     */
    private String                  m_name;
                                      
    /**
     * Map of in flight requests to PIServerRequestInfo instances.
     */
    private Map                     m_request_info_table;
    

    /**
     *  Default constructor.
     */
    PIServerRequestInterceptorImpl()
    {
    }
    

    /**
     * Normal constructor.
     *
     * @param               per_orb_state the per ORB state implementation.
     * @param               portable_server_request_interceptor the wrapped Portable ServerRequestInterceptor.
     * @param               next_interceptor the next interceptor.
     */
    PIServerRequestInterceptorImpl(PIPerORBStateImpl per_orb_state,
                             org.omg.PortableInterceptor.ServerRequestInterceptor portable_server_request_interceptor,
                             ServerRequestInterceptor next_interceptor)
    {
        // Initialization.
        m_per_orb_state          = per_orb_state;
        // The portable interceptor must be non-null here, since its name() is read two lines
        // below.
        m_portable_interceptor   = portable_server_request_interceptor;
        m_next_interceptor       = next_interceptor;
        // A new wrapper starts as the head of its own chain;
        // head_wrapper_interceptor(ServerRequestInterceptor) can later point it at an outer
        // wrapper.
        m_head_wrapper_interceptor = this;
        // A null name is replaced below, so name() never returns null.
        m_name                   = m_portable_interceptor.name();
        
        // If there is no 'name', then use the anonymous interceptor name.
        if(m_name == null)
            m_name = ANONYMOUS_PORTABLE_INTERCEPTOR_NAME;

        // Allocate the map of in flight requests to PIServerRequestInfo instances.
        m_request_info_table = new HashMap();
    }

    /**
     * Copy constructor.
     *
     * @param               objectT the PIServerRequestInterceptorImpl to copy.
     */
    PIServerRequestInterceptorImpl(Object objectT)
    {
        // Initialization.
        PIServerRequestInterceptorImpl  impl = (PIServerRequestInterceptorImpl)objectT;
        set(impl.per_orb_state(),
            impl.portable_interceptor(),
            impl.next_interceptor());
        // The head is reset to this copy rather than taken from the source, and the copy gets its
        // own empty request table.
        m_head_wrapper_interceptor = this;
        // The name is read again from the portable interceptor, so a head or name changed on the
        // source is not carried over.
        m_name = m_portable_interceptor.name();
        
        // If there is no 'name', then use the anonymous interceptor name.
        if(m_name == null)
            m_name = ANONYMOUS_PORTABLE_INTERCEPTOR_NAME;
        
        // Allocate the map of in flight requests to PIServerRequestInfo instances.
        m_request_info_table = new HashMap();
    }

    /**
     * Compare for equality.
     *
     * @param               objectT.
     *
     * @return              true if equal, false otherwise.
     */
    public boolean equals(Object objectT)
    {
        boolean     rc = false;

        // The instanceof test already rejects null, so the null check adds nothing to the result.
        if(objectT != null && objectT instanceof PIServerRequestInterceptorImpl)
        {
            // Check if it is the same object.
            if(objectT == this)
            {
                rc = true;
            }
            else
            {
                PIServerRequestInterceptorImpl      impl = (PIServerRequestInterceptorImpl)objectT;
                // Equality is by identity of the wrapped portable interceptor and the next
                // interceptor, not by name; two wrappers of the same pair compare equal.
                rc = m_portable_interceptor == impl.portable_interceptor() &&
                     m_next_interceptor == impl.next_interceptor();
            }
        }
        return rc;
    }

    /**
     *  Hash code.
     */ 
    public int hashCode()
    {
        // This agrees with equals, since both use only the portable and next interceptors; a null
        // next interceptor throws here.
        return (m_portable_interceptor.hashCode() + 
                m_next_interceptor.hashCode());
    }

    /**
     * Head of the interceptor wrapper chain (which terminates with the binding interceptor).
     *
     * @return              ServerRequestInterceptor.
     */
    final ServerRequestInterceptor head_wrapper_interceptor()
    {
        return m_head_wrapper_interceptor;
    }

    /**
     * Head of the interceptor wrapper chain (which terminates with the binding interceptor).
     *
     * @param               ServerRequestInterceptor.
     */
    final void head_wrapper_interceptor(ServerRequestInterceptor head_wrapper_interceptor)
    {
        m_head_wrapper_interceptor = head_wrapper_interceptor;
    }

    /**
     * IT_Binding.ServerRequestInterceptor implementation
     * should do some work and then call the
     * same method on it's next interceptor.
     *
     * @param               request data and callback
     */
    public void invoke(ServerRequestData data, ServerRequestCallback callback)
    {
        // Allocate the PIServerRequestInfo instance.
        PIServerRequestInfoImpl     request_info = new PIServerRequestInfoImpl(
                                                        m_per_orb_state,
                                                        data,
                                                        callback,
                                                        m_per_orb_state.request_id());

        //
        // Check if the PIServerRequestInfo is to be 
        // passed to the next interceptor.
        // If firing the interceptor ended in no -exception then,
        // allocate the wrapper callback and call the 'next interceptor'.
        // If firing the interceptor caused an exception,
        // then the 'next interceptor' doesn't get the request.
        //
        // Note that the false return value means that we will exit
        // since the request is sent back up stream.
        //
        if(receive_request_service_contexts_interception_point(request_info))
        {
            // Allocate the wrapper ServerRequestData and ServerRequestCallback.
            ServerRequestData       wrapper_down_stream_data = null;
            ServerRequestCallback   wrapper_down_stream_callback = null;

            // Allocate the correct wrapper depending on whether it is a stream request or a normal request.
            if(data instanceof ServerStreamRequestData)
            {
                // A stream request gets one object that is both the down stream data and the
                // callback, so reply streams are created through it and the send points fire
                // around them.
                PIServerStreamRequestImpl stream_wrapper = 
                                          new PIServerStreamRequestImpl(    
                                                  m_per_orb_state,
                                                  m_portable_interceptor,
                                                  (ServerStreamRequestData)data,
                                                  request_info,
                                                  m_name);
                wrapper_down_stream_data = stream_wrapper;
                wrapper_down_stream_callback = stream_wrapper;
            }
            else
            {
                // A normal request passes its data through unchanged; only the callback is
                // wrapped, so the reply points fire when the next interceptor completes.
                wrapper_down_stream_data = data;
                wrapper_down_stream_callback = 
                                new PIServerRequestCallbackImpl(    
                                     m_per_orb_state,
                                     m_portable_interceptor,
                                     request_info,
                                     m_name);
            }

            // Invoke the next interceptor.
            try
            {
                // This runs only when receive_request_service_contexts returned normally; a
                // forward or system exception has already completed the request up stream.
                m_next_interceptor.invoke(wrapper_down_stream_data,
                                          wrapper_down_stream_callback);
            }
            catch(SystemException systemException)
            {
                // Record the system exception on the request data.
                Any     result = m_per_orb_state.orb().create_any();
                // The system exception is recorded on the wrapper data before it is rethrown, so
                // the reply carries it even though the caller also sees the throw.
                result.insert_Streamable(new SystemExceptionStreamable(systemException));
                wrapper_down_stream_data.set_exception(result, true);

                // Rethrow the system exception.
                throw systemException;
            }
        }
    }

    /**
     *  IT_Binding.ServerRequestInterceptor implementation
     * should do some work and then call the
     * same method on it's next interceptor.
     *
     * @param               locate request data and callback
     */
    public void locate(ServerLocateRequestData data, ServerRequestCallback callback)
    {
        // Locate requests pass straight to the next interceptor and fire no portable interception
        // point.
        m_next_interceptor.locate(data, callback);
    }

    /**
     *  Log that an interceptor method threw an illegal exception.
     *
     * @param               exception thrown by an interceptor method.
     * @param               method_name name of the interceptor method.
     */
    private final void log_illegal_exception(Exception exception,
                                             String    method_name)
    {
        // The message text has %0 as its placeholder, and the exception text fills it.
        m_per_orb_state.log_message(
            203, 
            (short) 16, 
            new StringBuffer("ServerRequestInterceptor::")
                                .append(method_name)
                                .append("() threw exception %0")
                                    .toString(),
            exception.toString());
    }
    
    /**
     * Get the interceptor name.
     *
     * @return              the name.
     */
    public String name()
    {
        return m_name;
    }
    
    /**
     * Get the next ITS ServerRequestInterceptor.
     *
     * @return              the next interceptor.
     */
    public ServerRequestInterceptor next_interceptor()
    {
        return m_next_interceptor;
    }
    
    /**
     * Get the per ORB singleton.
     *
     * @return              the per ORB state.
     */
    final PIPerORBStateImpl per_orb_state()
    {
        return m_per_orb_state;
    }
    
    /**
     * Get the portable ServerRequestInterceptor
     *
     * @return              the portable ServerRequestInterceptor
     */
    final org.omg.PortableInterceptor.ServerRequestInterceptor portable_interceptor()
    {
        return m_portable_interceptor;
    }
    
    /**
     *  Execute the receive_request_service_contexts() 
     * intermediate Interception Point.
     *
     * @param               request_info PortableInterceptor ServerRequestInfo.
     *
     * @return              continue execution of the chain
     *                                  (true) yes,
     *                                  (false) no.
     */
    private boolean receive_request_service_contexts_interception_point
                (PIServerRequestInfoImpl request_info)
    {
        // Fire the intermediate point.
        request_info.receive_request_service_contexts_interception_point();

        // This stays false unless the portable interceptor returns normally; false tells invoke to
        // stop.
        boolean     send_up_stream = false;
        
        try
        {
            m_portable_interceptor.receive_request_service_contexts(request_info);
            send_up_stream = true;
        }
        catch(ForwardRequest forward_request)
        {
            //
            // Resolve the IOR to forward to.
            //
            IOR ior = m_per_orb_state.binding_manager()
                                        .get_ior(
                                            forward_request.forward);        

            // ForwardRequest is turned into a forward reply: the object is resolved to an IOR; the
            // CORBA 3 ForwardRequest has no permanent flag, so the forward is never permanent.
            request_info.server_request_data().set_forward_ior(
                                                   ior, 
                                                   false);

            //
            // Send up stream.
            //
            request_info.down_stream_callback().write_outputs();
            // write_outputs comes before complete, so the reply is written before the request is
            // finished up stream.
            request_info.down_stream_callback().complete();
        }
        catch(SystemException exception)
        {
            // An exception raised at this point is always reported as COMPLETED_NO, because the
            // operation has not run yet.
            if(exception.completed != CompletionStatus.COMPLETED_NO)
            {
                exception.completed = CompletionStatus.COMPLETED_NO;
            }

            //
            // Record the system exception on the request data.
            //
            Any     result = m_per_orb_state.orb().create_any();
            result.insert_Streamable(new SystemExceptionStreamable(exception));
            // The exception Any is stored with its marshal flag set, then the request is completed
            // up stream without being dispatched.
            request_info.server_request_data().set_exception(result, true);

            //
            // Send up stream.
            //
            request_info.down_stream_callback().write_outputs();
            // After completion this method returns false, so invoke never calls the next
            // interceptor.
            request_info.down_stream_callback().complete();
        }
        catch(Exception exception)
        {
            // Log a message.
            log_illegal_exception(exception, 
                                  "receive_request_service_contexts");

            // Throw UNKNOWN system exception.
            throw new UNKNOWN(
                PIExceptionMessages.ILLEGAL_EXCEPTION_THROWN_MSG,
                1230247168,
                CompletionStatus.COMPLETED_NO);
        }

        // Any other exception has been thrown as UNKNOWN above, so the only ways out are true or
        // false.
        return send_up_stream;
    }
    
    /**
     * Set the state of the object.
     *
     * @param               per_orb_state the per ORB state implementation.
     * @param               portable_server_request_interceptor the wrapped Portable ServerRequestInterceptor.
     * @param               next_interceptor the next ServerRequestInterceptor.
     */
    void set(PIPerORBStateImpl per_orb_state,
             org.omg.PortableInterceptor.ServerRequestInterceptor portable_server_request_interceptor,
             ServerRequestInterceptor next_interceptor)
    {
        // This sets only the three references; the head, the name and the request table are left
        // as they are.
        m_per_orb_state          = per_orb_state;
        m_portable_interceptor   = portable_server_request_interceptor;
        m_next_interceptor       = next_interceptor;
    }
    
    /**
     * To string.
     *
     * @return              the state.
     */
    public String toString()
    {
        return new StringBuffer("PIServerRequestInterceptorImpl[name=")
                                    .append(m_name)
                                        .append("]")
                                            .toString();
    }
}
