/*
 * A local policy object that carries a servant retention value, with RETAIN used when none is
 * given. Equality is by that value, and copy returns the same instance.
 */
package com.gallerel.corba.poa;

import org.omg.PortableServer.ServantRetentionPolicy;
import org.omg.PortableServer.ServantRetentionPolicyValue;

public class ServantRetentionPolicyImpl
extends org.omg.CORBA.LocalObject
implements ServantRetentionPolicy
{
    private ServantRetentionPolicyValue m_value;


    public ServantRetentionPolicyImpl()
    {
        m_value = ServantRetentionPolicyValue.RETAIN;
    }


    public ServantRetentionPolicyImpl(ServantRetentionPolicyValue value)
    {
        m_value = value;
    }


    public org.omg.CORBA.Policy copy()
    {
        // m_value is set only in the constructors, so handing out the same instance acts as a
        // copy.
        return this;
    }


    public void destroy()
    {
        // no op
    }


    /**
     * Compares the integer values, so any ServantRetentionPolicy implementation holding the same
     * value is equal to this one.
     */
    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;

        if( !(obj instanceof ServantRetentionPolicy) )
            return false;

        if( obj == this )
            return true;

        ServantRetentionPolicy sr = (ServantRetentionPolicy)obj;
        return m_value.value() == sr.value().value();
    }


    public int hashCode()
    {
        return m_value.hashCode();
    }


    public int policy_type()
    {
        return org.omg.PortableServer.SERVANT_RETENTION_POLICY_ID.value;
    }


    public String toString()
    {
        return "ServantRetentionPolicyImpl[ServantRetentionPolicyValue=" + m_value.value() + "]";
    }


    public ServantRetentionPolicyValue value()
    {
        return m_value;
    }

}
