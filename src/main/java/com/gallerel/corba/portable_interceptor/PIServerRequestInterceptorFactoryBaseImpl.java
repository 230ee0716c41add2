package com.gallerel.corba.portable_interceptor;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptorFactory;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.LocalObject;

/**
 * Server Request Interceptor Factory used for Portable Interceptors.
 */
abstract class PIServerRequestInterceptorFactoryBaseImpl
    extends LocalObject
    implements ServerRequestInterceptorFactory, FlyweightFactory
{
    protected PIPerORBStateImpl  m_per_orb_state;
    private org.omg.PortableInterceptor.ServerRequestInterceptor    m_portable_interceptor;
    private String                m_name;
    private FlyweightMap          m_interceptor_table;
    private PIServerRequestInterceptorImpl    m_interceptor_key;

    PIServerRequestInterceptorFactoryBaseImpl (PIPerORBStateImpl   per_orb_state,
                                               org.omg.PortableInterceptor.ServerRequestInterceptor portable_interceptor,
                                               String              name)
    {
        m_per_orb_state = per_orb_state;
        m_portable_interceptor = portable_interceptor;
        m_name = name;
        // The map calls create() on this factory when a key is not already present.
        m_interceptor_table = new FlyweightMap(this);
        // One key object is reused for every lookup; it is only changed while holding the lock on
        // m_interceptor_table.
        m_interceptor_key = new PIServerRequestInterceptorImpl ();
    }

    /**
     * Creates the interceptor chain from an Object.
     * This is called from FlyweightMap.
     * @param per_bind_state The lookup key passed to get().
     * @return The created ServerRequestInterceptor.
     */
    public Object create (Object per_bind_state)
    {
        // per_bind_state is the shared m_interceptor_key, which set() resets on every later
        // lookup. Whatever is returned must not rely on that object keeping its values.
        return create_interceptor (per_bind_state);
    }

    /**
     * Creates an object of type com.gallerel.corba.portable_interceptor.PIServerRequestInterceptorImpl.
     * @param per_bind_state The lookup key, a PIServerRequestInterceptorImpl.
     * @return The created ServerRequestInterceptor.
     */
    protected abstract ServerRequestInterceptor create_interceptor (Object per_bind_state);

    /**
     * Gets the interceptor chain that wraps the next interceptor of a server binding.
     * @param effective_policies The policies of the binding.
     * @param next_interceptor The next server request interceptor.
     * @return The head of the wrapper chain, or null if there is no next interceptor.
     *
     * @see com.gallerel.corba.IT_Binding.ServerRequestInterceptorFactory#get_interceptor
     */
    public ServerRequestInterceptor get_interceptor(EffectivePolicySet effective_policies,
                                                    ServerRequestInterceptor next_interceptor)
    {
        // A null next interceptor gives null without touching the table or the shared key.
        if (next_interceptor == null)
            return null;

        ServerRequestInterceptor interceptor_chain = null;
        // set() and get() must run under the same lock. Otherwise another thread could reset the
        // shared key between the two calls and fetch the wrong chain.
        synchronized (m_interceptor_table)
        {
            m_interceptor_key.set (m_per_orb_state, m_portable_interceptor, next_interceptor);

            // Equal keys share one cached chain, so bindings with the same next interceptor reuse
            // the same wrapper objects.
            PIServerRequestInterceptorImpl it =
                (PIServerRequestInterceptorImpl)m_interceptor_table.get (m_interceptor_key);
            // Equal keys return one cached entry, so every binding with the same next interceptor
            // gets the same head wrapper.
            interceptor_chain = it.head_wrapper_interceptor ();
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
}
