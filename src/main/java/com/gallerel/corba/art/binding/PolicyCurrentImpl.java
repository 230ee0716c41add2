/*
 * Keeps policy overrides in two static ThreadContextData tables keyed by ORB: one holds the
 * combined override set and the other holds the incompatible set derived from it.
 * set_policy_overrides merges new policies into the stored set through the binding manager and
 * then recomputes the incompatible set, so both tables change together under the binding manager's
 * mutex. The static accessors let other package code read either set for a given ORB.
 */
package com.gallerel.corba.art.binding;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.PolicyCurrent;

public class PolicyCurrentImpl extends LocalObject implements PolicyCurrent {

    private ORB m_orb;
    private BindingManagerImpl m_binding_manager;
    /**
     * Static, so every instance shares these tables; entries are told apart only by the ORB key.
     */
    private static ThreadContextData sm_thread_policies =
	new ThreadContextData();
    private static ThreadContextData sm_incompatible_thread_policies =
	new ThreadContextData();

    PolicyCurrentImpl (BindingManagerImpl binding_manager,
		       ORB orb) {
        m_binding_manager = binding_manager;
	m_orb = orb;
    }

    /**
     * Callers must allow for null here, as get_policy_overrides does when nothing has been stored
     * for this ORB.
     */
    static FlyweightPolicySet current_incompatible_thread_policies (ORB orb) {
	return (FlyweightPolicySet) sm_incompatible_thread_policies.get (orb);
    }

    static FlyweightPolicySet current_thread_policies (ORB orb) {
        return (FlyweightPolicySet) sm_thread_policies.get (orb);
    }
    private static final org.omg.CORBA.Policy[] EMPTY_POLICY_LIST = new org.omg.CORBA.Policy[0];



    public org.omg.CORBA.Policy[] get_policy_overrides(
        int[] policy_types) {
        // With no stored set the caller gets the shared empty array, never null.
        org.omg.CORBA.Policy[] policies = EMPTY_POLICY_LIST;
        synchronized (m_binding_manager.mutex()) {
            FlyweightPolicySet current = (FlyweightPolicySet) sm_thread_policies.get(m_orb);
            if (current != null) {
                policies = current.get_policies(policy_types);
            }
        }

        return policies;
    }



    public void set_policy_overrides(
        org.omg.CORBA.Policy[] policies,
        org.omg.CORBA.SetOverrideType set_add) 
            throws org.omg.CORBA.InvalidPolicies {
        synchronized (m_binding_manager.mutex()) {
            FlyweightPolicySet current = (FlyweightPolicySet) sm_thread_policies.get(m_orb);
            // The incompatible set is recomputed from updated on every call, so it never lags
            // behind the stored overrides.
            FlyweightPolicySet updated = m_binding_manager.combine_policies(current, policies, set_add);
            sm_thread_policies.set(m_orb, updated);
            FlyweightPolicySet incompatible = m_binding_manager.incompatible_policies(updated);
            sm_incompatible_thread_policies.set(m_orb, incompatible);
        }
    }


    public String toString() {
        return ("PolicyCurrentImpl");
    }

}
