package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_Binding.ServerRequestCallback;
import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestStatus;
import com.gallerel.corba.IT_PortableInterceptor_MinorCodes.NO_IMPLEMENT.ADAPTER_ID;
import com.gallerel.corba.IT_PortableInterceptor_MinorCodes.NO_IMPLEMENT.ARGUMENTS;
import com.gallerel.corba.IT_PortableInterceptor_MinorCodes.NO_IMPLEMENT.OBJECT_ID;
import com.gallerel.corba.IT_PortableInterceptor_MinorCodes.NO_IMPLEMENT.TARGET_IS_A;
import com.gallerel.corba.IT_PortableInterceptor_MinorCodes.NO_IMPLEMENT.TARGET_MDI;
import com.gallerel.corba.OrbixWeb;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INV_POLICY;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NO_RESOURCES;
import org.omg.CORBA.NVList;
import org.omg.CORBA.Policy;
import org.omg.CORBA.TypeCode;
import org.omg.Dynamic.Parameter;
import org.omg.IOP.ServiceContext;
import org.omg.PortableInterceptor.InvalidSlot;
import org.omg.PortableInterceptor.LOCATION_FORWARD;
import org.omg.PortableInterceptor.SUCCESSFUL;
import org.omg.PortableInterceptor.SYSTEM_EXCEPTION;
import org.omg.PortableInterceptor.USER_EXCEPTION;
import org.omg.TimeBase.UtcT;

/**
 *  ServerRequestInfo handed to portable ServerRequestInterceptors.
 * The *_interception_point() methods move it to an interception point, which decides the
 * attributes that may be read there (BAD_INV_ORDER otherwise). Slots live in the request's
 * ThreadContext, which is the thread's PICurrent while the servant runs.
 */
