package com.gallerel.corba.poa;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.ThreadPolicy;
import org.omg.PortableServer.ThreadPolicyValue;

/**
 * This class implements the OMG portable server ThreadPolicy interface.
 * It provides the thread policy used in POA creation.
 */
public class ThreadPolicyImpl
    extends LocalObject
    implements ThreadPolicy
{
    private ThreadPolicyValue m_value;

    /**
     * Constructor. Sets value to ThreadPolicyValue.ORB_CTRL_MODEL
     */
    public ThreadPolicyImpl()
    {
        // With no argument the policy is ORB_CTRL_MODEL.
        this.m_value = ThreadPolicyValue.ORB_CTRL_MODEL;
    }

    /**
     * Constructor with a given ThreadPolicyValue parameter
     * @param value the ThreadPolicyValue of the policy
     */
    public ThreadPolicyImpl(ThreadPolicyValue value)
    {
        this.m_value = value;
    }

    /**
     * From org.omg.CORBA.Policy.copy()
     * @see org.omg.CORBA.Policy#copy()
     */
    public Policy copy()
    {
        // The same instance is returned, which works only because m_value is never reassigned
        // after construction.
        return this;
    }

    /**
     * From org.omg.CORBA.Policy.destroy()
     * @see org.omg.CORBA.Policy#destroy()
     */
    public void destroy() 
    {

    }

    /**
     * From java.lang.Object.equals()
     * @see java.lang.Object#equals(
     *     java.lang.Object obj)
     */
    public boolean equals(java.lang.Object obj)
    {
        if(obj == null)
            return false;
        // Any ThreadPolicy implementation can compare equal, because only the numeric policy
        // values are compared.
        if(!(obj instanceof org.omg.PortableServer.ThreadPolicy))
            return false;
        if(obj == this)
            return true;
        // Equality uses the integer value(), so two different ThreadPolicyValue objects with the
        // same number are equal.
        return this.m_value.value() == ((org.omg.PortableServer.ThreadPolicy)obj).value().value();
    }

    /**
     * From java.lang.Object.hashCode()
     * @see java.lang.Object#hashCode()
     */

    public int hashCode()
    {
        // This hashes the ThreadPolicyValue object, while equals compares its integer. Objects
        // that are equal but hold different value instances may hash differently.
        return m_value.hashCode();
    }

    /**
     * From org.omg.CORBA.Policy.policy_type()
     * @see org.omg.CORBA.Policy#policy_type()
     */
    public int policy_type() 
    {
        return org.omg.PortableServer.THREAD_POLICY_ID.value;
    }

    /**
     * Shows ThreadPolicyImpl class signature and its ThreadPolicyValue.
     * Format : ThreadPolicyImpl[ThreadPolicyValue=<current value>]
     * @return string representation of the policy
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // This prints the integer form of the value, not its name.
        sb.append( "ThreadPolicyImpl[ThreadPolicyValue=" ).append( m_value.value() ).append( "]" );
        return sb.toString();
    }

    /**
     * From ThreadPolicyOperations.value()
     * @see org.omg.PortableServer.ThreadPolicyOperations#value()
     */
    public ThreadPolicyValue value()
    {
        return m_value;
    }
}
