/*
 * Turns a request end-time value carried in an Any into a shared RequestEndTimePolicy instance, so
 * that requests with equal end times get one policy object. get_policy extracts the UtcT, loads it
 * into a single reusable probe key and looks that probe up in a FlyweightMap. The map is built
 * with this factory, whose create method builds a new policy from a key's end time. The probe is
 * shared state, so every lookup that uses it holds the table's lock.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_Config.Configuration;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_POLICY;
import org.omg.CORBA.BAD_POLICY_TYPE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.SystemException;
import org.omg.Messaging.REQUEST_END_TIME_POLICY_TYPE;
import org.omg.Messaging.RequestEndTimePolicy;
import org.omg.TimeBase.UtcT;
import org.omg.TimeBase.UtcTHelper;

class RequestEndTimePolicyFactoryImpl
    extends
        LocalObject
    implements
        com.gallerel.corba.IT_Policy.PolicyFactory,
        com.gallerel.common.flyweight.FlyweightFactory
{

    // ---------------------------------------------------------------------
    // FlyweightFactory implementation.
    // ---------------------------------------------------------------------

    public Object create(Object arg)
    {
        // The argument is cast to RequestEndTimePolicy and only its end time is copied. The new
        // entry is therefore a separate object from the probe that get_policy keeps overwriting.
        return new RequestEndTimePolicyImpl(arg);
    }


    // ---------------------------------------------------------------------
    // PolicyFactory implementation.
    // ---------------------------------------------------------------------

    public Policy default_policy(int type, Configuration config, ORB orb)
    {
        return m_default_request_end_time_policy;
    }


    /**
     * Only REQUEST_END_TIME_POLICY_TYPE is accepted; any other type gives PolicyError(BAD_POLICY).
     * A value that fails UtcT extraction with a SystemException gives
     * PolicyError(BAD_POLICY_TYPE).
     */
    public Policy get_policy(int type, Any policy_value) throws PolicyError
    {
        Policy policy = null;

        UtcT    end_time        = null;

        if (type == REQUEST_END_TIME_POLICY_TYPE.value)
        {
            try {
                end_time = UtcTHelper.extract(policy_value);
            } catch (SystemException e) {
                throw new PolicyError(BAD_POLICY_TYPE.value);
            }

            // Setting the shared probe and looking it up must be one step under the table lock;
            // otherwise another thread could change the probe's end time between set and get.
            synchronized(m_policy_table)
            {
                m_policy_key.set(end_time);
                policy = (RequestEndTimePolicyImpl) m_policy_table.get(m_policy_key);
            }
        }
        else
        {
            throw new PolicyError(BAD_POLICY.value);
        }

        return policy;
    }


    public String toString()
    {
        return "RequestEndTimePolicyFactoryImpl";
    }


    // ---------------------------------------------------------------------
    // Private state
    // ---------------------------------------------------------------------

    private FlyweightMap              m_policy_table                    =
                                          new FlyweightMap(this);

    /**
     * Reusable lookup key whose end time is overwritten on every get_policy call; it is matched by
     * the end-time equals and hashCode of RequestEndTimePolicyImpl.
     */
    private RequestEndTimePolicyImpl  m_policy_key                      =
                                          new RequestEndTimePolicyImpl();

    private RequestEndTimePolicy      m_default_request_end_time_policy;

    private boolean                   m_queried_config;

}
