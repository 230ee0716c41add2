package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestStatus;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.Any;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UNKNOWN;
import org.omg.PortableInterceptor.ForwardRequest;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

/**
 *  Portable Interceptor Implementation of
 * com.gallerel.corba.IT_Binding.ServerRequestCallback.
 *
 * Wraps the up stream callback of a request: receive_request fires once the inputs are read,
 * and send_reply, send_exception or send_other, chosen by the request status, fire before the
 * outputs are written.
 */
class PIServerRequestCallbackImpl
    extends    org.omg.CORBA.LocalObject
    implements com.gallerel.corba.IT_Binding.ServerRequestCallback
{
    protected PIPerORBStateImpl         m_per_orb_state;
    protected ServerRequestInterceptor  m_portable_interceptor;
    protected PIServerRequestInfoImpl   m_request_info;
    protected String                    m_interceptor_name;

    /**
     * True until a send interception point has fired for this request.
     */
    private boolean                     m_fire_send_interception_point;

    PIServerRequestCallbackImpl(PIPerORBStateImpl        per_orb_state,
                                ServerRequestInterceptor portable_interceptor,
                                PIServerRequestInfoImpl  request_info,
                                String                   interceptor_name)
    {
        m_per_orb_state        = per_orb_state;
        m_portable_interceptor = portable_interceptor;
        m_request_info         = request_info;
        m_interceptor_name     = interceptor_name;
        m_fire_send_interception_point = true;
    }

    /**
     * Reads the inputs up stream, then fires receive_request.
     */
    public void read_inputs()
    {
        // The inputs are read before receive_request fires, so that arguments() and
        // operation_context() have values to return at that point.
        m_request_info.down_stream_callback().read_inputs();

        // The info must move to RECEIVE_REQUEST before the call, or check_point rejects the
        // attributes that are valid only there.
        m_request_info.receive_request_interception_point();
        try
        {
            m_portable_interceptor.receive_request(m_request_info);
        }
        catch(ForwardRequest forward_request)
        {
            // A ForwardRequest from receive_request is only logged and not rethrown, so the
            // request goes on to the servant as though nothing was raised.
            m_per_orb_state.log_message(
                202,
                (short) 16,
                PIEventMessages.ATTEMPTED_TO_RAISE_FORWARDREQUEST_FROM_MSG +
                    PIEventMessages.RECEICE_REQUEST_NOT_SUPPORTED_MSG,
                m_interceptor_name);
        }
        catch(SystemException exception)
        {
            // The operation has not run yet.
            exception.completed = CompletionStatus.COMPLETED_NO;
            throw exception;
        }
        catch(Exception exception)
        {
            log_illegal_exception(exception, "receive_request");
            // Any other exception reaches the caller as UNKNOWN with COMPLETED_NO. The original
            // exception appears only in the log.
            throw new UNKNOWN(PIExceptionMessages.ILLEGAL_EXCEPTION_THROWN_MSG,
                              1230247168,
                              CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * Fires the send point that the request status calls for, unless one has fired already,
     * then writes the outputs up stream.
     */
    public void write_outputs()
    {
        // send_interception_point clears the flag, so a send point that already fired through
        // send_reply_interception_point or send_exception_interception_point does not fire a
        // second time here.
        if (m_fire_send_interception_point)
        {
            send_interception_point(m_request_info.server_request_data().status());
        }
        // Outputs are written after the send point, so a forward, exception or reply context set
        // by the interceptor goes into the reply.
        m_request_info.down_stream_callback().write_outputs();
    }

    public void complete()
    {
        m_request_info.down_stream_callback().complete();
    }

    /**
     * Whether write_outputs still has to fire a send point.
     */
    final void fire_send_interception_point(boolean fire_send_interception_point)
    {
        m_fire_send_interception_point = fire_send_interception_point;
    }

    /**
     * Fires send_reply, or the point the status calls for if an exception or forward is already
     * set; used before a stream reply is created.
     */
    protected void send_reply_interception_point()
    {
        send_interception_point(ServerRequestStatus.REQUEST_NO_EXCEPTION);
    }

    /**
     * Fires send_exception, or send_other if a forward is already set; used before a stream
     * exception reply is created.
     */
    protected void send_exception_interception_point()
    {
        send_interception_point(ServerRequestStatus.REQUEST_USER_EXCEPTION);
    }

    private void send_interception_point(ServerRequestStatus status)
    {
        ServerRequestData data = m_request_info.server_request_data();
        // A status that has already been decided overrides the requested one. For example,
        // send_reply_interception_point with the status REQUEST_SYSTEM_EXCEPTION fires
        // send_exception.
        if (data.status() != ServerRequestStatus.REQUEST_IN_PROGRESS)
        {
            status = data.status();
        }
        // The flag is cleared before the interceptor runs, so a throwing interceptor still counts
        // as fired, and write_outputs will not call it again.
        m_fire_send_interception_point = false;

        // point stays null if no case matches. It is only used to name the interception point in
        // the log.
        String point = null;
        try
        {
            // There is no default case. Any other status, such as REQUEST_IN_PROGRESS, fires no
            // interceptor, but the flag has already been cleared.
            switch (status.value())
            {
                case ServerRequestStatus._REQUEST_NO_EXCEPTION:
                    point = "send_reply";
                    m_request_info.send_reply_interception_point();
                    m_portable_interceptor.send_reply(m_request_info);
                    break;

                case ServerRequestStatus._REQUEST_USER_EXCEPTION:
                case ServerRequestStatus._REQUEST_SYSTEM_EXCEPTION:
                    point = "send_exception";
                    m_request_info.send_exception_interception_point();
                    m_portable_interceptor.send_exception(m_request_info);
                    break;

                case ServerRequestStatus._REQUEST_LOCATION_FORWARD:
                case ServerRequestStatus._REQUEST_LOCATION_FORWARD_PERM:
                    point = "send_other";
                    m_request_info.send_other_interception_point();
                    m_portable_interceptor.send_other(m_request_info);
                    break;
            }
        }
        catch(ForwardRequest forward_request)
        {
            // The reply becomes a forward; the interceptors further up stream see send_other.
            data.set_forward_ior(
                m_per_orb_state.binding_manager().get_ior(forward_request.forward), false);
        }
        catch(SystemException exception)
        {
            // The reply becomes this exception; the interceptors further up stream see
            // send_exception.
            if (status == ServerRequestStatus.REQUEST_NO_EXCEPTION)
            {
                // Only an exception raised from send_reply gets COMPLETED_YES, because the
                // operation has run. From send_exception or send_other, the completion status the
                // interceptor set is kept.
                exception.completed = CompletionStatus.COMPLETED_YES;
            }
            // The exception is wrapped as a streamable Any so that it can be stored as the reply
            // exception.
            Any result = m_per_orb_state.orb().create_any();
            result.insert_Streamable(new SystemExceptionStreamable(exception));
            data.set_exception(result, true);
        }
        catch(Exception exception)
        {
            // Other exceptions become UNKNOWN with COMPLETED_MAYBE and replace the reply.
            log_illegal_exception(exception, point);
            Any result = m_per_orb_state.orb().create_any();
            result.insert_Streamable(new SystemExceptionStreamable(
                new UNKNOWN(PIExceptionMessages.ILLEGAL_EXCEPTION_THROWN_MSG,
                            1230247168,
                            CompletionStatus.COMPLETED_MAYBE)));
            data.set_exception(result, true);
        }
    }

    private final void log_illegal_exception(Exception exception,
                                             String    method_name)
    {
        // %0 is filled in from exception.toString(). Example text:
        // "ServerRequestInterceptor::send_reply() threw exception %0".
        m_per_orb_state.log_message(
            203,
            (short) 16,
            new StringBuffer("ServerRequestInterceptor::")
                                .append(method_name)
                                .append("() threw exception %0")
                                    .toString(),
            exception.toString());
    }

    public String toString()
    {
        return new StringBuffer("PIServerRequestCallbackImpl[name=")
                                    .append(m_interceptor_name)
                                        .append("]")
                                            .toString();
    }
}
