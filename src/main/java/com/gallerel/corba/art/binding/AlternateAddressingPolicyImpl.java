/*
 * Holds a single configuration-scope string as an alternate-addressing policy with the fixed type
 * 1230266205. copy returns the same object and destroy does nothing. The factory uses the
 * no-argument constructor plus set for its reusable lookup key, and the Object constructor to copy
 * such a key into a stored policy.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_CORBA.AlternateAddressingPolicy;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;

class AlternateAddressingPolicyImpl
    extends LocalObject
    implements AlternateAddressingPolicy
{
    private String m_config_scope;
    
    AlternateAddressingPolicyImpl()
    {        
    }
    
    AlternateAddressingPolicyImpl(Object key)
    {
        set(((AlternateAddressingPolicyImpl)key).config_scope());
    }
    
    AlternateAddressingPolicyImpl(String config_scope)
    {
        m_config_scope = config_scope;
    }
    
    public String config_scope()
    {
        return m_config_scope;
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
        
        if (other != null && other instanceof AlternateAddressingPolicyImpl)
        {
	        if (other == this)
            {
	            result = true;
            } else
            {
	            AlternateAddressingPolicy alt = (AlternateAddressingPolicy)other;
	            
                // Scopes are compared by reference. The factory passes each scope through its
                // StringFactory before lookup, so keys match only when they carry the same String
                // object from it.
                result = (m_config_scope == alt.config_scope());
            }
        }
        
        return result;
    }
    
    public int hashCode()
    {
        // Uses the string's content hash, which agrees with equals, since identical references
        // always have equal hashes.
        return m_config_scope.hashCode();
    }
    
    public int policy_type()
    {
        return 1230266205;
    }
    
    protected void set(String config_scope)
    {
        m_config_scope = config_scope;
    }
    
    public String toString()
    {
        StringBuffer sbuf = new StringBuffer();

        sbuf.append("AlternateAddressingPolicyImpl");
        sbuf.append("[config_scope=");
        sbuf.append(m_config_scope);
        sbuf.append("]");

        return sbuf.toString();
    }

}
