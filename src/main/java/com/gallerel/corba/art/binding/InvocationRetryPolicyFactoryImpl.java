/*
 * Creates and caches invocation-retry policy objects as flyweights, so each distinct set of retry
 * values maps to one shared InvocationRetryPolicyImpl. Both default_policy and get_policy load a
 * value into the reusable probe m_policy_key and look it up in m_policy_table while holding that
 * table's lock. The table is built with this factory, whose create builds the stored instance from
 * the probe. default_policy builds its value once, from built-in numbers overridden by
 * configuration, and keeps the result for later calls.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_CORBA.InvocationRetryPolicy;
import com.gallerel.corba.IT_CORBA.InvocationRetryPolicyValue;
import com.gallerel.corba.IT_CORBA.InvocationRetryPolicyValueHelper;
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

class InvocationRetryPolicyFactoryImpl
    extends LocalObject
    implements PolicyFactory, FlyweightFactory
{
    /**
     * The key is the probe m_policy_key. The new instance takes the probe's current value object,
     * so later set calls on the probe leave it unchanged.
     */
    public Object create(Object key)
    {
        return new InvocationRetryPolicyImpl(key);
    }

    public Policy default_policy(int type, Configuration config, ORB orb)
    {
        if (m_default_invocation_retry_policy == null)
        {
            // Built-in defaults are 5 retries, 5 rebinds, 20 forwards, an initial delay of 1000000
            // and a backoff ratio of 2.0.
            InvocationRetryPolicyValue invocation_retry_policy_value_default =
                new InvocationRetryPolicyValue((short)5,
                         (short)5,
                         (short)20,
                         1000000,
                         (float)2.0);

            try
            {
                // Overide default values with configuration values, if present.

                IntHolder int_holder = new IntHolder();
                DoubleHolder double_holder = new DoubleHolder();

                // The same IntHolder serves every lookup. Each count is cast to short, so a
                // configured 40000 becomes -25536.
                if (config.get_long("policies:invocation_retry:max_retries", int_holder)) {
                    invocation_retry_policy_value_default.max_retries = (short)int_holder.value;
                }
                if (config.get_long("policies:invocation_retry:max_rebinds", int_holder)) {
                    invocation_retry_policy_value_default.max_rebinds = (short)int_holder.value;
                }
                if (config.get_long("policies:invocation_retry:max_forwards", int_holder)) {
                    invocation_retry_policy_value_default.max_forwards = (short)int_holder.value;
                }
                // The configured delay is scaled by CONFIG_TIME_FACTOR, so a setting of 100 yields
                // 1000000, the built-in default.
                if (config.get_long("policies:invocation_retry:initial_retry_delay", int_holder)) {
                    invocation_retry_policy_value_default.initial_retry_delay =
                        int_holder.value * CONFIG_TIME_FACTOR;
                }
                if (config.get_double("policies:invocation_retry:backoff_ratio", double_holder)) {
                    invocation_retry_policy_value_default.backoff_ratio =
                        (float)double_holder.value;
                }
            }
            catch(TypeMismatch ignore) {}
            catch(SystemException ignore) {}

            // If a lookup throws, settings already read stay applied and the rest keep their
            // defaults; the policy is still created from that value.
            synchronized(m_policy_table)
            {
                // Both lookup methods share the probe, so setting it and reading the table must
                // happen under the same lock.
                m_policy_key.set(invocation_retry_policy_value_default);
                m_default_invocation_retry_policy =
                    (InvocationRetryPolicy)m_policy_table.get(m_policy_key);
            }
        }

        return m_default_invocation_retry_policy;
    }

    public Policy get_policy(int policy_type, Any value)
        throws PolicyError
    {
        InvocationRetryPolicyValue invocation_retry_policy_value;

        // Only the invocation retry policy type is handled here.
        if (policy_type != 1230266209)
            throw new PolicyError((short)0);

        try
        {
            // A value Any that does not hold this policy's value type surfaces as a
            // SystemException and is reported as PolicyError reason 2.
            invocation_retry_policy_value = InvocationRetryPolicyValueHelper.extract(value);
        }
        catch(SystemException ex)
        {
            throw new PolicyError((short)2);
        }

        synchronized(m_policy_table)
        {
            m_policy_key.set(invocation_retry_policy_value);
            return (InvocationRetryPolicy)m_policy_table.get(m_policy_key);
        }
    }

    public String toString()
    {
        return "InvocationRetryPolicyFactoryImpl";
    }

// private

    private static final long           CONFIG_TIME_FACTOR = 10000;

    private FlyweightMap                m_policy_table = new FlyweightMap(this);
    /**
     * Mutable probe used only as a lookup key, reloaded on every lookup and never returned to
     * callers.
     */
    private InvocationRetryPolicyImpl   m_policy_key = new InvocationRetryPolicyImpl();
    private InvocationRetryPolicy       m_default_invocation_retry_policy;
}
