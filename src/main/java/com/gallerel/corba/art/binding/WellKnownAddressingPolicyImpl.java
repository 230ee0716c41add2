/*
 * Holds one configuration-scope string as a local CORBA policy. The string comes from a
 * constructor or from set. copy hands back the same instance. equals and hashCode both work on the
 * string's content.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_CORBA.WellKnownAddressingPolicy;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;

/**
 * Concrete implementation of a policy to store a simple string
 */
class WellKnownAddressingPolicyImpl
   extends    LocalObject
   implements WellKnownAddressingPolicy
{
  
   private String m_config_scope;


    WellKnownAddressingPolicyImpl()
    {
    }
      
    /**
     * Casts the argument and copies its scope; an argument of another type throws
     * ClassCastException.
     */
    WellKnownAddressingPolicyImpl(Object copyObject)
    {
      set(((WellKnownAddressingPolicyImpl)copyObject).config_scope());
    }
    
    WellKnownAddressingPolicyImpl(String scope)
    {
        m_config_scope = scope;
    }


    public String config_scope()
    {
        return m_config_scope;
    }
  
  
    // implementation of org.omg.CORBA.Policy interface
    public Policy copy()
    {
        // Returns this instance itself, so a later set on it is also seen through every copy.
        return this;
    }
  
  
    // implementation of org.omg.CORBA.Policy interface
    public void destroy()
    {
    }
  
  
    public boolean equals(Object o)
    {
        boolean result = false;
        if (o != null && o instanceof WellKnownAddressingPolicyImpl)
        {
            // Same instance is equal at once, without looking at the strings.
            if (o == this)
            {
                result = true;
            }
            else
            {
                // Compares the scope strings by content; two null scopes are treated as equal.
                String other_scope = ((WellKnownAddressingPolicy)o).config_scope();
                result = m_config_scope == null ? other_scope == null : m_config_scope.equals(other_scope);
            }
        }
        return result;
    }
    
    
    public int hashCode()
    {
        // A null scope makes this throw NullPointerException.
        return m_config_scope.hashCode();
    }

    
  
    // implementation of org.omg.CORBA.Policy interface
    public int policy_type()
    {
        return 1230266178;
    }
  
  
    /**
     * Replaces the scope in place; the copy constructor fills a new instance through this method.
     */
    protected void set(String scope)
    {
        m_config_scope = scope;
    }
  

    public String toString()
    {
      StringBuffer result = new StringBuffer("WellKnownAddressingPolicyImpl[");
      result.append("config_scope=").append(m_config_scope).append("]");
      return result.toString();
    }
}
