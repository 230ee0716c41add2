/*
 * Holds one relative expiry, stored as a long, as a policy whose equals and hashCode depend only
 * on that value, so the factory's FlyweightMap can intern instances. copy returns this instance
 * and destroy does nothing, so a shared object is never duplicated or torn down by callers.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_CORBA.RelativeBindingExclusiveRequestTimeoutPolicy;
import com.gallerel.corba.IT_Policy.ClientPolicyBase;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;

class RelativeBindingExclusiveRequestTimeoutPolicyImpl extends LocalObject
    implements RelativeBindingExclusiveRequestTimeoutPolicy, ClientPolicyBase 
{
    private long m_relative_expiry;

    // For FlyWeight
    RelativeBindingExclusiveRequestTimeoutPolicyImpl()
    {
    }

    RelativeBindingExclusiveRequestTimeoutPolicyImpl( long expiry )
    {
        m_relative_expiry = expiry;
    }

    /**
     * Copy constructor used by the factory's create; it accepts any policy of this interface.
     */
    RelativeBindingExclusiveRequestTimeoutPolicyImpl (Object existing)
    {
        set(((RelativeBindingExclusiveRequestTimeoutPolicy)existing).relative_expiry());
    }

    public boolean client_binding_compatible ()
    {
        return true;
    }
    
    public Policy copy ()
    {
        return this;
    }
    
    public void destroy ()
    {
    }

    /**
     * Matches any policy of the interface with the same expiry; a probe key set to 50000 finds the
     * stored object holding 50000.
     */
    public boolean equals (Object o)
    {
        boolean rc = false;
        if (o != null && (o instanceof RelativeBindingExclusiveRequestTimeoutPolicy)) {
            if (o == this) {
                rc = true;                
            } else {
                rc = m_relative_expiry ==
                    ((RelativeBindingExclusiveRequestTimeoutPolicy)o).relative_expiry();
            }
        }
        return rc;
    }

    public int hashCode ()
    {
        // Keeps only the low 32 bits of the expiry: 50000 hashes to 50000, and expiries differing
        // only in their upper bits share a hash, which equals still tells apart.
        return (int) m_relative_expiry;
    }

    public int policy_type ()
    {
        return 1230266208;
    }

    public long relative_expiry ()
    {
        return m_relative_expiry;
    }

    public boolean requires_client_binding_support ()
    {
        return false;
    }

    /**
     * For flyweight use
     */
    protected void set (long relative_expiry)
    {
        // Used by the factory on its probe key and by the copy constructor.
        m_relative_expiry = relative_expiry;
    }
	

    public String toString ()
    {
        StringBuffer sb = new StringBuffer("RelativeBindingExclusiveRequestTimeoutPolicyImpl[");
        sb.append("relative_expiry=");
        sb.append(m_relative_expiry);
        sb.append("]");
        return sb.toString();
    }

}
