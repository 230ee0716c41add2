/*
 * Creates RebindPolicy objects interned through a FlyweightMap, so equal rebind modes share one
 * RebindPolicyImpl. default_policy reads the policies:rebind_policy configuration string, maps
 * TRANSPARENT, NO_REBIND and NO_RECONNECT to modes 0, 1 and 2, and caches the resulting flyweight.
 * get_policy takes the mode from an Any instead. Both methods look up through the single mutable
 * key object while holding a lock on the table.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_Policy.PolicyFactory;
import com.gallerel.corba.art.CoreExceptionMessages;

import org.omg.CORBA.Any;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.Messaging.RebindPolicy;

class RebindPolicyFactoryImpl extends LocalObject implements PolicyFactory, FlyweightFactory {

    /**
     * The map calls create for a key it has not seen before; create copies the key's mode into a
     * new object, so the shared key can be reused.
     */
    private FlyweightMap m_policy_table = new FlyweightMap(this);
    /**
     * Mutable probe reused for every lookup; it is only changed while the table's lock is held.
     */
    private RebindPolicyImpl m_policy_key = new RebindPolicyImpl();
    private RebindPolicy m_default_rebind_policy;

    public Object create (Object key)
    {
        return new RebindPolicyImpl (key);
    }

    public Policy default_policy (int policyHint, Configuration config, ORB orb)
    {
        // Stays 0 when the configuration entry is absent or the lookup throws TypeMismatch.
        int rebind_mode = 0; // Default: TRANSPARENT
        // Configuration is read only while no default is cached; after that, later calls ignore
        // config and return the same object.
        if (m_default_rebind_policy == null) {
            StringHolder   sh = new StringHolder();
            try {
                if (config.get_string(
                                      "policies:rebind_policy",
                                      sh)) 
                    {
                        if ("TRANSPARENT".equals(sh.value)) {
                            rebind_mode = 0;
                        } else if ("NO_REBIND".equals(sh.value)) {
                            rebind_mode = 1;
                        } else if ("NO_RECONNECT".equals(sh.value)) {
                            rebind_mode = 2;
                        } else {
                            throw new org.omg.CORBA.INITIALIZE(
                                                               CoreExceptionMessages.REBIND_POLICY_VALIE_MSG,
                                                               1230242057,
                                                               CompletionStatus.COMPLETED_NO);
                        }
                    }
            } catch (TypeMismatch e) {
                // Ignore
            } catch (SystemException se) {
            }

            synchronized (m_policy_table) {
                // Example: "NO_REBIND" gives mode 1, so the key holds 1 and the table returns the
                // shared policy for mode 1.
                m_policy_key.set(((short)rebind_mode));
                m_default_rebind_policy = (RebindPolicy)m_policy_table.get(m_policy_key);
            }
        }
        return m_default_rebind_policy;
    }
    
    public Policy get_policy(int type, Any any) throws PolicyError
    {
        RebindPolicyImpl policy = null;
        short rebind_mode = 0;
        // 23 is the value RebindPolicyImpl.policy_type returns; any other type is rejected with
        // PolicyError reason 0.
        if (type == 23) {
            try {
                rebind_mode = any.extract_short();
                // Only modes 0 to 2 are accepted, so 3 raises PolicyError with reason 3. A failed
                // extract_short instead raises reason 2.
                if (rebind_mode < (short)0 ||
                    rebind_mode > (short)2) {
                    throw new PolicyError((short)3);
                    }
            } catch (SystemException e) {
                throw new PolicyError((short)2);
            }

            synchronized (m_policy_table) {
                m_policy_key.set(rebind_mode);
                policy = (RebindPolicyImpl)m_policy_table.get(m_policy_key);
            }
                                                
        } else {
            throw new PolicyError((short)0);
        }
        return policy;
    }
	
    public String toString()
    {
        return ("RebindPolicyFactoryImpl");
    }

}
