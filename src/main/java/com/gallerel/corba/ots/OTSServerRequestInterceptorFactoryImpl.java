package com.gallerel.corba.ots;

import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptorFactory;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;
import org.omg.CosTransactions.TransactionPolicyHelper;

/**
 * Builds the OTS server interceptor for a server binding whose effective policies hold a
 * transaction policy (type 36). Without one, OTS v1.1 support still imports propagated
 * transactions (value 0, shared transactions allowed); otherwise the chain is left as it is.
 */
class OTSServerRequestInterceptorFactoryImpl
extends LocalObject
implements ServerRequestInterceptorFactory
{
    private static final String OTS_INTERCEPTOR_NAME
        = new String("OTS");

    private OTSPerORBState m_per_orb_state = null;

    OTSServerRequestInterceptorFactoryImpl(OTSPerORBState per_orb_state)
    {
        m_per_orb_state = per_orb_state;
    }

    public ServerRequestInterceptor get_interceptor(
        EffectivePolicySet effective_policies,
        ServerRequestInterceptor next_interceptor)
    {
        // A binding made without policies (e.g. the POA's own) has no transaction policy.
        Policy tp = (effective_policies == null)
                    ? null : effective_policies.get_policy(36);
        if (tp != null)
        {
            // An explicit policy wins even when support_ots_v11 is set. narrow raises BAD_PARAM if
            // the type-36 policy is not a TransactionPolicy.
            return new OTSServerRequestInterceptorImpl(
                m_per_orb_state,
                next_interceptor,
                TransactionPolicyHelper.narrow(tp).tpv());
        }
        // Reached only when no transaction policy is in effect. Value 0 keeps propagated
        // transactions importable, as the class comment says.
        if (m_per_orb_state.config().support_ots_v11())
        {
            return new OTSServerRequestInterceptorImpl(
                m_per_orb_state, next_interceptor, (short) 0);
        }
        // No OTS stage is added, so requests on this binding get no transaction callbacks at all.
        return next_interceptor;
    }

    public String name()
    {
        return OTS_INTERCEPTOR_NAME;
    }

    public String toString()
    {
        return "[OTSServerRequestInterceptorFactoryImpl]";
    }
}
