package com.gallerel.corba.portable_interceptor;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_Binding.ClientInterceptor;
import com.gallerel.corba.IT_Binding.ClientInterceptorFactory;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequestInterceptor;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequestInterceptorHelper;

import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanSeqHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.TimeBase.UtcT;

/**
 * Client Interceptor Factory used for Portable Interceptors.
 */
abstract class PIClientInterceptorFactoryBaseImpl
    extends LocalObject
    implements ClientInterceptorFactory, FlyweightFactory
{
    protected PIPerORBStateImpl  m_per_orb_state;
    private ClientRequestInterceptor    m_portable_interceptor;
    private String                m_name;
    private FlyweightMap          m_interceptor_table;
    private PIClientStreamRequestInterceptorImpl    m_interceptor_key;

    PIClientInterceptorFactoryBaseImpl (PIPerORBStateImpl   per_orb_state,
                                        ClientRequestInterceptor    portable_interceptor,
                                        String              name)
    {
        m_per_orb_state = per_orb_state;
        m_portable_interceptor = portable_interceptor;
        m_name = name;
        // The map calls back into create() on this factory to build an entry for a key it has not
        // seen yet.
        m_interceptor_table = new FlyweightMap(this);
        // A single key object is reused for every lookup to avoid allocating one per request.
        // Because of this, it must only be changed while holding the lock on m_interceptor_table.
        m_interceptor_key = new PIClientStreamRequestInterceptorImpl ();
    }

    /**
     * Creates the interceptor chain from an Object.
     * This is called from FlyweightMap.
     * @param per_bind_state Per binding state (Object) returned from prior call.
     * @return The created ClientInterceptor.
     */
    public Object create (Object per_bind_state)
    {
        // This is called by FlyweightMap when a lookup misses. The argument is the key that was
        // passed to get().
        return create_interceptor (per_bind_state);
    }

    /**
     * Creates an object of type com.gallerel.corba.portable_interceptor.PIClientStreamRequestInterceptorImpl.
     * @param per_bind_state Per binding state (Object) returned from prior call.
     * @return The created ClientInterceptor.
     */
    protected abstract ClientInterceptor create_interceptor (Object per_bind_state);

    /**
     * Gets the interceptor for a new request.
     * @param interceptor The next client interceptor.
     * @return The client interceptor for the request, or null if the next
     *         interceptor is not a ClientStreamRequestInterceptor.
     * @exception LocationForward The new location.
     *
     * @see com.gallerel.corba.IT_Binding.ClientInterceptorFactory#get_interceptor
     */
    public ClientInterceptor get_interceptor(
            Profile profile_data,
            IOR profile_ior,
            int interceptor_num,
            boolean valid,
            EffectivePolicySet effective_policies,
            UtcT timeout,
            ClientInterceptor interceptor,
            IntHolder section,
            AnyHolder continuation_data) throws LocationForward
    {
        // If the next ClientInterceptor is not a ClientStreamRequestInterceptor,
        // don't process any Portable Interceptors.
        if (interceptor == null)
            return null;

        // If narrow throws BAD_PARAM, this stays null and no Portable Interceptor chain is
        // applied. The method then returns null.
        ClientStreamRequestInterceptor stream_interceptor = null;
        try {
            stream_interceptor = ClientStreamRequestInterceptorHelper.narrow(interceptor);
        } catch (BAD_PARAM e) {
            // Couldn't narrow the IDL object ClientInterceptor into ClientStreamRequestInterceptor.
        }

        ClientStreamRequestInterceptor interceptor_chain = null;
        if (stream_interceptor != null) {
            // Synchronize on m_interceptor_table because the m_interceptor_key
            // lookup key is shared by this object and is set up with the data
            // to compare against.
            synchronized (m_interceptor_table)
            {
                // The key is filled in with the current next interceptor before the lookup.
                // Without the lock, another thread could overwrite it between set() and get().
                m_interceptor_key.set (m_per_orb_state, m_portable_interceptor, stream_interceptor);

                // Equal keys share one cached chain, so different requests to the same next
                // interceptor reuse the same wrapper objects.
                PIClientStreamRequestInterceptorImpl it =
                    (PIClientStreamRequestInterceptorImpl)m_interceptor_table.get (m_interceptor_key);
                // The cached entry is the base wrapper, and the outer head of the chain is
                // returned.
                interceptor_chain = it.head_wrapper_interceptor ();
            }
        }

        return interceptor_chain;
    }

    /**
     * Return the name of this factory.
     * @return The name.
     */
    public String name()
    {
        return m_name;
    }
    /**
     * Specify if specified policies are valid for the transport.
     * All policies are accepted.
     * @return true.
     *
     * @see com.gallerel.corba.IT_Binding.ClientInterceptorFactory#validate_policies
     */
    public boolean validate_policies (Profile profile_data,
                                      EffectivePolicySet effective_policies,
                                      BooleanSeqHolder valid,
                                      AnyHolder continuation_data)
    {
        // No policy is ever rejected, and valid and continuation_data are left unchanged.
        return true;
    }
}
