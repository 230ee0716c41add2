package com.gallerel.corba.ots;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;
import org.omg.CosTransactions.TransactionPolicy;

//
//  TransactionPolicyImpl
//

class
OTSTransactionPolicyImpl
    extends LocalObject
    implements TransactionPolicy
{

    public
    OTSTransactionPolicyImpl(short tpv)
    {
        m_tpv = tpv;
    }

    /**
     * copy method - the policy is immutable, so this
     * returns the same instance.
     *
     * @return Policy  this policy
     */
    public Policy copy()
    {
        // Returning this is sound only because m_tpv is final and there is no other state.
        return this;
    }


    /**
     * Unused Policy function
     */
    public void destroy()
    {
    }

    public int policy_type()
    {
        // Policy type 36 is the key that OTS_IOREndpointManagerImpl looks up in the effective
        // policy set, so both must stay equal.
        return 36;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer ("[TransactionPolicyImpl:value=");
        return sb.append(m_tpv)
          .append("]")
          .toString();
    }

    /* internal */
    public short tpv()
    {
        // Gives the raw policy value that is encapsulated into the IOR component.
        return m_tpv;
    }

    private final short m_tpv;

}
