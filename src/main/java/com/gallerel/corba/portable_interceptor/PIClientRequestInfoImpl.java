package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.StandardProfile;
import com.gallerel.corba.IT_IOR.StandardProfileHelper;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_CONTEXT;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.Bounds;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Context;
import org.omg.CORBA.Environment;
import org.omg.CORBA.INV_POLICY;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_RESOURCES;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ParameterMode;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UnknownUserException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.Dynamic.Parameter;
import org.omg.IOP.ServiceContext;
import org.omg.IOP.TaggedComponent;
import org.omg.IOP.TaggedProfile;
import org.omg.Messaging.SYNC_WITH_TARGET;
import org.omg.Messaging.SYNC_WITH_TRANSPORT;
import org.omg.Messaging.SyncScopePolicyHelper;
import org.omg.PortableInterceptor.InvalidSlot;
import org.omg.PortableInterceptor.LOCATION_FORWARD;
import org.omg.PortableInterceptor.SUCCESSFUL;
import org.omg.PortableInterceptor.SYSTEM_EXCEPTION;
import org.omg.PortableInterceptor.TRANSPORT_RETRY;
import org.omg.PortableInterceptor.USER_EXCEPTION;
import org.omg.TimeBase.UtcT;

/**
 *  ClientRequestInfo handed to portable ClientRequestInterceptors.
 * The *_interception_point() methods move it to an interception point, which decides the
 * attributes that may be read there (BAD_INV_ORDER otherwise). The outcome of the call is kept
 * in the environment of the request, as the stream binding reports it.
 */
