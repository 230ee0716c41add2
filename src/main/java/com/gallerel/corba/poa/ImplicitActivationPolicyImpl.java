/*
 * Wraps a single ImplicitActivationPolicyValue as an immutable, local-only CORBA Policy. It
 * defaults to NO_IMPLICIT_ACTIVATION and reports IMPLICIT_ACTIVATION_POLICY_ID as its policy type.
 */
package com.gallerel.corba.poa;

import org.omg.CORBA.Policy;
import org.omg.PortableServer.IMPLICIT_ACTIVATION_POLICY_ID;
import org.omg.PortableServer.ImplicitActivationPolicy;
import org.omg.PortableServer.ImplicitActivationPolicyValue;

public class ImplicitActivationPolicyImpl extends org.omg.CORBA.LocalObject
    implements org.omg.PortableServer.ImplicitActivationPolicy
{
    /**
     * Set only by the constructors, which is why copy() can return this instance.
     */
    private ImplicitActivationPolicyValue m_value;

    public ImplicitActivationPolicyImpl()
    {
        m_value = ImplicitActivationPolicyValue.NO_IMPLICIT_ACTIVATION;
    }

    public ImplicitActivationPolicyImpl(ImplicitActivationPolicyValue value)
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

        // Equality uses the int codes, so a different ImplicitActivationPolicy implementation with
        // the same code is equal. Null and unrelated types fall through to false.
        if (obj != null && obj instanceof ImplicitActivationPolicy)
        {
            if (obj == this)
            {
                returnVal = true;
            }
            else
            {
                ImplicitActivationPolicy rhs = (ImplicitActivationPolicy) obj;
                returnVal =
                    (m_value.value() == rhs.value().value());
            }
        }

        return returnVal;
    }

    public int hashCode()
    {
        // Hashes the value object itself instead of its int code.
        return m_value.hashCode();
    }

    /**
     * @see org.omg.CORBA.PolicyOperations#policy_type()
     */
    public int policy_type()
    {
        // Identifies this policy kind when a POA scans the policy list it was given.
        return IMPLICIT_ACTIVATION_POLICY_ID.value;
    }

    public String toString()
    {
        StringBuffer buf =
            new StringBuffer(
                "ImplicitActivationPolicyImpl[ImpicitActivationPolicyValue=");

        // Writes the numeric code of the value, not its name, between the brackets.
        buf.append(m_value.value());

        buf.append("]");

        return buf.toString();
    }

    public ImplicitActivationPolicyValue value()
    {
        return m_value;
    }
}
