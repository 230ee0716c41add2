package com.gallerel.corba.ots;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_Binding.ClientInterceptor;
import com.gallerel.corba.IT_Binding.ClientInterceptorFactory;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.StandardProfile;
import com.gallerel.corba.IT_IOR.StandardProfileHelper;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequestInterceptor;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequestInterceptorHelper;

import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanSeqHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.TimeBase.UtcT;

/**
 * Builds the OTS client interceptor for each binding, sharing one request interceptor per distinct
 * key through a flyweight map rather than creating one per binding.
 */
class OTSClientInterceptorFactoryImpl
extends LocalObject
implements FlyweightFactory, ClientInterceptorFactory
{
    private static final String OTS_INTERCEPTOR_NAME
        = new String("OTS");

    private OTSPerORBState m_per_orb_state = null;
    private FlyweightMap   m_flyweight_map = null;

    /**
     * Constructor.
     * @param per_orb_state the per-ORB state maintained by the OTS plugin
     */
    OTSClientInterceptorFactoryImpl(OTSPerORBState per_orb_state)
    {
        m_per_orb_state = per_orb_state;
        // The map calls back into create() with an OTSClientInterceptorKey when a key is not yet
        // held, so this factory must be fully constructed before any get_interceptor call.
        m_flyweight_map = new FlyweightMap(this);
    }

    //
    // FACTORY INTERFACE:
    //
    // This is a factory for objects based on OTSClientInterceptorKey.
    // There are three members of the constructor key: the next client
    // interceptor, a short indicating the transaction policy value and
    // a flag indicating OTS v1.1 support.
    //

    public Object create(Object constructor_key)
    {
        // Any other key type fails here with ClassCastException; only get_interceptor builds keys
        // for this map.
        OTSClientInterceptorKey key = (OTSClientInterceptorKey) constructor_key;

        return (Object)
            new OTSClientRequestInterceptorImpl(m_per_orb_state, key);
    }

    //
    // INTERCEPTOR FACTORY INTERFACE:
    //
    public ClientInterceptor get_interceptor(
        Profile selected_profile,
        IOR ior, int qos_level, boolean secure, EffectivePolicySet policies,
        UtcT stream_timeout, ClientInterceptor next_interceptor,
        org.omg.CORBA.IntHolder system_ex_holder,
        AnyHolder user_ex_holder)
        throws LocationForward
    {
        //
        // NOTE: This plugin doesn't actually return an interceptor,
        // it returns a flyweight proxy to an interceptor
        //

        ClientInterceptor proxy_interceptor     = null;
        ClientStreamRequestInterceptor cs_next_interceptor = null;

        // With no next interceptor there is nothing to wrap, so the binding gets no OTS
        // interceptor at all.
        if (next_interceptor == null)
        {
            return (ClientInterceptor) null;
        }
        else
        {
            cs_next_interceptor
                = ClientStreamRequestInterceptorHelper.narrow(next_interceptor);
        }

        // The request interceptor forwards through the stream interface, so a next interceptor
        // that is not stream-capable cannot be chained.
        if (cs_next_interceptor == null)
        {
            throw new BAD_PARAM("next_interceptor");
        }

        //
        // Compute the transaction policy value from the selected profile:
        //

        short[] policy_value = new short[1];

        // A policy carried in the IOR takes precedence over the configured OTS v1.1 policy; the
        // key then has supports_v11 false, so the policy is applied to every call.
        boolean policy_in_ior
            = transaction_policy_from_profile(selected_profile,
                                              policy_value);

        if (policy_in_ior)
        {
            //
            // Use a flyweight based on the policy value specified in the IOR
            //
            OTSClientInterceptorKey key
                = new OTSClientInterceptorKey((ClientInterceptor)
                                              cs_next_interceptor,
                                              (short)policy_value[0],
                                              (boolean)false);
            //
            // A multi-client/multi-server applications may call
            // get_interceptor concurrently; therefore make the fetch from
            // the flyweight map thread-safe by synchronizing on it.
            //
            synchronized (m_flyweight_map)
            {
               proxy_interceptor
                   = (ClientInterceptor) m_flyweight_map.get(key);
            }
        }
        else
        {
            // Without an IOR policy and without v1.1 support, the next interceptor is returned
            // unchanged and no transaction callbacks run on this binding.
            if (m_per_orb_state.config().support_ots_v11())
            {
                //
                // If OTS V1.1 support is scheduled, insert this interceptor
                // unconditionally.
                //
                OTSClientInterceptorKey key
                    = new OTSClientInterceptorKey((ClientInterceptor)
                                        cs_next_interceptor,
                                        (short)
                                        m_per_orb_state
                                            .config().ots_v11_policy(),
                                        (boolean) true);
                //
                // A multi-client/multi-server applications may call
                // get_interceptor concurrently; therefore make the fetch from
                // the flyweight map thread-safe by synchronizing on it.
                //
                synchronized (m_flyweight_map)
                {
                     proxy_interceptor
                         = (ClientInterceptor) m_flyweight_map.get(key);
                }
            }
            else
            {
                //
                // Otherwise, it isn't necessary to insert this interceptor
                //
                proxy_interceptor =  cs_next_interceptor;
            }
        }

        // Returns either a shared flyweight interceptor or the next interceptor itself, never null
        // once narrowing has succeeded.
        return proxy_interceptor;
    }

    public String name()
    {
        return OTS_INTERCEPTOR_NAME;
    }

    public String toString()
    {
        return "[OTSClientInterceptorFactoryImpl]";
    }

    /**
     * Extract a transaction policy found in selected_profile.
     */
    private boolean transaction_policy_from_profile(
        Profile selected_profile, short[] policy_value_result)
    {
        boolean      result  = false;
        StandardProfile profile = null;

        // A profile that is not a StandardProfile carries no components here; the narrow failure
        // is swallowed and treated as "no policy".
        try {
            profile = StandardProfileHelper.narrow(selected_profile);
        } catch (org.omg.CORBA.BAD_PARAM e) {}

        if (profile != null)
        {
            Component components[] = profile.components();
        
            if (components != null)
            {
                // Only the first component with tag 26 is used; any later ones are ignored.
                for (int index = 0; index < components.length; index++)
                {
                    Component component = components[index];
                    // 26: tag of the transaction policy component
                    if (component.tag() == 26)
                    {
                        // The policy value is written into slot 0 of the caller's array, which
                        // must have length at least 1.
                        policy_value_result[0]
                            = OTS_TPV_Encapsulation.extract_policy(
                                  component.octets());
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    public boolean validate_policies(
        Profile selected_profile, EffectivePolicySet policies,
        BooleanSeqHolder violations_holder, AnyHolder faults_holder)
    {
        // No policy combination is rejected by this factory.
        return true;
    }

}
