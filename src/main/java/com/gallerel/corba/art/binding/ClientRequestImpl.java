/*
 * Holds the data of one client request as it passes through the interceptors. The constructor
 * fixes the underlying request, proxy binding, thread context, response flag, policies and both
 * end times. Request and reply service contexts are set later through setters and are null until
 * then. The bound IOR, profile and profile index all come from the proxy binding. Only the IOR is
 * kept after the first call.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Request;
import org.omg.IOP.ServiceContext;
import org.omg.TimeBase.UtcT;

/**
 * This class is an implementation of the ClientRequest interface.
 */
public class ClientRequestImpl extends LocalObject implements ClientRequest
{
    public ClientRequestImpl
    (
        Request request, 
        ProxyBinding proxy_binding, 
        ThreadContext thread_context,
	    boolean               response_expected,
	    EffectivePolicySet    policies, 
	    UtcT                  request_end_time, 
	    UtcT                  reply_end_time
	)
    {
        m_request          = request;
        m_proxy_binding    = proxy_binding;
        m_thread_context   = thread_context;
        m_response_expected= response_expected;
        m_policies         = policies;
        m_request_end_time = request_end_time;
        m_reply_end_time   = reply_end_time;
    }

    public IOR ior()
    {
        // Fetched on the first call and reused afterwards, so a later change of the proxy
        // binding's IOR is not reflected here.
        if(m_bound_ior == null)
            m_bound_ior = m_proxy_binding.bound_ior();
        return m_bound_ior;
    }
    // ior(..)

    public EffectivePolicySet policies()
    {
        return m_policies;
    }
    // policies(..)

    public Profile profile()
    {
        // Unlike ior(), the profile and its index are read from the proxy binding on every call.
        return m_proxy_binding.bound_profile();
    }
    // profile(..)

    public int profile_index()
    {
        return m_proxy_binding.bound_profile_index();
    }
    // profile_index(..)

    public ServiceContext[] reply_contexts()
    {
        // Null until reply_contexts(ServiceContext[]) has been called; the array is returned as
        // stored.
        return m_reply_contexts;
    }
    // reply_contexts(..)

    public void reply_contexts(ServiceContext reply_contexts[])
    {
        // Keeps the caller's array reference, so later changes to that array show through the
        // getter.
        m_reply_contexts = reply_contexts;
    }
    // reply_contexts(..)

    public UtcT reply_end_time()
    {
        return m_reply_end_time;
    }
    // reply_end_time(..)

    public Request request()
    {
        return m_request;
    }
    // request()

    public ServiceContext[] request_contexts()
    {
        // Null until request_contexts(ServiceContext[]) has been called.
        return m_request_contexts;
    }
    // request_contexts(..)

    public void request_contexts(ServiceContext request_contexts[])
    {
        m_request_contexts = request_contexts;
    }
    // request_contexts(..)

    public UtcT request_end_time()
    {
        return m_request_end_time;
    }
    // request_end_time(..)

    public boolean response_expected()
    {
        return m_response_expected;
    }
    // response_expected(..)

    public ThreadContext thread_context()
    {
        return m_thread_context;
    }
    // thread_context(..)

    public String toString()
    {
        return "ClientRequestImpl";
    }

    private boolean m_response_expected;
    private Request m_request;
    private ThreadContext m_thread_context;
    private ServiceContext m_request_contexts[];
    private ServiceContext m_reply_contexts[];
    private ProxyBinding m_proxy_binding;
    /**
     * Lazily filled by ior().
     */
    private IOR m_bound_ior;
    private EffectivePolicySet m_policies;
    private UtcT m_request_end_time;
    private UtcT m_reply_end_time;


}
