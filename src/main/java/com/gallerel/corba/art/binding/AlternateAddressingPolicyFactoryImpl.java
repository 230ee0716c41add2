/*
 * Builds alternate-addressing policies from an Any holding a configuration scope string, sharing
 * one policy object per scope. get_policy checks the policy type, extracts the string and passes
 * it through a StringFactory. It then looks up the policy in a FlyweightMap using a single
 * reusable probe key. create is the FlyweightFactory hook that turns such a key into a new policy,
 * and no default policy is derived from configuration.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.common.flyweight.StringFactory;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Policy.PolicyFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.SystemException;

class AlternateAddressingPolicyFactoryImpl
    extends LocalObject
    implements PolicyFactory, FlyweightFactory
{
    private FlyweightMap m_policy_table = new FlyweightMap(this);
    /**
     * Reusable lookup key whose scope is overwritten on each lookup, so it is only touched while
     * holding m_policy_table's lock.
     */
    private AlternateAddressingPolicyImpl m_policy_key = new AlternateAddressingPolicyImpl();
    private StringFactory m_config_scope_factory = new StringFactory();
    
    public Object create(Object key)
    {
        Policy policy = null;
        // Copies the key's scope into a new object instead of keeping the key itself, since the
        // factory's probe key is reset on every lookup.
        return new AlternateAddressingPolicyImpl(key);
    }
    
    public Policy default_policy(int type, Configuration configuration, ORB orb)
    {
        // There is no default Alternate Addressing Policy for configuration.
        return null;
    }
    
    public Policy get_policy(int type, Any data) throws PolicyError
    {
        Policy policy = null;
        Policy default_policy = null;

        if(type != 1230266205)
        {
            throw new PolicyError((short) 0);
        }
        String config_scope;
        try
        {
	        config_scope = data.extract_string();
        }
        catch(SystemException ex)
        {
	        throw new PolicyError((short) 2);
        } 
        String flyweight = null;
        synchronized(m_config_scope_factory)
        {
            flyweight = (String) m_config_scope_factory.get(config_scope);
        }
        synchronized(m_policy_table)
        {
            m_policy_key.set(flyweight);
            policy = (Policy)m_policy_table.get(m_policy_key);
        }
          
        return policy;
    }
    
    public String toString()
    {
        return "AlternateAddressingPolicyFactoryImpl";
    }
}
