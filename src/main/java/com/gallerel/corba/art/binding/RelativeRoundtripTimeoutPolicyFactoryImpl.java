/*
 * Hands out shared RelativeRoundtripTimeoutPolicy instances, one for each distinct relative
 * expiry. get_policy pulls the expiry from an Any as an unsigned long long. default_policy reads
 * policies:relative_roundtrip_timeout once, scales it by CONFIG_TIME_FACTOR and caches the result.
 * Both routes set the reusable m_policy_key under the m_policy_table lock and let the table return
 * the matching instance or create it through create.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_Policy.PolicyFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_POLICY;
import org.omg.CORBA.BAD_POLICY_TYPE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.SystemException;
import org.omg.Messaging.RelativeRoundtripTimeoutPolicy;

class RelativeRoundtripTimeoutPolicyFactoryImpl extends LocalObject implements
		PolicyFactory, FlyweightFactory {

	/**
	 * Builds a separate instance from the key's expiry, so later writes to m_policy_key do not
	 * reach cached policies.
	 */
	public Object create(Object key) {
		return new RelativeRoundtripTimeoutPolicyImpl(key);
	}

	public Policy default_policy(int policy_type, Configuration config, ORB orb) {
		if (m_default_relative_roundtrip_timeout_policy == null
				&& !m_queried_config) {
			// The flag is set before the read, so a TypeMismatch or SystemException still counts
			// as the one attempt and the default stays null.
			m_queried_config = true;

			org.omg.CORBA.IntHolder value_holder = new org.omg.CORBA.IntHolder();

			try {
				if (config.get_long("policies:relative_roundtrip_timeout",
						value_holder)) {
					// For example, a setting of 2000 yields an expiry of 20000000.
					long expiry = ((long) value_holder.value)
							* CONFIG_TIME_FACTOR;

					synchronized (m_policy_table) {
						m_policy_key.set(expiry);
						m_default_relative_roundtrip_timeout_policy = (RelativeRoundtripTimeoutPolicy) m_policy_table
								.get(m_policy_key);
					}
				}
			} catch (TypeMismatch e) { // not a long
			} catch (SystemException e) { // unexpected
			}
		}

		return m_default_relative_roundtrip_timeout_policy;
	}

	public Policy get_policy(int policy_type, Any policy_value)
			throws PolicyError {
		RelativeRoundtripTimeoutPolicyImpl policy = null;
		long time = 0;

		switch (policy_type) {
		case org.omg.Messaging.RELATIVE_RT_TIMEOUT_POLICY_TYPE.value:
			try {
				time = policy_value.extract_ulonglong();
			} catch (SystemException exc) {
				// Thrown when the Any does not hold an unsigned long long.
				throw new PolicyError(BAD_POLICY_TYPE.value);
			}

			// The key object is shared with default_policy, so filling it and looking it up must
			// happen under one lock.
			synchronized (m_policy_table) {
				m_policy_key.set(time);
				policy = (RelativeRoundtripTimeoutPolicyImpl) m_policy_table
						.get(m_policy_key);
			}

			break;

		default:
			throw new PolicyError(BAD_POLICY.value);
		}

		return policy;
	}

	public String toString() {
		return "RelativeRoundtripTimeoutPolicyFactoryImpl";
	}

	private FlyweightMap m_policy_table = new FlyweightMap(this);
	private RelativeRoundtripTimeoutPolicyImpl m_policy_key = new RelativeRoundtripTimeoutPolicyImpl();
	private RelativeRoundtripTimeoutPolicy m_default_relative_roundtrip_timeout_policy;
	private boolean m_queried_config;
	private static final long CONFIG_TIME_FACTOR = 10000;
}
