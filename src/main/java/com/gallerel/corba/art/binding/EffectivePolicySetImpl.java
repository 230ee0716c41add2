/*
 * Exposes a policy set to the binding layer by forwarding every query to a FlyweightPolicySet
 * built when the factory creates an instance; that set keeps the policy array reference and length
 * of the object it is given.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.BooleanSeqHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;

/**
 * <code>EffectivePolicySet</code> implementation delegating to a
 * shared <code>FlyweightPolicySet</code>.
 */

public class EffectivePolicySetImpl extends LocalObject implements EffectivePolicySet
{
    private static final FlyweightFactory FLYWEIGHT_FACTORY =
        new FlyweightFactory()  { public Object create(Object any) { return new EffectivePolicySetImpl( any ); } };

    private FlyweightPolicySet m_fw_policy_set;

    /**
     * The argument must be a FlyweightPolicySet, because the FlyweightPolicySet constructor casts
     * it.
     */
    EffectivePolicySetImpl( Object any )
    {
        m_fw_policy_set = new FlyweightPolicySet( any );
    }

    public Policy [] all_policies()
    {
        // A null type list makes get_policies return a fresh array holding every policy.
        return m_fw_policy_set.get_policies((int[])null);
    } 

    /**
     * Returns, for each policy of this set, whether it has to be
     * satisfied by the client.
     */     
    public boolean [] client_policies_to_satisfy()
    {
        return m_fw_policy_set.client_policies_to_satisfy();
    }

    public boolean equals(Object rhs)
    {
        return m_fw_policy_set.equals(rhs);
    } 

    static final FlyweightFactory flyweight_factory()
    {
        return FLYWEIGHT_FACTORY;
    }

    public Policy get_policy(int policy_type)
    {
        return m_fw_policy_set.get_policy(policy_type);
    }

    public int hashCode()
    {
        return m_fw_policy_set.hashCode();
    }

    public Policy satisfy_policy(int policy_type, BooleanSeqHolder unsatisfyable_client_policies)
    {
        // Binary search by policy type; on a match, that index in the holder's array is set true
        // if the array is long enough, otherwise null is returned.
        return m_fw_policy_set.satisfy_policy(policy_type, unsatisfyable_client_policies);
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer("EffectivePolicySetImpl[");
        buf.append(m_fw_policy_set);
        buf.append("]");
        return buf.toString();
    }
}
