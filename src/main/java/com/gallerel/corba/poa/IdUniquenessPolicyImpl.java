/*
 * Wraps a single IdUniquenessPolicyValue as an immutable, local-only CORBA Policy. It defaults to
 * UNIQUE_ID and reports ID_UNIQUENESS_POLICY_ID as its policy type.
 */
package com.gallerel.corba.poa;

import org.omg.CORBA.Policy;
import org.omg.PortableServer.ID_UNIQUENESS_POLICY_ID;
import org.omg.PortableServer.IdUniquenessPolicy;
import org.omg.PortableServer.IdUniquenessPolicyValue;

public class IdUniquenessPolicyImpl extends org.omg.CORBA.LocalObject
    implements org.omg.PortableServer.IdUniquenessPolicy
{
    /**
     * Set only by the constructors, which is why copy() can hand back the same instance.
     */
    private IdUniquenessPolicyValue m_value;

    public IdUniquenessPolicyImpl()
    {
        m_value = IdUniquenessPolicyValue.UNIQUE_ID;
    }

    public IdUniquenessPolicyImpl(IdUniquenessPolicyValue value)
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

    /**
     * Compares the integer codes of the two values rather than the objects, so any
     * IdUniquenessPolicy implementation with the same value().value() counts as equal; null and
     * other types give false.
     */
    public boolean equals(Object obj)
    {
        boolean returnVal = false;

        if (obj != null && obj instanceof IdUniquenessPolicy)
        {
            if (obj == this)
            {
                returnVal = true;
            }
            else
            {
                IdUniquenessPolicy rhs = (IdUniquenessPolicy) obj;
                returnVal =
                    (m_value.value() == rhs.value().value());
            }
        }

        return returnVal;
    }

    public int hashCode()
    {
        // Derived from the value object, not from its int code.
        return m_value.hashCode();
    }

    /**
     * @see org.omg.CORBA.PolicyOperations#policy_type()
     */
    public int policy_type()
    {
        return ID_UNIQUENESS_POLICY_ID.value;
    }

    public String toString()
    {
        StringBuffer buf =
            new StringBuffer("IdUniquenessPolicyImpl[IdUniquenessPolicyValue=");

        // Appends the numeric code, for example
        // "IdUniquenessPolicyImpl[IdUniquenessPolicyValue=0]", not a symbolic name.
        buf.append(m_value.value());

        buf.append("]");

        return buf.toString();
    }

    public IdUniquenessPolicyValue value()
    {
        return m_value;
    }
}
