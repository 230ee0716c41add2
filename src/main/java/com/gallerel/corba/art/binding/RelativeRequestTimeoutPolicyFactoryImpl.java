/*
 * Maps relative request timeout values to shared RelativeRequestTimeoutPolicy instances from the
 * OMG Messaging module. Values come either from an Any through get_policy or from the
 * policies:relative_request_timeout setting through default_policy. Both set the one reusable key
 * under the table lock and return whatever instance the table holds for that expiry, building it
 * through create when needed. The default is looked up at most once and may stay null.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_Policy.PolicyFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.SystemException;
import org.omg.Messaging.RelativeRequestTimeoutPolicy;

class RelativeRequestTimeoutPolicyFactoryImpl extends LocalObject implements
		PolicyFactory, FlyweightFactory {

	public Object create(Object key) {
		return new RelativeRequestTimeoutPolicyImpl(key);
	}

	public Policy default_policy(int policy_type, Configuration config, ORB orb) {
		// After the first call m_queried_config short-circuits, so later configuration changes are
		// not seen and a missing setting yields null every time.
		if (m_default_relative_request_timeout_policy == null
				&& !m_queried_config) {
			m_queried_config = true;

			org.omg.CORBA.IntHolder value_holder = new org.omg.CORBA.IntHolder();

			try {
				if (config.get_long("policies:relative_request_timeout",
						value_holder)) {
					// The cast happens before the multiply, which keeps the arithmetic in long; a
					// setting of 60000 becomes 600000000.
					long expiry = (long) value_holder.value * CONFIG_TIME_FACTOR;

					synchronized (m_policy_table) {
						m_policy_key.set(expiry);
						m_default_relative_request_timeout_policy = (RelativeRequestTimeoutPolicy) m_policy_table
								.get(m_policy_key);
					}
				}
			} catch (TypeMismatch e) { // not a long
			} catch (SystemException e) { // unexpected
			}
		}

		return m_default_relative_request_timeout_policy;
	}

	public Policy get_policy(int policy_type, Any policy_value)
			throws PolicyError {
		RelativeRequestTimeoutPolicyImpl policy = null;
		long time = 0;

		switch (policy_type) {
		// Only the standard relative request timeout type code is served; any other code is
		// reported as BAD_POLICY.
		case org.omg.Messaging.RELATIVE_REQ_TIMEOUT_POLICY_TYPE.value:

			try {
				// The Java mapping carries an unsigned long long in a signed long, so values above
				// Long.MAX_VALUE arrive negative and are stored that way.
				time = policy_value.extract_ulonglong();
			} catch (SystemException exc) {
				throw new PolicyError(
						org.omg.CORBA.BAD_POLICY_TYPE.value);
			}

			synchronized (m_policy_table) {
				m_policy_key.set(time);
				policy = (RelativeRequestTimeoutPolicyImpl) m_policy_table
						.get(m_policy_key);
			}

			break;

		default:
			throw new PolicyError(org.omg.CORBA.BAD_POLICY.value);
		}

		return policy;
	}

	public String toString() {
		return "RelativeRequestTimeoutPolicyFactoryImpl";
	}

	private FlyweightMap m_policy_table = new FlyweightMap(this);
	private RelativeRequestTimeoutPolicyImpl m_policy_key = new RelativeRequestTimeoutPolicyImpl();
	private RelativeRequestTimeoutPolicy m_default_relative_request_timeout_policy;
	private boolean m_queried_config;
	private static final long CONFIG_TIME_FACTOR = 10000;
}
