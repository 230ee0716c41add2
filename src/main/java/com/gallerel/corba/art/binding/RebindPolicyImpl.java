/*
 * Holds a single rebind mode as a RebindPolicy whose equals and hashCode depend only on that mode,
 * which lets the factory's FlyweightMap intern it. copy returns the same object and destroy does
 * nothing, so callers never duplicate or tear down a shared instance.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Policy.ClientPolicyBase;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;
import org.omg.Messaging.RebindPolicy;

class RebindPolicyImpl extends LocalObject implements RebindPolicy, ClientPolicyBase {
    private short m_rebind_mode;
        
    // For FlyWeight
    RebindPolicyImpl () 
    {        
    }

    /**
     * Copy constructor used by the factory's create; it accepts any RebindPolicy, not only this
     * class.
     */
    RebindPolicyImpl (Object existing) 
    {
        set(((RebindPolicy)existing).rebind_mode());        
    }

    RebindPolicyImpl(short policyValue) 
    {
        m_rebind_mode = policyValue;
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
     * Matches any RebindPolicy with the same mode, so the factory's mutable key finds the stored
     * flyweight; hashCode is the mode itself, 2 for mode 2, consistent with this.
     */
    public boolean equals (Object o)
    {
        boolean rc = false;
        if (o != null && (o instanceof RebindPolicy)) {
            if (o == this) {
                rc = true;                
            } else {
                rc = m_rebind_mode == ((RebindPolicy)o).rebind_mode();
            }
        }
        return rc;
    }

    public int hashCode ()
    {
        return (int) m_rebind_mode;
    }

    public int policy_type ()
    {
        return 23;
    }

    public short rebind_mode ()
    {
        return m_rebind_mode;
    }

    public boolean requires_client_binding_support ()
    {
        return false;
    }

    /**
     * For flyweight use
     */
    protected void set (short rebind_mode)
    {
        // In the shown code it is called only on the factory's probe key and from the copy
        // constructor.
        m_rebind_mode = rebind_mode;
    }
	

    public String toString ()
    {
        StringBuffer sb = new StringBuffer("RebindPolicyImpl[");
        sb.append("rebind_mode=");
        sb.append(m_rebind_mode);
        sb.append("]");
        return sb.toString();
    }

}
