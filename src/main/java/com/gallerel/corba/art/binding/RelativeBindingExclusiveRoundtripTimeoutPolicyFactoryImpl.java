/*
 * Hands out shared RelativeBindingExclusiveRoundtripTimeoutPolicy instances, one for each distinct
 * relative expiry. The expiry comes either from an Any given to get_policy or, for the default,
 * from configuration. Both paths load one reusable key object with the wanted expiry while holding
 * the m_policy_table lock. They then ask that table for the matching instance, and the table calls
 * back into create when it needs a new one. The configured default is looked up on the first call
 * only and then cached.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_CORBA.RelativeBindingExclusiveRoundtripTimeoutPolicy;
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

class RelativeBindingExclusiveRoundtripTimeoutPolicyFactoryImpl extends
		LocalObject implements PolicyFactory, FlyweightFactory {

	/**
	 * Copies the key's expiry into a new policy instead of keeping the key, because m_policy_key
	 * is rewritten on every lookup.
	 */
	public Object create(Object key) {
		return new RelativeBindingExclusiveRoundtripTimeoutPolicyImpl(key);
	}

	public Policy default_policy(int policy_type,
			Configuration config, ORB orb) {
		// m_queried_config limits the configuration read to a single attempt; if the setting is
		// missing or unreadable, the method keeps returning null without asking again.
		if (m_default_relative_binding_exc_roundtrip_timeout_policy == null
				&& !m_queried_config) {
			m_queried_config = true;

			org.omg.CORBA.IntHolder value_holder = new org.omg.CORBA.IntHolder();

			try {
				if (config.get_long(
						"policies:relative_binding_exclusive_roundtrip_timeout",
						value_holder)) {
					// The int is widened to long before scaling so the product cannot overflow
					// int; for example 300000 times 10000 is 3000000000, which is past
					// Integer.MAX_VALUE.
					long expiry = ((long) value_holder.value)
							* CONFIG_TIME_FACTOR;

					// The lock guards m_policy_key, which get_policy also fills and reads.
					synchronized (m_policy_table) {
						m_policy_key.set(expiry);
						m_default_relative_binding_exc_roundtrip_timeout_policy = (RelativeBindingExclusiveRoundtripTimeoutPolicy) m_policy_table
								.get(m_policy_key);
					}
				}
			} catch (TypeMismatch e) { // not a long
			} catch (SystemException e) { // unexpected
			}
		}

		return m_default_relative_binding_exc_roundtrip_timeout_policy;
	}

	public Policy get_policy(int policy_type, Any policy_value)
			throws PolicyError {
		RelativeBindingExclusiveRoundtripTimeoutPolicyImpl policy = null;
		long time = 0;

		switch (policy_type) {
		case 1230266207:
			try {
				// If the Any holds anything other than an unsigned long long, extraction throws
				// and is reported as BAD_POLICY_TYPE; an unexpected policy_type code is reported
				// as BAD_POLICY instead.
				time = policy_value.extract_ulonglong();
			} catch (SystemException exc) {
				throw new PolicyError(BAD_POLICY_TYPE.value);
			}

			synchronized (m_policy_table) {
				m_policy_key.set(time);
				policy = (RelativeBindingExclusiveRoundtripTimeoutPolicyImpl) m_policy_table
						.get(m_policy_key);
			}

			break;

		default:
			throw new PolicyError(BAD_POLICY.value);
		}

		return policy;
	}

	public String toString() {
		return "RelativeBindingExclusiveRoundtripTimeoutPolicyFactoryImpl";
	}

	/**
	 * Multiplier from the configured integer to relative_expiry; a setting of 5 gives 50000.
	 */
	private static final long CONFIG_TIME_FACTOR = 10000;

	private FlyweightMap m_policy_table = new FlyweightMap(this);
	private RelativeBindingExclusiveRoundtripTimeoutPolicyImpl m_policy_key = new RelativeBindingExclusiveRoundtripTimeoutPolicyImpl();
	private RelativeBindingExclusiveRoundtripTimeoutPolicy m_default_relative_binding_exc_roundtrip_timeout_policy;
	private boolean m_queried_config;
}
