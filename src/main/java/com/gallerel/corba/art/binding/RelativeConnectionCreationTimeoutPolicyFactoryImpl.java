/*
 * Supplies shared RelativeConnectionCreationTimeoutPolicy instances keyed by relative expiry.
 * get_policy takes the expiry from an unsigned long long in an Any. default_policy reads it from
 * configuration and falls back to DEFAULT_EXPIRY, so this default is never left unset. Every
 * lookup writes the single m_policy_key under the m_policy_table lock and fetches the table's
 * instance, which is built through create when absent.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_CORBA.RelativeConnectionCreationTimeoutPolicy;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_Policy.PolicyFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_POLICY;
import org.omg.CORBA.BAD_POLICY_TYPE;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.SystemException;

class RelativeConnectionCreationTimeoutPolicyFactoryImpl extends LocalObject
		implements PolicyFactory, FlyweightFactory {

	public Object create(Object key) {
		return new RelativeConnectionCreationTimeoutPolicyImpl(key);
	}

	public Policy default_policy(int policy_type, Configuration config, ORB orb) {
		// There is no query flag here; the null check alone caches the default after the first
		// call.
		if (m_default_policy == null) {
			// Stays at DEFAULT_EXPIRY when the setting is absent or not an integer, or when the
			// read throws a SystemException.
			long expiry = DEFAULT_EXPIRY;

			IntHolder value_holder = new IntHolder();

			try {
				if (config.get_long("policies:relative_connection_creation_timeout",
								value_holder)) {
					// For example, a setting of 8000 gives 80000000, which equals DEFAULT_EXPIRY.
					expiry = ((long) value_holder.value) * CONFIG_TIME_FACTOR;
				}
			} catch (TypeMismatch e) { // not a long
			} catch (SystemException e) { // unexpected
			}

			// The lock is needed because get_policy rewrites the same key object.
			synchronized (m_policy_table) {
				m_policy_key.set(expiry);
				m_default_policy = (RelativeConnectionCreationTimeoutPolicy) m_policy_table
						.get(m_policy_key);
			}
		}

		return m_default_policy;
	}

	public Policy get_policy(int policy_type, Any policy_value)
			throws PolicyError {
		RelativeConnectionCreationTimeoutPolicyImpl policy = null;
		long time = 0;

		switch (policy_type) {
		case 1230266210:
			try {
				// Wrong Any contents surface as BAD_POLICY_TYPE; an unknown type code falls
				// through to BAD_POLICY below.
				time = policy_value.extract_ulonglong();
			} catch (SystemException exc) {
				throw new PolicyError(BAD_POLICY_TYPE.value);
			}

			synchronized (m_policy_table) {
				m_policy_key.set(time);
				policy = (RelativeConnectionCreationTimeoutPolicyImpl) m_policy_table
						.get(m_policy_key);
			}

			break;

		default:
			throw new PolicyError(BAD_POLICY.value);
		}

		return policy;
	}

	public String toString() {
		return "RelativeConnectionCreationTimeoutPolicyFactoryImpl";
	}

	private FlyweightMap m_policy_table = new FlyweightMap(this);
	private RelativeConnectionCreationTimeoutPolicyImpl m_policy_key = new RelativeConnectionCreationTimeoutPolicyImpl();

	private static final long CONFIG_TIME_FACTOR = 10000;
	/**
	 * Evaluates to 80000000, the same as configuring 8000 and applying CONFIG_TIME_FACTOR.
	 */
	private static final long DEFAULT_EXPIRY = 10000 * 8000;
	private RelativeConnectionCreationTimeoutPolicy m_default_policy;
}
