package com.gallerel.corba.ots;

import com.gallerel.corba.IT_Binding.ClientInterceptor;
import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_Binding.Rebind;
import com.gallerel.corba.IT_Binding.Retry;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequestInterceptor;

import java.util.WeakHashMap;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.LocalObject;

/**
 * Applies the transaction callbacks around each request, either always, or under v1.1 support only
 * for targets that are TransactionalObjects.
 */
public class OTSClientRequestInterceptorImpl
extends LocalObject
implements ClientStreamRequestInterceptor
{
    private static final String OTS_INTERCEPTOR_NAME
        = new String("OTS");
    private OTSPerORBState m_per_orb_state;
    private ClientStreamRequestInterceptor m_next_interceptor;
    private short          m_transaction_policy_value;
    private boolean        m_supports_v11;
    private WeakHashMap    m_transactional_object_map;
       // A WeakHashMap is used to hold information about the transactional
       // nature of the objects invoked; it functions as a cache to accelerate
       // the determination of whether, in the case that a client requires
       // OTS v1.1 support, an invocation should perform the transactional
       // semantics (of OTS v1.1) or behave as the default policy specifies.
       // A WeakHashMap is used rather than a regular HashMap because
       // of the potentially large saving to be made by cleaning up the
       // invocation target references so the effectiveness as a cache is
       // not destroyed.
       // We map the invocation target to a boolean indicating
       // whether the target supports TransactionalObject.

    public OTSClientRequestInterceptorImpl(
        OTSPerORBState per_orb_state, OTSClientInterceptorKey key)
    {
        m_per_orb_state            = per_orb_state;
        m_next_interceptor         = (ClientStreamRequestInterceptor)
                                     key.next_interceptor();
        m_transaction_policy_value = key.transaction_policy_value();
        m_supports_v11             = key.supports_v11();
        // The cache is only needed when v1.1 filtering is on; otherwise it stays null and
        // isLegacyTransactional must not be reached.
        if (m_supports_v11)
        {
            m_transactional_object_map = new WeakHashMap();
        }
        else
        {
            m_transactional_object_map = null;
        }
    }

    public boolean collocated()
    {
        return  ( m_next_interceptor != null) ?
                  m_next_interceptor.collocated() : false;
    }

    public void invoke(ClientRequest request)
        throws LocationForward, Rebind, Retry
    {
        if (request == null)
            throw new BAD_PARAM("request is null");

        // If the caller supports V1.1 semantics, ensure they are only
        // applied to transactional objects. Otherwise, apply the policy
        // unconditionally.
        if (!m_supports_v11
             || isLegacyTransactional(request))
        {
            //
            // Exceptions are be handled in the
            // TSCallback::received_exception and received_system_exception
            // callbacks.
            //
            m_per_orb_state.ts_callback().sending_request(
                request,
                m_transaction_policy_value
                );

            // sending_request must run before the call and received_reply after it, so the
            // callback sees the request context on the way out and the reply on the way back.
            m_next_interceptor.invoke(request);

            m_per_orb_state.ts_callback().received_reply(
                request,
                m_transaction_policy_value
                );
        }
        else
        {
            m_next_interceptor.invoke(request);
        }
    }

    private boolean isLegacyTransactional(ClientRequest request)
    {
        // Get the object reference and operation name.
        org.omg.CORBA.Object object_reference;
        String               op_name;
        if (request instanceof ClientStreamRequest)
        {
            ClientStreamRequest sreq =
                    (ClientStreamRequest)request;

            object_reference =
                sreq.target();

            op_name =
                sreq.operation_name();
        }
        else
        {
            op_name =
                request.request().operation();

            object_reference =
                request.request().target();
        }

        Boolean is_transactional_object_on_target;

        // An _is_a call is never treated as transactional, so the TransactionalObject check below
        // does not itself go through the transaction callbacks.
        if (op_name.equals("_is_a"))
        {
            // Ignore the _is_a calls that the client interceptor
            // can make.
            return false;
        }
        else
        {
            is_transactional_object_on_target = Boolean.FALSE;

            // WeakHashMap is not synchronized; concurrent calls on a shared flyweight can reach
            // this cache from several threads.
            Boolean cached_value;
            synchronized (m_transactional_object_map)
            {
                cached_value = (Boolean)m_transactional_object_map
                    . get(object_reference);
            }
            if (cached_value != null)
            {
                is_transactional_object_on_target = cached_value;
            }
            else
            {
                // The first call to an uncached target costs an extra remote _is_a round trip; the
                // result is cached for as long as the reference stays reachable.
                if (object_reference._is_a(
                        "IDL:omg.org/CosTransactions/TransactionalObject:1.0"
                        ))
                {
                    is_transactional_object_on_target =
                        Boolean.TRUE;
                }
                else
                {
                    is_transactional_object_on_target =
                        Boolean.FALSE;
                }

                synchronized (m_transactional_object_map)
                {
                    m_transactional_object_map
                        . put(object_reference,
                              is_transactional_object_on_target);
                }
            }

            return is_transactional_object_on_target.booleanValue();
        }
    }

    public String name()
    {
        return OTS_INTERCEPTOR_NAME;
    }

    public ClientInterceptor next_interceptor()
    {
        return (ClientInterceptor) m_next_interceptor;
    }

    public ClientStreamRequest stream_invoke(OutStream os)
        throws LocationForward, Rebind, Retry
    {
        // In the stream path the reply callback follows the next interceptor's stream_invoke,
        // mirroring the order in invoke().
        ClientStreamRequest request
            = m_next_interceptor.stream_invoke(os);
        //
        // Try to call received_reply regardless of whether we got a
        // system exception as the QualityOfService policy may have
        // specified that OTS rollback only semantics should apply.
        //
        if (  (!m_supports_v11)
            ||(m_supports_v11 && isLegacyTransactional(request)))
        {
            m_per_orb_state.ts_callback().received_reply(
                        request, m_transaction_policy_value);
        }
        return request;
    }

    public OutStream stream_pre_invoke(ClientStreamRequest request)
    {
        //
        // Try to call sending _request regardless of whether we got a
        // system exception as the QualityOfService policy may have
        // specified that OTS rollback only semantics should apply.
        //
        if (  (!m_supports_v11)
            ||(m_supports_v11 && isLegacyTransactional(request)))
        {
            // In the stream path sending_request is called before marshalling continues in the
            // next interceptor.
            m_per_orb_state.ts_callback().sending_request(
                        request, m_transaction_policy_value);
        }

        return m_next_interceptor.stream_pre_invoke(request);
    }
}
