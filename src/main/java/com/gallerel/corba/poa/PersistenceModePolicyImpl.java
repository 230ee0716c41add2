/*
 * Policy object holding one persistence mode value and reporting type 1230266192. Its value is
 * fixed at construction, which lets the factory share one instance per value.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_PortableServer.PersistenceModePolicy;
import com.gallerel.corba.IT_PortableServer.PersistenceModePolicyValue;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;

public class PersistenceModePolicyImpl
    extends LocalObject
    implements PersistenceModePolicy
{
    private PersistenceModePolicyValue m_value;

    public PersistenceModePolicyImpl()
    {
        // Same value the factory uses as its persistence mode default.
        m_value = PersistenceModePolicyValue.INDIRECT_PERSISTENCE;
    }

    public PersistenceModePolicyImpl(PersistenceModePolicyValue v)
    {
        m_value = v;
    }

    public Policy copy()
    {
        // Returning this is enough because m_value is set only in a constructor and never changed.
        return this;
    }

    public void destroy()
    {
        //NOP
    }

    public boolean equals(java.lang.Object other)
    {
        boolean rtn = false;

        // Null or a non-PersistenceModePolicy gives false. Otherwise equality is by the enum's
        // integer value, so any implementation of that interface holding the same value compares
        // equal.
        if ( other != null && other instanceof PersistenceModePolicy)
        {
            if (other == this)
            {
                rtn = true;
            }
            else
            {
                rtn = (m_value.value() == ((PersistenceModePolicy) other).value().value());
            }
        }
        return rtn;
    }

    public int hashCode()
    {
        return m_value.hashCode();
    }

    public int policy_type()
    {
        return 1230266192;
    }

    public PersistenceModePolicyValue value()
    {
        return m_value;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("PersistenceModePolicyImpl[");
        sb.append("PersistenceModePolicyValue=");
        sb.append(m_value.value());
        sb.append("]");
        return sb.toString();
    }
}
