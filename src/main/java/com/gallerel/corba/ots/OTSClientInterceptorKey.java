package com.gallerel.corba.ots;

import com.gallerel.corba.IT_Binding.ClientInterceptor;

/**
 * Flyweight key; equal keys share one OTSClientRequestInterceptorImpl, so all three fields must
 * take part in both equals and hashCode.
 */
class OTSClientInterceptorKey {

    /**
     * Constructor.
     * @param next_interceptor the next interceptor
     * @param transaction_policy_value a short containing either a value
     * of OTSPolicyValue or a local OTS v1.1-specific value
     * @param supports_v11 a flag indicating whether this interceptor
     * should support the handling of transactional client semantics
     */
    public OTSClientInterceptorKey(ClientInterceptor next_interceptor,
                                   short transaction_policy_value,
                                   boolean supports_v11)
    {
        m_next_interceptor            = next_interceptor;
        m_transaction_policy_value    = transaction_policy_value;
        m_supports_v11                = supports_v11;
    }
   
    public boolean equals(Object o)
    {
        boolean result;
        if (  (o == null)
            ||(!(o instanceof OTSClientInterceptorKey)))
        {
            result = false;
        }
        else
        {
            if (o == this)
            {
                result = true;
            }
            else
            {
                 OTSClientInterceptorKey obj = (OTSClientInterceptorKey) o;
                 // The next interceptor must not be null; a null one would throw here and in
                 // hashCode.
                 result = (  (m_next_interceptor.equals(obj.next_interceptor()))
                        && (m_transaction_policy_value
                             == obj.transaction_policy_value())
                        && (m_supports_v11 == obj.supports_v11()) );
            }
        }
        return result;
    }

    /*
     * Do not synchronize hashCode() -- no members are modified.
     */
    public int hashCode()
    {
        // A plain sum, so for example policy 1 with v1.1 false and policy 0 with v1.1 true hash
        // alike; equals still tells them apart.
        return m_next_interceptor.hashCode()
               +m_transaction_policy_value
               +(m_supports_v11 ? 1 : 0);
    }

    /**
     * Accesses the next interceptor.
     */
    public ClientInterceptor next_interceptor()
    {
        return m_next_interceptor;
    }

    /**
     * Accesses the OTS v1.1 support flag.
     */
    public boolean supports_v11()
    {
        return m_supports_v11;
    }
   
    /**
     * Accesses the transaction policy value
     */
    public short transaction_policy_value()
    {
        return m_transaction_policy_value;
    }

    /**
     * Data members.
     */
    private ClientInterceptor m_next_interceptor;
    private short             m_transaction_policy_value;
    private boolean           m_supports_v11;
}
