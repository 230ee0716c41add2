/*
 * Represents an immutable POA ID assignment policy holding one IdAssignmentPolicyValue, SYSTEM_ID
 * unless the constructor is given another. copy returns the same instance and destroy does
 * nothing. Two policies are equal when their values have the same integer code, whatever class
 * implements the other one.
 */
package com.gallerel.corba.poa;

import org.omg.PortableServer.IdAssignmentPolicyValue;

public class IdAssignmentPolicyImpl extends org.omg.CORBA.LocalObject 
    implements org.omg.PortableServer.IdAssignmentPolicy
{
    private IdAssignmentPolicyValue m_value;

    public IdAssignmentPolicyImpl ()
    {
        m_value = IdAssignmentPolicyValue.SYSTEM_ID;
    }    

    public IdAssignmentPolicyImpl (IdAssignmentPolicyValue value)
    {
        m_value = value;
    }
    
    public org.omg.CORBA.Policy copy()
    {
        return this; // immutable
    }   

    
    public void destroy()
    {
        /* Null operation, nothing to destroy for local objects */
    }

    public boolean equals (Object obj)
    {
        boolean retval = false;

        if ((obj != null) && (obj instanceof org.omg.PortableServer.IdAssignmentPolicy))
        {
            if (obj == this)
            {
                retval = true;
            }
            else
            {
                org.omg.PortableServer.IdAssignmentPolicy  other = (org.omg.PortableServer.IdAssignmentPolicy) obj;
                // Compares integer codes, so any IdAssignmentPolicy with the same value matches,
                // not just this class.
                retval = (m_value.value() == other.value().value());
            }
        }
        return retval;
    }

    public int hashCode()
    {
        return m_value.hashCode();
    }

    public int policy_type()
    {
        // 19 is the standard CORBA type code for the ID assignment policy.
        return 19;
    }

    public String toString ()
    {
        StringBuffer retval = new StringBuffer ("IdAssignmentPolicyImpl[");
        retval.append ("IdAssignmentPolicyValue=").append(m_value.value());
        retval.append("]");
        return retval.toString();
    }

    public IdAssignmentPolicyValue value()
    {
        return m_value;
    }

}
