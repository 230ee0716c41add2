/*
 * Wraps a single LifespanPolicyValue as an immutable, local-only CORBA Policy. It defaults to
 * TRANSIENT and reports LIFESPAN_POLICY_ID as its policy type.
 */
package com.gallerel.corba.poa;

import org.omg.CORBA.Policy;
import org.omg.PortableServer.LIFESPAN_POLICY_ID;
import org.omg.PortableServer.LifespanPolicy;
import org.omg.PortableServer.LifespanPolicyValue;

public class LifespanPolicyImpl extends org.omg.CORBA.LocalObject
    implements org.omg.PortableServer.LifespanPolicy
{
    /**
     * Assigned once at construction and never changed, so sharing the instance through copy() is
     * sound.
     */
    private LifespanPolicyValue m_value;

    public LifespanPolicyImpl()
    {
        m_value = LifespanPolicyValue.TRANSIENT;
    }

    public LifespanPolicyImpl(LifespanPolicyValue value)
    {
        m_value = value;
    }

    public Policy copy()
    {
        // Policys are immutable.
        return this;
    }

    public void destroy()
    {
        // Not holding onto resources (that I created).
    }

    public boolean equals(Object obj)
    {
        boolean returnVal = false;

        // Two lifespan policies match when their values share the same int code, whatever class
        // implements the other one.
        if (obj != null && obj instanceof LifespanPolicy)
        {
            if (obj == this)
            {
                returnVal = true;
            }
            else
            {
                LifespanPolicy rhs = (LifespanPolicy) obj;
                returnVal =
                    (m_value.value() == rhs.value().value());
            }
        }

        return returnVal;
    }

    public int hashCode()
    {
        // Based on the value object's own hash rather than on the code that equals compares.
        return m_value.hashCode();
    }

    /**
     * @see org.omg.CORBA.PolicyOperations#policy_type()
     */
    public int policy_type()
    {
        return LIFESPAN_POLICY_ID.value;
    }

    public String toString()
    {
        StringBuffer buf =
            new StringBuffer("LifespanPolicyImpl[LifespanPolicyValue=");

        // Emits the numeric code, for example "LifespanPolicyImpl[LifespanPolicyValue=0]".
        buf.append(m_value.value());

        buf.append("]");

        return buf.toString();
    }

    public LifespanPolicyValue value()
    {
        return m_value;
    }
}
