/*
 * Produces binding-establishment policies and shares one object per distinct set of five values
 * through a FlyweightMap and a single reusable probe key. default_policy builds the default once:
 * it starts from built-in values, overrides each one whose policies:binding_establishment
 * configuration entry is present, and caches the resulting shared policy. get_policy extracts a
 * BindingEstablishmentPolicyValue from an Any and returns the shared policy for those values.
 * create is the FlyweightFactory hook that turns a probe key into a new policy.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_CORBA.BindingEstablishmentPolicy;
import com.gallerel.corba.IT_CORBA.BindingEstablishmentPolicyValue;
import com.gallerel.corba.IT_CORBA.BindingEstablishmentPolicyValueHelper;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_Policy.PolicyFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.SystemException;

class BindingEstablishmentPolicyFactoryImpl
    extends LocalObject
    implements PolicyFactory, FlyweightFactory
{
    private FlyweightMap m_policy_table = new FlyweightMap(this);
    private BindingEstablishmentPolicyImpl m_policy_key = new BindingEstablishmentPolicyImpl();
    /**
     * Set on the first default_policy call and returned by every later one, so configuration
     * passed to later calls is not read.
     */
    private BindingEstablishmentPolicy m_default_binding_establishment_policy;
    
    /**
     * Multiplier for configured time values: a relative_expiry of 5 becomes 50000 in the policy
     * value.
     */
    private final static long CONFIG_TIME_FACTOR = 10000;
    
    public Object create(Object key)
    {
        Policy policy = null;
        return new BindingEstablishmentPolicyImpl(key);
    }
    
    public Policy default_policy(int type, Configuration configuration, ORB orb)
    {
        if (m_default_binding_establishment_policy == null)
        {
            // Initialize the default binding establishment policy
            BindingEstablishmentPolicyValue value = new BindingEstablishmentPolicyValue(
                UTCUtility.INFINITE_TIME.time,
                (short) 5,
                (short)20,
                1000000L,
                2.0f);
            // Each entry is read separately. If one read throws TypeMismatch or a SystemException,
            // the entries after it are skipped but those already applied stay, and the default is
            // still created below.
            try {
                IntHolder int_holder = new IntHolder();
                DoubleHolder double_object = new DoubleHolder();
                
                if(configuration.get_long("policies:binding_establishment:relative_expiry", int_holder))
                {
                    value.relative_expiry = int_holder.value * CONFIG_TIME_FACTOR;
                }
                
                if(configuration.get_long("policies:binding_establishment:max_binding_iterations", int_holder))
                {
                    // Narrowing to short keeps only the low 16 bits, so a configured 70000 becomes
                    // 4464.
                    value.max_binding_iterations = (short) int_holder.value;
                }
    		    
                if(configuration.get_long("policies:binding_establishment:max_forwards", int_holder))
                {
                    value.max_forwards = (short) int_holder.value;
                }
    		    
                if(configuration.get_long("policies:binding_establishment:initial_iteration_delay", int_holder))
                {
                    // Example: a configured delay of 100 gives 1000000, the same as the built-in
                    // default.
                    value.initial_iteration_delay = int_holder.value * CONFIG_TIME_FACTOR;
                }
    
                if(configuration.get_double("policies:binding_establishment:backoff_ratio", double_object))
                {
                    // Cast to float, so a ratio of 2.5 stays 2.5.
                    value.backoff_ratio = (float) double_object.value;
                }
            }
            catch(TypeMismatch ex)
            {
            }
            catch(SystemException ex)
            {
        
            }
            
            // Now create the default binding establishment policy
            synchronized(m_policy_table)
            {
                // The shared probe key is set and looked up under the table lock, so the cached
                // default is the table's shared object for these values.
                m_policy_key.set(value);
                m_default_binding_establishment_policy = 
                    (BindingEstablishmentPolicy)m_policy_table.get(m_policy_key);
            }
        }
        
        return m_default_binding_establishment_policy;
    }
    
    public Policy get_policy(int type, Any data) throws PolicyError
    {
        Policy policy = null;
        Policy default_policy = null;

        // Any other policy type is rejected with PolicyError reason 0 before the Any is read; an
        // Any that doesn't hold the expected value gives reason 2.
        if(type != 1230266206)
        {
            throw new PolicyError((short) 0);
        }
        BindingEstablishmentPolicyValue value;
        try
        {
            value = BindingEstablishmentPolicyValueHelper.extract(data);
        }
        catch(SystemException ex)
        {
	        throw new PolicyError((short) 2);
        } 
        synchronized(m_policy_table)
        {
            m_policy_key.set(value);
            policy = (Policy)m_policy_table.get(m_policy_key);
        }

        return policy;
    }
    
    public String toString()
    {
        return "BindingEstablishmentPolicyFactoryImpl";
    }
}
