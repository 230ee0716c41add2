/*
 * Represents an immutable server-side policy that carries one ObjectDeactivationPolicyValue,
 * DELIVER unless the constructor is given another. Because the value never changes, copy hands
 * back the same instance and destroy does nothing. Equality depends only on the value's integer
 * code, so any ObjectDeactivationPolicy implementation holding the same code compares equal.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicy;
import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicyValue;

public class DeactivationPolicyImpl extends org.omg.CORBA.LocalObject 
    implements com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicy
{
    private ObjectDeactivationPolicyValue m_value;

    public DeactivationPolicyImpl ()
    {
        m_value = ObjectDeactivationPolicyValue.DELIVER;
    }    

    public DeactivationPolicyImpl (ObjectDeactivationPolicyValue value)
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

        if ((obj != null) && (obj instanceof ObjectDeactivationPolicy))
        {
            if (obj == this)
            {
                retval = true;
            }
            else
            {
                ObjectDeactivationPolicy  other = (ObjectDeactivationPolicy) obj;
                // Compares the integer codes rather than the value objects, so a policy of another
                // class holding an equal code also matches.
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
        // Fixed type code returned by every instance, whatever m_value holds.
        return 1230266177;
    }

    public String toString ()
    {
        StringBuffer retval = new StringBuffer ("DeactivationPolicyImpl[");
        retval.append ("ObjectDeactivationPolicyValue=").append(m_value.value());
        retval.append("]");
        return retval.toString();
    }

    public ObjectDeactivationPolicyValue value()
    {
        return m_value;
    }

}
