/*
 * Wraps a BindingEstablishmentPolicyValue as a client-side binding-establishment policy with the
 * fixed type 1230266206. Two policies are equal when all five fields match, and hashCode sums the
 * fields truncated to int, so equal values hash alike. copy returns the same object, destroy does
 * nothing, and set lets the factory reuse one instance as a lookup key.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_CORBA.BindingEstablishmentPolicy;
import com.gallerel.corba.IT_CORBA.BindingEstablishmentPolicyValue;
import com.gallerel.corba.IT_Policy.ClientPolicyBase;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;

class BindingEstablishmentPolicyImpl
    extends LocalObject
    implements BindingEstablishmentPolicy, ClientPolicyBase
{
    private BindingEstablishmentPolicyValue m_value;
    
    BindingEstablishmentPolicyImpl()
    {        
    }
    
    BindingEstablishmentPolicyImpl(Object key)
    {
        set(((BindingEstablishmentPolicy)key).value());
    }
    
    BindingEstablishmentPolicyImpl(BindingEstablishmentPolicyValue value)
    {
        m_value = value;
    }
    
    /**
     * Fixed answers whatever the value: compatible with client bindings (true) and requiring no
     * client binding support (false).
     */
    public boolean client_binding_compatible()
    {
        return true;
    }
    
    public Policy copy()
    {
        // This object is immutable, therefore it can return itself to the
        // caller without violating the semantics of CORBA::Policy::copy().
        return this;
    }
    
    public void destroy()
    {
    }
    
    public boolean equals(Object other)
    {
        boolean result = false;
        
        // Accepts any BindingEstablishmentPolicy implementation, not only this class, and compares
        // field by field, so two distinct value objects holding the same numbers are equal.
        if (other != null && other instanceof BindingEstablishmentPolicy)
        {
            if (other == this)
            {
	            result = true;
            } else
            {
	            result = (m_value == ((BindingEstablishmentPolicy)other).value());
	            
	            // Check for equivalent values.
	            BindingEstablishmentPolicyValue va = ((BindingEstablishmentPolicy)other).value();
	            result = (
	                m_value.relative_expiry == va.relative_expiry
                    && m_value.max_binding_iterations == va.max_binding_iterations
	                && m_value.max_forwards == va.max_forwards
                    && m_value.initial_iteration_delay == va.initial_iteration_delay
	                && m_value.backoff_ratio == va.backoff_ratio
	                );
            }
        }
        
        return result;
    }
    
    public int hashCode()
    {
        // Example: expiry 50000, 5 iterations, 20 forwards, delay 1000000 and ratio 2.0 give
        // 50000+5+20+1000000+2 = 1050027. The ratio is truncated, so 2.0 and 2.5 hash the same
        // while equals still tells them apart.
        return (int)m_value.relative_expiry + 
               m_value.max_binding_iterations +
	           m_value.max_forwards +
               (int)m_value.initial_iteration_delay + 
               (int)m_value.backoff_ratio;
    }
    
    public int policy_type()
    {
        return 1230266206;
    }
    
    public boolean requires_client_binding_support()
    {
        return false;
    }
    
    protected void set(BindingEstablishmentPolicyValue value)
    {
        m_value = value;
    }
    
    public String toString()
    {
        StringBuffer sbuf = new StringBuffer();

        sbuf.append("BindingEstablishmentPolicyImpl");
        sbuf.append("[relative_expiry=");
        sbuf.append(m_value.relative_expiry);
        sbuf.append(",max_binding_iterations=");
        sbuf.append(m_value.max_binding_iterations);
        sbuf.append(",max_forwards=");
        sbuf.append(m_value.max_forwards);
        sbuf.append(",initial_iteration_delay=");
        sbuf.append(m_value.initial_iteration_delay);
        sbuf.append(",backoff_ratio=");
        sbuf.append(m_value.backoff_ratio);
        sbuf.append("]");

        return sbuf.toString();
    }
    
    public BindingEstablishmentPolicyValue value()
    {
        return m_value;
    }
}