class PIClientRequestInfoImpl
    extends    LocalObject
    implements org.omg.PortableInterceptor.ClientRequestInfo,
               com.gallerel.corba.IT_PortableInterceptor.RequestInfo
{
    //
    // Interception points, as bits so an attribute can name all the points it is valid at.
    //
    private static final int SEND_REQUEST      = 1;
    /**
     * Each point is its own bit, so a mask such as SEND_REQUEST | RECEIVE_REPLY (1 | 2 = 3) names
     * several points.
     */
    private static final int RECEIVE_REPLY     = 2;
    private static final int RECEIVE_EXCEPTION = 4;
    private static final int RECEIVE_OTHER     = 8;
    /**
     * 1 | 2 | 4 | 8 = 15, every point.
     */
    private static final int ALL_POINTS        = 15;

    /**
     * Standard minor codes of the PortableInterceptor chapter.
     */
    static final int INVALID_CALL_MINOR              = 1330446346;
    static final int SERVICE_CONTEXT_EXISTS_MINOR    = 1330446347;
    static final int SERVICE_CONTEXT_NOT_FOUND_MINOR = 1330446359;
    static final int COMPONENT_NOT_FOUND_MINOR       = 1330446361;
    static final int INVALID_POLICY_TYPE_MINOR       = 1330446337;
    static final int UNSUPPORTED_BY_BINDING_MINOR    = 1330446336;
    static final int UNKNOWN_USER_EXCEPTION_MINOR    = 1330446337;

    private PIPerORBStateImpl   m_per_orb_state;
    private ClientRequest       m_client_request;
    private int                 m_request_id;
    /**
     * Always exactly one of the point bits, never a combination.
     */
    private int                 m_interception_point;
    private boolean             m_transport_retry;
    private LocationForward     m_location_forward;
    private LocationForward     m_deferred_location_forward;

    PIClientRequestInfoImpl(PIPerORBStateImpl per_orb_state,
                            ClientRequest     client_request,
                            int               request_id)
    {
        m_per_orb_state  = per_orb_state;
        m_client_request = client_request;
        m_request_id     = request_id;
        m_interception_point = SEND_REQUEST;
    }

    //
    // Interception point state, set by PIClientStreamRequestInterceptorImpl.
    //
    void send_request_interception_point()
    {
        m_interception_point = SEND_REQUEST;
    }

    void receive_reply_interception_point()
    {
        m_interception_point = RECEIVE_REPLY;
    }

    void receive_exception_interception_point()
    {
        m_interception_point = RECEIVE_EXCEPTION;
    }

    /**
     * transport_retry selects TRANSPORT_RETRY over LOCATION_FORWARD in reply_status. A null
     * location_forward makes forward_reference raise BAD_INV_ORDER.
     */
    void receive_other_interception_point(boolean transport_retry, LocationForward location_forward)
    {
        m_interception_point = RECEIVE_OTHER;
        m_transport_retry    = transport_retry;
        m_location_forward   = location_forward;
    }

    /**
     * The exception the call ended with, as recorded in the request's environment, or null.
     */
    Exception get_env_exception()
    {
        // No environment is created just to read one, so this returns null when a stream request
        // has none.
        Environment env = environment(false);
        return env == null ? null : env.exception();
    }

    /**
     * Records a system exception as the outcome of the call.
     */
    void put_env_exception(SystemException system_exception)
    {
        // A stream request without an environment gets a fresh one from the ORB, so recording
        // cannot fail for lack of one.
        environment(true).exception(system_exception);
    }

    private Environment environment(boolean create)
    {
        // A DII request always uses its Request's env, and create is ignored.
        if (!(m_client_request instanceof ClientStreamRequest))
        {
            return m_client_request.request().env();
        }
        ClientStreamRequest stream_request = (ClientStreamRequest)m_client_request;
        if (stream_request.environment() == null && create)
        {
            stream_request.environment(m_per_orb_state.orb().create_environment());
        }
        return stream_request.environment();
    }

    void deferred_location_forward(LocationForward location_forward)
    {
        // Only held here for later retrieval; nothing in this class acts on it.
        m_deferred_location_forward = location_forward;
    }

    LocationForward deferred_location_forward()
    {
        return m_deferred_location_forward;
    }

    ClientStreamRequest client_stream_request()
    {
        // Throws ClassCastException for a DII request.
        return (ClientStreamRequest)m_client_request;
    }

    /**
     * Raises BAD_INV_ORDER unless the current interception point is one of points.
     */
    private void check_point(int points)
    {
        // arguments() passes 3 (SEND_REQUEST | RECEIVE_REPLY). At RECEIVE_EXCEPTION, 4 & 3 = 0, so
        // the call raises BAD_INV_ORDER.
        if ((m_interception_point & points) == 0)
        {
            throw new BAD_INV_ORDER(INVALID_CALL_MINOR, CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * Request attributes that the Java portable stubs do not provide raise NO_RESOURCES.
     */
    private org.omg.CORBA.Request dii_request()
    {
        if (m_client_request instanceof ClientStreamRequest)
        {
            // Stream requests carry no org.omg.CORBA.Request, so arguments, exceptions, contexts,
            // operation_context and result raise NO_RESOURCES for them.
            throw new NO_RESOURCES(UNSUPPORTED_BY_BINDING_MINOR, CompletionStatus.COMPLETED_NO);
        }
        return m_client_request.request();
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
        if (m_client_request instanceof ClientStreamRequest)
        {
            return ((ClientStreamRequest)m_client_request).operation_name();
        }
        return m_client_request.request().operation();
    }

    public Parameter[] arguments()
    {
        // The point is checked before dii_request, so a call at the wrong point raises
        // BAD_INV_ORDER even for a stream request.
        check_point(SEND_REQUEST | RECEIVE_REPLY);
        return parameters(dii_request().arguments());
    }

    public TypeCode[] exceptions()
    {
        // There is no point check, so this is readable at every interception point.
        org.omg.CORBA.ExceptionList exception_list = dii_request().exceptions();
        TypeCode[] result = new TypeCode[exception_list.count()];
        try
        {
            for (int i = 0; i < result.length; i++)
            {
                // i stays below count(), so Bounds is not expected here.
                result[i] = exception_list.item(i);
            }
        }
        catch (Bounds ex)
        {
        }
        return result;
    }

    public String[] contexts()
    {
        org.omg.CORBA.ContextList context_list = dii_request().contexts();
        String[] result = new String[context_list.count()];
        try
        {
            for (int i = 0; i < result.length; i++)
            {
                result[i] = context_list.item(i);
            }
        }
        catch (Bounds ex)
        {
        }
        return result;
    }

    public String[] operation_context()
    {
        check_point(SEND_REQUEST | RECEIVE_REPLY);
        return context_values(dii_request().ctx());
    }

    public Any result()
    {
        check_point(RECEIVE_REPLY);
        return dii_request().return_value();
    }

    public boolean response_expected()
    {
        return m_client_request.response_expected();
    }

    public short sync_scope()
    {
        if (m_client_request.response_expected())
        {
            // A two-way request always reports SYNC_WITH_TARGET. Only oneways consult the policy,
            // and they default to SYNC_WITH_TRANSPORT.
            return SYNC_WITH_TARGET.value;
        }
        // 24 is the sync scope policy type
        Policy policy = m_client_request.policies().get_policy(24);
        return policy == null
            ? SYNC_WITH_TRANSPORT.value
            : SyncScopePolicyHelper.narrow(policy).synchronization();
    }

    public short reply_status()
    {
        check_point(RECEIVE_REPLY | RECEIVE_EXCEPTION | RECEIVE_OTHER);
        switch (m_interception_point)
        {
            case RECEIVE_REPLY:
                return SUCCESSFUL.value;
            case RECEIVE_EXCEPTION:
                // Anything that is not a SystemException counts as a user exception, including
                // null when the environment holds no exception.
                return get_env_exception() instanceof SystemException
                    ? SYSTEM_EXCEPTION.value
                    : USER_EXCEPTION.value;
            default:
                // Only RECEIVE_OTHER can reach here, since check_point has excluded SEND_REQUEST.
                return m_transport_retry ? TRANSPORT_RETRY.value : LOCATION_FORWARD.value;
        }
    }

    public org.omg.CORBA.Object forward_reference()
    {
        check_point(RECEIVE_OTHER);
        // At RECEIVE_OTHER for a transport retry there is no forward, so this raises
        // BAD_INV_ORDER.
        if (m_location_forward == null)
        {
            throw new BAD_INV_ORDER(INVALID_CALL_MINOR, CompletionStatus.COMPLETED_NO);
        }
        return m_per_orb_state.binding_manager().get_proxy(m_location_forward.ior);
    }

    public Any get_slot(int id)
        throws InvalidSlot
    {
        // There is no point check; slots are read from the request's thread context at any point.
        return m_per_orb_state.thread_context_data_repository().get_slot(
            m_client_request.thread_context(), id);
    }

    public ServiceContext get_request_service_context(int id)
    {
        // Readable at every point. A missing id raises BAD_PARAM from find_service_context.
        return find_service_context(m_client_request.request_contexts(), id);
    }

    public ServiceContext get_reply_service_context(int id)
    {
        check_point(RECEIVE_REPLY | RECEIVE_EXCEPTION | RECEIVE_OTHER);
        return find_service_context(m_client_request.reply_contexts(), id);
    }

    //
    // ClientRequestInfo.
    //
    public org.omg.CORBA.Object target()
    {
        if (m_client_request instanceof ClientStreamRequest)
        {
            return ((ClientStreamRequest)m_client_request).target();
        }
        return m_client_request.request().target();
    }

    public org.omg.CORBA.Object effective_target()
    {
        return m_per_orb_state.binding_manager().get_proxy(m_client_request.ior());
    }

    public TaggedProfile effective_profile()
    {
        Profile profile = m_client_request.profile();
        return new TaggedProfile(profile.tag(), profile.octets());
    }

    public Any received_exception()
    {
        check_point(RECEIVE_EXCEPTION);
        return exception_any(m_per_orb_state.orb(), get_env_exception());
    }

    public String received_exception_id()
    {
        check_point(RECEIVE_EXCEPTION);
        Exception exception = get_env_exception();
        // An ApplicationException carries its repository id directly. Other exceptions go through
        // exception_any, so a user exception the binding cannot give reports UNKNOWN's id.
        if (exception instanceof ApplicationException)
        {
            return ((ApplicationException)exception).getId();
        }
        return exception_id(exception_any(m_per_orb_state.orb(), exception));
    }

    public TaggedComponent get_effective_component(int id)
    {
        // Index 0 is always present, because the plural method raises BAD_PARAM instead of
        // returning an empty array. With several matches, the first in profile order wins.
        return get_effective_components(id)[0];
    }

    public TaggedComponent[] get_effective_components(int id)
    {
        List result = new ArrayList();
        StandardProfile profile = null;
        try
        {
            // A non-standard profile makes narrow raise BAD_PARAM. It is caught so the caller gets
            // the component-not-found BAD_PARAM instead.
            profile = StandardProfileHelper.narrow(m_client_request.profile());
        }
        catch (BAD_PARAM ex)
        {
            // Only standard profiles carry components.
        }
        if (profile != null)
        {
            Component[] components = profile.components();
            for (int i = 0; i < components.length; i++)
            {
                if (components[i].tag() == id)
                {
                    // Every component with the tag is kept, repeats included, in profile order.
                    result.add(new TaggedComponent(id, components[i].octets()));
                }
            }
        }
        if (result.isEmpty())
        {
            throw new BAD_PARAM(COMPONENT_NOT_FOUND_MINOR, CompletionStatus.COMPLETED_NO);
        }
        return (TaggedComponent[])result.toArray(new TaggedComponent[result.size()]);
    }

    public Policy get_request_policy(int type)
    {
        Policy policy = m_client_request.policies().get_policy(type);
        if (policy == null)
        {
            // A type with no effective policy raises INV_POLICY, never returns null.
            throw new INV_POLICY(INVALID_POLICY_TYPE_MINOR, CompletionStatus.COMPLETED_NO);
        }
        return policy;
    }

    public void add_request_service_context(ServiceContext service_context, boolean replace)
    {
        check_point(SEND_REQUEST);
        // The result is stored back because add_service_context may return a new, longer array.
        m_client_request.request_contexts(
            add_service_context(m_client_request.request_contexts(), service_context, replace));
    }

    //
    // IT_PortableInterceptor.RequestInfo.
    //
    public UtcT request_end_time()
    {
        return m_client_request.request_end_time();
    }

    public UtcT reply_end_time()
    {
        return m_client_request.reply_end_time();
    }

    public String toString()
    {
        return "PIClientRequestInfoImpl[request_id=" + m_request_id + "]";
    }

    //
    // Helpers shared with PIServerRequestInfoImpl.
    //

    /**
     * The service context with the given id; BAD_PARAM if there is none.
     */
    static ServiceContext find_service_context(ServiceContext[] contexts, int id)
    {
        for (int i = 0; contexts != null && i < contexts.length; i++)
        {
            if (contexts[i].context_id == id)
            {
                return contexts[i];
            }
        }
        throw new BAD_PARAM(SERVICE_CONTEXT_NOT_FOUND_MINOR, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Returns the contexts with service_context added, replacing one of the same id only when
     * replace is true (BAD_INV_ORDER otherwise).
     */
    static ServiceContext[] add_service_context(ServiceContext[] contexts,
                                                ServiceContext   service_context,
                                                boolean          replace)
    {
        // A null array is treated as empty.
        int length = contexts == null ? 0 : contexts.length;
        for (int i = 0; i < length; i++)
        {
            if (contexts[i].context_id == service_context.context_id)
            {
                if (!replace)
                {
                    throw new BAD_INV_ORDER(SERVICE_CONTEXT_EXISTS_MINOR,
                                            CompletionStatus.COMPLETED_NO);
                }
                // A replacement is made in the array that was passed in, and that same array is
                // returned.
                contexts[i] = service_context;
                return contexts;
            }
        }
        // With 2 existing contexts and a new id, the result has 3 entries, the new context last.
        ServiceContext[] result = new ServiceContext[length + 1];
        if (length > 0)
        {
            System.arraycopy(contexts, 0, result, 0, length);
        }
        result[length] = service_context;
        return result;
    }

    static Parameter[] parameters(NVList arguments)
    {
        Parameter[] result = new Parameter[arguments == null ? 0 : arguments.count()];
        try
        {
            for (int i = 0; i < result.length; i++)
            {
                NamedValue item = arguments.item(i);
                // Flags are compared exactly, so any other value, including combined flags, maps
                // to PARAM_INOUT.
                ParameterMode mode = item.flags() == ARG_IN.value ? ParameterMode.PARAM_IN
                    : item.flags() == ARG_OUT.value ? ParameterMode.PARAM_OUT
                    : ParameterMode.PARAM_INOUT;
                result[i] = new Parameter(item.value(), mode);
            }
        }
        catch (Bounds ex)
        {
        }
        return result;
    }

    static String[] context_values(Context context)
    {
        NVList values = null;
        try
        {
            // Empty start scope, no flags and pattern "*" ask for every property. BAD_CONTEXT when
            // none is set leaves values null, giving an empty result.
            values = context == null ? null : context.get_values("", 0, "*");
        }
        catch (BAD_CONTEXT ex)
        {
            // No values are set.
        }
        // Two strings per value, name then value: 3 values give 6 entries, [n0, v0, n1, v1, n2,
        // v2].
        String[] result = new String[values == null ? 0 : 2 * values.count()];
        try
        {
            for (int i = 0; i < result.length / 2; i++)
            {
                result[2 * i] = values.item(i).name();
                // A value that is not a string makes extract_string raise BAD_OPERATION, which is
                // not caught here.
                result[2 * i + 1] = values.item(i).value().extract_string();
            }
        }
        catch (Bounds ex)
        {
        }
        return result;
    }

    /**
     * An exception as an Any; a user exception whose value the binding cannot give is an Any
     * holding UNKNOWN, as the PortableInterceptor specification says.
     */
    static Any exception_any(ORB orb, Exception exception)
    {
        if (exception instanceof UnknownUserException)
        {
            return ((UnknownUserException)exception).except;
        }
        Any result = orb.create_any();
        SystemException system_exception = exception instanceof SystemException
            ? (SystemException)exception
            : new UNKNOWN(UNKNOWN_USER_EXCEPTION_MINOR, CompletionStatus.COMPLETED_MAYBE);
        result.insert_Streamable(new SystemExceptionStreamable(system_exception));
        return result;
    }

    static String exception_id(Any exception)
    {
        try
        {
            return exception.type().id();
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
        {
            // BadKind is raised only for a TypeCode kind without an id, and the empty string then
            // reports no id.
            return "";
        }
    }
}
