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

/**
 * Factory and container of <code>WellKnownAddressingPolicy</code> instances.
 */
class WellKnownAddressingPolicyFactoryImpl
        extends LocalObject
        implements PolicyFactory, FlyweightFactory
{
    /**
     * Table holding flyweights.
     */
    private FlyweightMap m_policy_table = new FlyweightMap(this);

    /**
     * Source Policy used as key in m_policy_table.
     */
    private WellKnownAddressingPolicyImpl m_policy_key
    = new WellKnownAddressingPolicyImpl();

    /**
     * Shared instances of the configuration scope strings.
     */
    private StringFactory m_config_scope_factory
    = new StringFactory();

    /**
     * Create and initialise an identical WellKnownAddressingPolicyImpl
     * instance.
     *
     * @param source instance to copy.
     *
     * @return a new instance of the same type.
     */
    public Object create(Object source)
    {
        Object well_known_addressing_policy = null;
        return new WellKnownAddressingPolicyImpl(source);
    }

    /**
     * Create the default <code>WellKnownAddressingPolicy</code>.
     */
    public Policy default_policy(int                  policy_type,
                                 Configuration        configuration,
                                 org.omg.CORBA.ORB    orb)
    {
        // Every call builds a fresh instance instead of sharing one from the table.
        return new WellKnownAddressingPolicyImpl("policies:well_known_addressing_policy");
    }

    /**
     * Create or request an existing instance of <code>WellKnownAddressingPolicy</code>
     * corresponding to the value stored in the Any argument.
     */
    public Policy get_policy(int policy_type, Any any) throws PolicyError
    {
        WellKnownAddressingPolicyImpl well_known_addressing_policy = null;
        String addressing_scope = null;
        if (policy_type == 1230266178)
        {
            // Check that any holds an addressing_scope and extract it.
            try
            {
                // Any Any not holding a string gives PolicyError 2.
                addressing_scope = any.extract_string();
            }
            catch (SystemException se)
            {
                throw new PolicyError((short) 2);
            }

            String config_scope = null;
            synchronized(m_config_scope_factory)
            {
                // Interns the scope string so equal scopes share one instance before the policy
                // lookup.
                config_scope = m_config_scope_factory.get(addressing_scope);
            }

            well_known_addressing_policy = null;
            synchronized(m_policy_table)
            {
                // The shared key is set and used under the same lock to keep concurrent lookups
                // apart.
                m_policy_key.set(config_scope);
                well_known_addressing_policy =
                    (WellKnownAddressingPolicyImpl)m_policy_table.get(m_policy_key);
            }

            return well_known_addressing_policy;
        }
        else
        {
            // We don't manage that type of policy.
            throw new PolicyError((short) 0);
        }
    }

    /**
     * @return "WellKnownAddressingPolicyFactoryImpl"
     */
    public String toString()
    {
        return "WellKnownAddressingPolicyFactoryImpl";
    }
}
