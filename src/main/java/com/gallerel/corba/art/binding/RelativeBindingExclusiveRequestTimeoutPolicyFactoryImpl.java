/*
 * Creates relative binding exclusive request timeout policies, interned through a FlyweightMap
 * keyed by expiry value. default_policy reads policies:relative_binding_exclusive_request_timeout
 * from configuration at most once, scales the value by CONFIG_TIME_FACTOR and caches the
 * flyweight. get_policy takes the expiry from an Any as an unsigned long long. A missing entry
 * leaves the default null.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_CORBA.RelativeBindingExclusiveRequestTimeoutPolicy;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_Policy.PolicyFactory;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.SystemException;

class RelativeBindingExclusiveRequestTimeoutPolicyFactoryImpl extends LocalObject
    implements PolicyFactory, FlyweightFactory
{

    /**
     * The map calls create for unseen keys, copying the expiry out of the shared probe key into a
     * new object.
     */
    private FlyweightMap m_policy_table = new FlyweightMap(this);
    private RelativeBindingExclusiveRequestTimeoutPolicyImpl m_policy_key = new RelativeBindingExclusiveRequestTimeoutPolicyImpl();
    private RelativeBindingExclusiveRequestTimeoutPolicy     m_default_relative_binding_exc_request_timeout_policy;
    /**
     * Set before the lookup, so an absent or failing entry is never read again and the default
     * stays null from then on.
     */
    private boolean           m_queried_config;
    /**
     * Multiplier applied to the configured value; for example, a configured 5 becomes an expiry of
     * 50000.
     */
    private static final long CONFIG_TIME_FACTOR = 10000;

    public Object create (Object key)
    {
        return new RelativeBindingExclusiveRequestTimeoutPolicyImpl (key);
    }

    public Policy default_policy (int policy_hint, 
                                  Configuration config, 
                                  ORB orb)
    {
        if (m_default_relative_binding_exc_request_timeout_policy == null &&
            !m_queried_config)
        {
            m_queried_config = true;
            IntHolder ih = new IntHolder();
            try
            {
                if(config.get_long(
                                   "policies:relative_binding_exclusive_request_timeout",
                                   ih))
                {
                    // ih.value is widened to long before multiplying because the factor is long.
                    long relative_expiry = (long)(ih.value * CONFIG_TIME_FACTOR);
                    synchronized (m_policy_table) {
                        m_policy_key.set(relative_expiry);
                        m_default_relative_binding_exc_request_timeout_policy = (RelativeBindingExclusiveRequestTimeoutPolicy)m_policy_table.get(m_policy_key);
                    }
                }
            }
            catch (TypeMismatch e)
            {
                // ignore
            }
            catch(SystemException ex)
            {
                // ignore
            }
        }
        return m_default_relative_binding_exc_request_timeout_policy;
    }

                    
    public Policy get_policy(
        int type,
        org.omg.CORBA.Any any) 
        throws org.omg.CORBA.PolicyError
    {
        RelativeBindingExclusiveRequestTimeoutPolicyImpl     policy;
        long relative_expiry = 0;
        // The same value the policy's policy_type returns; other types are rejected with reason 0
        // and a failed extraction gives reason 2.
        if (type == 1230266208) {
            try {
                // extract_ulonglong yields a Java long, so values above Long.MAX_VALUE arrive
                // negative; no range check follows.
                relative_expiry = any.extract_ulonglong();
            }
            catch (SystemException e) {
                throw new PolicyError((short)2);
            }
            synchronized (m_policy_table) {
                m_policy_key.set(relative_expiry);
                policy =
                    (RelativeBindingExclusiveRequestTimeoutPolicyImpl)m_policy_table.get
                    (m_policy_key);
            }
                                                
        } else {
            throw new PolicyError((short)0);
        }
        return policy;
    }
	
    public String toString()
    {
        return ("RelativeBindingExclusiveRequestTimeoutPolicyFactoryImpl");
    }

}