class PIServerRequestInfoImpl
    extends    LocalObject
    implements org.omg.PortableInterceptor.ServerRequestInfo,
               com.gallerel.corba.IT_PortableInterceptor.RequestInfo
{
    //
    // Interception points, as bits so an attribute can name all the points it is valid at.
    //
    private static final int RECEIVE_REQUEST_SERVICE_CONTEXTS = 1;
    private static final int RECEIVE_REQUEST                  = 2;
    private static final int SEND_REPLY                       = 4;
    private static final int SEND_EXCEPTION                   = 8;
    private static final int SEND_OTHER                       = 16;
    /**
     * SEND_POINTS is 4 | 8 | 16 = 28, so it matches any one of the three send points.
     */
    private static final int SEND_POINTS = SEND_REPLY | SEND_EXCEPTION | SEND_OTHER;

    private PIPerORBStateImpl       m_per_orb_state;
    private ServerRequestData       m_server_request_data;
    private ServerRequestCallback   m_down_stream_callback;
    private int                     m_request_id;
    private int                     m_interception_point;

    PIServerRequestInfoImpl(PIPerORBStateImpl     per_orb_state,
                            ServerRequestData     server_request_data,
                            ServerRequestCallback down_stream_callback,
                            int                   request_id)
    {
        m_per_orb_state        = per_orb_state;
        m_server_request_data  = server_request_data;
        m_down_stream_callback = down_stream_callback;
        m_request_id           = request_id;
        // A new info starts at RECEIVE_REQUEST_SERVICE_CONTEXTS. Any attribute checked only
        // against later points raises BAD_INV_ORDER until receive_request_interception_point is
        // called.
        m_interception_point   = RECEIVE_REQUEST_SERVICE_CONTEXTS;
    }

    //
    // Interception point state, set by PIServerRequestInterceptorImpl and
    // PIServerRequestCallbackImpl.
    //
    void receive_request_service_contexts_interception_point()
    {
        m_interception_point = RECEIVE_REQUEST_SERVICE_CONTEXTS;
    }

    void receive_request_interception_point()
    {
        m_interception_point = RECEIVE_REQUEST;
    }

    void send_reply_interception_point()
    {
        m_interception_point = SEND_REPLY;
    }

    void send_exception_interception_point()
    {
        m_interception_point = SEND_EXCEPTION;
    }

    void send_other_interception_point()
    {
        m_interception_point = SEND_OTHER;
    }

    ServerRequestData server_request_data()
    {
        return m_server_request_data;
    }

    ServerRequestCallback down_stream_callback()
    {
        return m_down_stream_callback;
    }

    /**
     * Raises BAD_INV_ORDER unless the current interception point is one of points.
     */
    private void check_point(int points)
    {
        // Each point is a single bit, so it matches when its bit is in the mask. Example:
        // SEND_EXCEPTION (8) & (RECEIVE_REQUEST | SEND_REPLY = 6) = 0, which raises.
        if ((m_interception_point & points) == 0)
        {
            throw new BAD_INV_ORDER(PIClientRequestInfoImpl.INVALID_CALL_MINOR,
                                    CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * Returns the exception instead of throwing it, so callers write "throw not_provided()" and
     * the compiler sees that no value is returned.
     */
    private NO_RESOURCES not_provided()
    {
        return new NO_RESOURCES(PIClientRequestInfoImpl.UNSUPPORTED_BY_BINDING_MINOR,
                                CompletionStatus.COMPLETED_NO);
    }

    //
    // RequestInfo.
    //
    public int request_id()
    {
        return m_request_id;
    }

    public String operation()
    {
        return m_server_request_data.operation();
    }

    /**
     * Stream requests are unmarshalled by the skeleton, so they have no argument list.
     */
    public Parameter[] arguments()
    {
        check_point(RECEIVE_REQUEST | SEND_REPLY);
        NVList arguments = m_server_request_data.arguments();
        // A null list means a stream request, which gives NO_IMPLEMENT rather than an empty array.
        if (arguments == null)
        {
            throw new NO_IMPLEMENT(ARGUMENTS.value, CompletionStatus.COMPLETED_NO);
        }
        return PIClientRequestInfoImpl.parameters(arguments);
    }

    public TypeCode[] exceptions()
    {
        // The point is checked first, so a call at the wrong point gets BAD_INV_ORDER rather than
        // NO_RESOURCES.
        check_point(RECEIVE_REQUEST | SEND_POINTS);
        throw not_provided();
    }

    public String[] contexts()
    {
        check_point(RECEIVE_REQUEST | SEND_POINTS);
        throw not_provided();
    }

    public String[] operation_context()
    {
        check_point(RECEIVE_REQUEST | SEND_REPLY);
        return PIClientRequestInfoImpl.context_values(m_server_request_data.client_context());
    }

    public Any result()
    {
        check_point(SEND_REPLY);
        Any result = m_server_request_data.result();
        // A reply without a result value gives NO_RESOURCES.
        if (result == null)
        {
            throw not_provided();
        }
        return result;
    }

    /**
     * The request data does not carry the response flags of the request.
     */
    public boolean response_expected()
    {
        // There is no point check, so this raises at every interception point.
        throw new NO_IMPLEMENT();
    }

    public short sync_scope()
    {
        throw new NO_IMPLEMENT();
    }

    public short reply_status()
    {
        check_point(SEND_POINTS);
        // check_point has already limited the point to the send bits, so default is reached only
        // at SEND_OTHER.
        switch (m_interception_point)
        {
            case SEND_REPLY:
                return SUCCESSFUL.value;
            case SEND_EXCEPTION:
                // At SEND_EXCEPTION the request status tells system exceptions from user ones.
                // Every status except REQUEST_SYSTEM_EXCEPTION reports USER_EXCEPTION.
                return m_server_request_data.status() == ServerRequestStatus.REQUEST_SYSTEM_EXCEPTION
                    ? SYSTEM_EXCEPTION.value
                    : USER_EXCEPTION.value;
            default:
                return LOCATION_FORWARD.value;
        }
    }

    public org.omg.CORBA.Object forward_reference()
    {
        check_point(SEND_OTHER);
        // The proxy is built from the forward IOR stored in the request data, including one set
        // when an interceptor raised ForwardRequest.
        return m_per_orb_state.binding_manager().get_proxy(m_server_request_data.forward_ior());
    }

    public Any get_slot(int id)
        throws InvalidSlot
    {
        // Slots are not checked against the point, so they can be read at every interception
        // point.
        return m_per_orb_state.thread_context_data_repository().get_slot(
            m_server_request_data.thread_context(), id);
    }

    public ServiceContext get_request_service_context(int id)
    {
        // Request service contexts are readable at every point, including
        // receive_request_service_contexts.
        return PIClientRequestInfoImpl.find_service_context(
            m_server_request_data.request_contexts(), id);
    }

    public ServiceContext get_reply_service_context(int id)
    {
        check_point(SEND_POINTS);
        return PIClientRequestInfoImpl.find_service_context(
            m_server_request_data.reply_contexts(), id);
    }

    //
    // ServerRequestInfo.
    //

    /**
     * A user exception that a stream skeleton writes itself is not available as a value.
     */
    public Any sending_exception()
    {
        check_point(SEND_EXCEPTION);
        Any except = m_server_request_data.except();
        if (except == null)
        {
            // If there is no stored exception value, an Any is built from null instead of raising.
            except = PIClientRequestInfoImpl.exception_any(m_per_orb_state.orb(), null);
        }
        return except;
    }

    /**
     * The object key is opaque to the binding, so the object and adapter ids are not known here.
     */
    public byte[] object_id()
    {
        check_point(RECEIVE_REQUEST | SEND_POINTS);
        throw new NO_IMPLEMENT(OBJECT_ID.value, CompletionStatus.COMPLETED_NO);
    }

    public byte[] adapter_id()
    {
        check_point(RECEIVE_REQUEST | SEND_POINTS);
        throw new NO_IMPLEMENT(ADAPTER_ID.value, CompletionStatus.COMPLETED_NO);
    }

    public String[] adapter_name()
    {
        check_point(RECEIVE_REQUEST | SEND_POINTS);
        throw new NO_IMPLEMENT(ADAPTER_ID.value, CompletionStatus.COMPLETED_NO);
    }

    public String server_id()
    {
        check_point(RECEIVE_REQUEST | SEND_POINTS);
        return OrbixWeb.ORB(m_per_orb_state.orb()).it_orb_name();
    }

    public String orb_id()
    {
        check_point(RECEIVE_REQUEST | SEND_POINTS);
        return OrbixWeb.ORB(m_per_orb_state.orb()).it_orb_id();
    }

    public String target_most_derived_interface()
    {
        check_point(RECEIVE_REQUEST);
        throw new NO_IMPLEMENT(TARGET_MDI.value, CompletionStatus.COMPLETED_NO);
    }

    public Policy get_server_policy(int type)
    {
        // A policy type that the request has no policy for gives INV_POLICY.
        Policy policy = m_server_request_data.policies().get_policy(type);
        if (policy == null)
        {
            throw new INV_POLICY(PIClientRequestInfoImpl.INVALID_POLICY_TYPE_MINOR,
                                 CompletionStatus.COMPLETED_NO);
        }
        return policy;
    }

    public void set_slot(int id, Any data)
        throws InvalidSlot
    {
        m_per_orb_state.thread_context_data_repository().set_slot(
            m_server_request_data.thread_context(), id, data);
    }

    public boolean target_is_a(String id)
    {
        check_point(RECEIVE_REQUEST);
        throw new NO_IMPLEMENT(TARGET_IS_A.value, CompletionStatus.COMPLETED_NO);
    }

    public void add_reply_service_context(ServiceContext service_context, boolean replace)
    {
        // The stored list is replaced by the list add_service_context returns. No point check is
        // made.
        m_server_request_data.reply_contexts(PIClientRequestInfoImpl.add_service_context(
            m_server_request_data.reply_contexts(), service_context, replace));
    }

    //
    // IT_PortableInterceptor.RequestInfo.
    //
    public UtcT request_end_time()
    {
        return m_server_request_data.request_end_time();
    }

    public UtcT reply_end_time()
    {
        return m_server_request_data.reply_end_time();
    }

    public String toString()
    {
        return "PIServerRequestInfoImpl[request_id=" + m_request_id + "]";
    }
}
