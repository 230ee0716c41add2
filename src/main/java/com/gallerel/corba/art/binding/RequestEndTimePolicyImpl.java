/*
 * Holds one UtcT end time as a local RequestEndTimePolicy and defines equality and hashing on that
 * time, so instances can serve both as keys and as values in the factory's flyweight table. The
 * package-level constructors and the protected set method are the only writers of the end time;
 * set lets the factory reuse one instance as a lookup probe. The policy reports itself as
 * compatible with every client binding and asks for no binding support. copy returns the same
 * instance.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.time.UTCUtility;

import org.omg.CORBA.Policy;
import org.omg.Messaging.REQUEST_END_TIME_POLICY_TYPE;
import org.omg.Messaging.RequestEndTimePolicy;
import org.omg.TimeBase.UtcT;

class RequestEndTimePolicyImpl
    extends
        org.omg.CORBA.LocalObject
    implements
        org.omg.Messaging.RequestEndTimePolicy,
        com.gallerel.corba.IT_Policy.ClientPolicyBase
{
    // ---------------------------------------------------------------------
    // RequestEndTimePolicy implementation.
    // ---------------------------------------------------------------------

    public UtcT end_time()
    {
        return m_end_time;
    }

    // ---------------------------------------------------------------------
    // ClientPolicyBase implementation.
    // ---------------------------------------------------------------------

    public boolean client_binding_compatible()
    {
        // Always true: this policy never rules out a client binding.
        return true;
    }

    /**
     * Always false: the policy needs no support from the client binding chain.
     */
    public boolean requires_client_binding_support()
    {
        return false;
    }

    // ---------------------------------------------------------------------
    // Public/protected implementation.
    // ---------------------------------------------------------------------

    RequestEndTimePolicyImpl()
    {
    }


    /**
     * Stores the reference as given, with no copy and no null check; a null end time makes
     * hashCode and toString throw NullPointerException.
     */
    protected void set(UtcT end_time)
    {
        m_end_time = end_time;
    }


    /**
     * Used by the factory's create method; throws ClassCastException if the argument is not a
     * RequestEndTimePolicy.
     */
    RequestEndTimePolicyImpl(Object other)
    {
        set(((RequestEndTimePolicy)other).end_time());
    }


    RequestEndTimePolicyImpl(UtcT end_time)
    {
        m_end_time = end_time;
    }


    /**
     * Returns the same instance rather than a duplicate, so copies share the end time.
     */
    public Policy copy()
    {
        return this;
    }


    public void destroy()
    {
    }


    /**
     * Matches any RequestEndTimePolicy, not only this class, when UTCUtility.compare_times reports
     * the two end times as equal (returns 0). A probe can therefore match a stored entry of
     * another implementing class.
     */
    public boolean equals(Object other)
    {
        boolean result = false;

        if ((other != null) &&
             (other instanceof RequestEndTimePolicy))
        {
            if (other == this)
            {
                result = true;
            }
            else
            {
                UtcT other_end_time = ((RequestEndTimePolicy) other).end_time();
                result = (UTCUtility.compare_times(m_end_time,
                                                   other_end_time) == 0);
            }
        }
        return result;
    }


    /**
     * Sums time (cast to int, keeping its low 32 bits), inacclo twice and tdf; inacchi does not
     * contribute. Example: time=5, inacclo=2, tdf=1 gives 5+2+2+1=10.
     */
    public int hashCode()
    {
        return (int) m_end_time.time +
               m_end_time.inacclo    +
               m_end_time.inacclo    +
               m_end_time.tdf;
    }


    public int policy_type()
    {
        return REQUEST_END_TIME_POLICY_TYPE.value;
    }


    /**
     * Reads m_end_time directly, so it needs an end time to have been set.
     */
    public String toString()
    {
        StringBuffer buffer =
            new StringBuffer ("RequestEndTimePolicyImpl[");
        buffer.append("time=");
        buffer.append(m_end_time.time);
        buffer.append(",");
        buffer.append("inacclo=");
        buffer.append(m_end_time.inacclo);
        buffer.append(",");
        buffer.append("inacchi=");
        buffer.append(m_end_time.inacchi);
        buffer.append(",");
        buffer.append("tdf=");
        buffer.append(m_end_time.tdf);
        buffer.append("]");
        return buffer.toString();
    }


    // ---------------------------------------------------------------------
    // Private state
    // ---------------------------------------------------------------------

    private UtcT m_end_time;

}
