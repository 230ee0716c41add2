/*
 * Adds the transaction-policy tagged component to IOR profiles. add_components looks up the
 * effective policy of type 36, the type OTSTransactionPolicyImpl reports, and when one is present
 * appends the shared component from the per-ORB factory. The state-change and profile-endpoint
 * methods do nothing.
 */
package com.gallerel.corba.ots;

import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.ComponentSeqHolder;
import com.gallerel.corba.IT_IOR.EndpointState;
import com.gallerel.corba.IT_IOR.ProfileEndpointSeqHolder;
import com.gallerel.corba.IT_IOR.ServiceEndpointManager;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;
import org.omg.CosTransactions.TransactionPolicy;
import org.omg.CosTransactions.TransactionPolicyHelper;

public class
OTS_IOREndpointManagerImpl
    extends LocalObject
    implements ServiceEndpointManager
{
    public OTS_IOREndpointManagerImpl (OTSPerORBState per_orb_state) {
        m_per_orb_state = per_orb_state;
    }
    public void change_state (EndpointState suggested_state) {
    }
    public void pend_completion () {
    }
    public void add_components (byte[] firewall,
                                EffectivePolicySet effective_qos,
                                ComponentSeqHolder components)
    {
        Policy tp = effective_qos.get_policy (36);
        if (tp != null) {
            TransactionPolicy policy = TransactionPolicyHelper.narrow (tp);
            // The policy value is encoded and handed straight back to the factory, which decodes
            // it and returns the cached component for that value, raising BAD_PARAM outside 0 to
            // 8.
            Component c = m_per_orb_state.component_factory().get_component (
                26, 
                OTS_TPV_Encapsulation.encapsulate_policy (policy.tpv()));
            // The holder's array is replaced by one a slot longer: with two existing components,
            // the new array has three and the transaction component sits last.
            Component[] comps = new Component[components.value.length+1];
            for (int i = 0; i < components.value.length; i++) {
                comps[i] = components.value[i];
            }
            comps[components.value.length] = c;
            components.value = comps;
        }
    }
    public void add_profile_endpoints (byte[] firewall,
                                       EffectivePolicySet effective_qos,
                                       Component[] components,
                                       ProfileEndpointSeqHolder endpoints)
    {
        return;
    }

    // ------------------------------- internal --------------------------------
    private OTSPerORBState m_per_orb_state;
}
