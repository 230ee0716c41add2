/*
 * Produces shared ReplyEndTimePolicy instances keyed by an absolute UtcT end time taken from an
 * Any. get_policy extracts the UtcT and loads it into the reusable m_policy_key under the
 * m_policy_table lock. It then returns the table's matching instance, built through create when
 * new. default_policy does not read configuration.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Policy.PolicyFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_POLICY;
import org.omg.CORBA.BAD_POLICY_TYPE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.SystemException;
import org.omg.Messaging.ReplyEndTimePolicy;
import org.omg.TimeBase.UtcT;
import org.omg.TimeBase.UtcTHelper;

class ReplyEndTimePolicyFactoryImpl extends LocalObject implements
		PolicyFactory, FlyweightFactory {

	/**
	 * Builds the instance from the key's end_time reference, so later set calls on the key do not
	 * alter it.
	 */
	public Object create(Object key) {
		return new ReplyEndTimePolicyImpl(key);
	}

	public Policy default_policy(int policy_type, Configuration config, ORB orb) {
		return m_default_reply_end_time_policy;
	}

	public Policy get_policy(int policy_type, Any policy_value)
			throws PolicyError {
		ReplyEndTimePolicyImpl policy = null;
		UtcT end_time = null;

		switch (policy_type) {
		case org.omg.Messaging.REPLY_END_TIME_POLICY_TYPE.value:
			try {
				// UtcTHelper.extract throws a SystemException when the Any holds some other type,
				// which is reported as BAD_POLICY_TYPE; unknown type codes give BAD_POLICY.
				end_time = UtcTHelper.extract(policy_value);
			} catch (SystemException exc) {
				throw new PolicyError(BAD_POLICY_TYPE.value);
			}

			synchronized (m_policy_table) {
				// Matching in the table uses ReplyEndTimePolicyImpl.equals, which compares the
				// times through UTCUtility.
				m_policy_key.set(end_time);
				policy = (ReplyEndTimePolicyImpl) m_policy_table
						.get(m_policy_key);
			}

			break;

		default:
			throw new PolicyError(BAD_POLICY.value);
		}

		return policy;
	}

	public String toString() {
		return "ReplyEndTimePolicyFactoryImpl";
	}

	private FlyweightMap m_policy_table = new FlyweightMap(this);
	private ReplyEndTimePolicyImpl m_policy_key = new ReplyEndTimePolicyImpl();
	private ReplyEndTimePolicy m_default_reply_end_time_policy;
	private boolean m_queried_config;
}
