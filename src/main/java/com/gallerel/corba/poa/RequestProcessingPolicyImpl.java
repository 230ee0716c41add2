/*
 * Holds a request-processing policy value for POA creation, defaulting to
 * USE_ACTIVE_OBJECT_MAP_ONLY. The value has no setter, so copy returns the same instance and
 * destroy does nothing.
 */
package com.gallerel.corba.poa;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.REQUEST_PROCESSING_POLICY_ID;
import org.omg.PortableServer.RequestProcessingPolicy;
import org.omg.PortableServer.RequestProcessingPolicyValue;

/** Implementation class for RequestProcessingPolicy interface
 **/
public
class RequestProcessingPolicyImpl extends LocalObject
                                  implements RequestProcessingPolicy
{
    public RequestProcessingPolicyImpl()
    {
        m_value = RequestProcessingPolicyValue.USE_ACTIVE_OBJECT_MAP_ONLY;
    }

    public RequestProcessingPolicyImpl(RequestProcessingPolicyValue value)
    {
        m_value = value;
    }

    public Policy copy()
    {
        return this;
    }

    public void destroy() {}

    /**
     * Any RequestProcessingPolicy, not only this class, is equal when its value has the same
     * integer code, while null or other types give false; for example, two instances built with
     * USE_DEFAULT_SERVANT are equal.
     */
    public boolean equals(Object other)
    {
        boolean same = false;
        if (other == null) return false;
        if (other instanceof RequestProcessingPolicy)
        {
            if (other == this) same = true;
            else {
                RequestProcessingPolicy other2
                    = (RequestProcessingPolicy)other;
                same = (m_value.value() == other2.value().value());
            }
        }
        return same;
    }

    public int hashCode()
    {
        // Hashes the value object, so two instances of this class built from the same value object
        // hash alike.
        return m_value.hashCode();
    }

    public int  policy_type()
    {
        return REQUEST_PROCESSING_POLICY_ID.value;
    }

    public String toString()
    {
        return "RequestProcessingPolicyImpl[" +
            "RequestProcessingPolicyValue=" + m_value.value() + "]";
    }

    public RequestProcessingPolicyValue value()
    {
        return m_value;
    }

    private RequestProcessingPolicyValue m_value;
}
