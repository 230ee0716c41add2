/*
 * Wraps one InvocationRetryPolicyValue as a shared flyweight policy. copy returns the same
 * instance and destroy does nothing, because the factory's table hands the same object to every
 * caller that asks for equal values. equals and hashCode work on the five value fields, so the
 * table can match a probe against stored instances.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_CORBA.InvocationRetryPolicy;
import com.gallerel.corba.IT_CORBA.InvocationRetryPolicyValue;
import com.gallerel.corba.IT_Policy.ClientPolicyBase;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;

class InvocationRetryPolicyImpl
    extends LocalObject
    implements InvocationRetryPolicy, ClientPolicyBase
{
    /**
     * Leaves m_value null, so set must be called before equals, hashCode or toString. The factory
     * uses this form for its lookup probe.
     */
    InvocationRetryPolicyImpl()
    {
        // Nothing to do here.
    }

    /**
     * Used by the factory's create. It shares, rather than copies, the value object of the given
     * policy.
     */
    InvocationRetryPolicyImpl(Object initData)
    {
        set(((InvocationRetryPolicy)initData).value());
    }

    InvocationRetryPolicyImpl(InvocationRetryPolicyValue initData)
    {
        m_value = initData;
    }

    // -------------------------------------------------------------------------
    // interface ClientPolicyBase
    // -------------------------------------------------------------------------

    public boolean client_binding_compatible()
    {
        return true;
    }

    public boolean requires_client_binding_support()
    {
        return false;
    }

    // -------------------------------------------------------------------------
    // interface Policy
    // -------------------------------------------------------------------------

    public Policy copy()
    {
        // As flyweight, the same instance is shared.
        return this;
    }

    public void destroy()
    {
        // As flyweight, nothing to do here.
    }

    public int policy_type()
    {
        return 1230266209;
    }

    // -------------------------------------------------------------------------
    // interface InvocationRetryPolicy
    // -------------------------------------------------------------------------

    public InvocationRetryPolicyValue value()
    {
        return m_value;
    }

    // -------------------------------------------------------------------------
    // Implementation specific methods
    // -------------------------------------------------------------------------

    public boolean equals(Object other)
    {
        // As flyweight - only one instance of any given value will exist.

        boolean are_equal = false;

        if (other != null && other instanceof InvocationRetryPolicy)
        {
            if (other == this)
            {
                are_equal = true;
            }
            else
            {
                InvocationRetryPolicyValue other_value =
                    ((InvocationRetryPolicy)other).value();

                // Compares field by field, so two distinct value objects holding the same five
                // numbers count as equal. backoff_ratio is compared as a float with ==.
                are_equal = ( m_value.max_retries == other_value.max_retries &&
                              m_value.max_rebinds == other_value.max_rebinds &&
                              m_value.max_forwards == other_value.max_forwards &&
                              m_value.initial_retry_delay == other_value.initial_retry_delay &&
                              m_value.backoff_ratio == other_value.backoff_ratio );
            }
        }

        return are_equal;
    }

    /**
     * Sums the fields with the delay and ratio truncated to int, which agrees with equals. The
     * defaults 5, 5, 20, 1000000 and 2.0 hash to 1000032.
     */
    public int hashCode()
    {
        // Simple hash.

        return m_value.max_retries +
               m_value.max_rebinds +
               m_value.max_forwards +
               (int)m_value.initial_retry_delay + // Truncate
               (int)m_value.backoff_ratio;        // Truncate
    }

    /**
     * Lets the factory's probe be reloaded with each lookup value instead of allocating a new key.
     */
    protected void set(InvocationRetryPolicyValue value)
    {
        m_value = value;
    }

    public String toString()
    {
        StringBuffer out = new StringBuffer("InvocationRetryPolicyImpl[max_rebinds=");
        out.append(m_value.max_rebinds);
        out.append(",max_retries=");
        out.append(m_value.max_retries);
        out.append(",max_forwards=");
        out.append(m_value.max_forwards);
        out.append(",initial_retry_delay=");
        out.append(m_value.initial_retry_delay);
        out.append(",backoff_ratio=");
        out.append(m_value.backoff_ratio);
        out.append("]");

        return out.toString();
    }

// private

    private InvocationRetryPolicyValue m_value;
}
