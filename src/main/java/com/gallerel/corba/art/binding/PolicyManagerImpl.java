/*
 * Holds the ORB-level policy overrides for one binding manager in two instance fields: the
 * combined set and the incompatible set derived from it. Both fields are read and written under
 * the binding manager's mutex. set_policy_overrides replaces the combined set and then derives the
 * incompatible set from it. The package accessors expose both sets to binding code.
 */
package com.gallerel.corba.art.binding;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.PolicyManager;

public class PolicyManagerImpl extends LocalObject implements PolicyManager {

    private ORB m_orb;
    private BindingManagerImpl m_binding_manager;
    /**
     * Null until the first set_policy_overrides call, which get_policy_overrides treats as having
     * no overrides.
     */
    private FlyweightPolicySet m_orb_policies;
    private FlyweightPolicySet m_incompatible_orb_policies;

    PolicyManagerImpl (
        BindingManagerImpl binding_manager,
        ORB orb
    ) {
        m_binding_manager = binding_manager;
        m_orb = orb;
    }

    private static final org.omg.CORBA.Policy[] EMPTY_POLICY_LIST = new org.omg.CORBA.Policy[0];



    public org.omg.CORBA.Policy[] get_policy_overrides(
        int[] policy_types) {
        org.omg.CORBA.Policy[] policies = EMPTY_POLICY_LIST;
        synchronized (m_binding_manager.mutex()) {
            if (m_orb_policies != null) {
                policies = m_orb_policies.get_policies(policy_types);
            }
        }

        return policies;
    }



    /**
     * Returns null before any overrides have been set.
     */
    FlyweightPolicySet incompatible_orb_policies () {
        return m_incompatible_orb_policies;
    }

    FlyweightPolicySet orb_policies () {
        return m_orb_policies;
    }

    public void set_policy_overrides(
        org.omg.CORBA.Policy[] policies,
        org.omg.CORBA.SetOverrideType set_add) 
            throws org.omg.CORBA.InvalidPolicies {
        synchronized (m_binding_manager.mutex()) {
            FlyweightPolicySet current = m_orb_policies;
            m_orb_policies = m_binding_manager.combine_policies(current, policies, set_add);
            // Derived from the new combined set, so the two fields always change together.
            m_incompatible_orb_policies = m_binding_manager.incompatible_policies(m_orb_policies);
        }
    }



    public String toString() {
        return ("PolicyManagerImpl");
    }

}
