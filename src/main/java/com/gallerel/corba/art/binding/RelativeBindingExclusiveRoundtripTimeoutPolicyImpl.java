/*
 * Value object for the binding-exclusive roundtrip timeout that holds a single long
 * relative_expiry. The value is fixed at construction, or through set while the object serves as
 * the factory's lookup key. equals and hashCode depend only on that value, so equal expiries
 * resolve to one shared instance in the factory's table.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_CORBA.RelativeBindingExclusiveRoundtripTimeoutPolicy;
import com.gallerel.corba.IT_Policy.ClientPolicyBase;

import org.omg.CORBA.Policy;

/**
 * This class implements the RelativeBindingExclusiveRoundtripTimeoutPolicy.
 */
class RelativeBindingExclusiveRoundtripTimeoutPolicyImpl extends
		org.omg.CORBA.LocalObject implements
		RelativeBindingExclusiveRoundtripTimeoutPolicy, ClientPolicyBase {
	/**
	 * Leaves the expiry at 0; this form serves as the factory's reusable key.
	 */
	RelativeBindingExclusiveRoundtripTimeoutPolicyImpl() {
	}

	RelativeBindingExclusiveRoundtripTimeoutPolicyImpl(long expiry) {
		m_relative_expiry = expiry;
	}

	/**
	 * Accepts any object implementing the policy interface and copies its expiry; any other type
	 * throws ClassCastException.
	 */
	RelativeBindingExclusiveRoundtripTimeoutPolicyImpl(Object policy) {
		set(((RelativeBindingExclusiveRoundtripTimeoutPolicy) policy)
				.relative_expiry());
	}

	public boolean client_binding_compatible() {
		return true;
	}

	public Policy copy() {
		// policies are immutable so we can return this.
		return this;
	}

	public void destroy() {
	}

	/**
	 * Matches any implementation of the interface, not just this class, by comparing
	 * relative_expiry.
	 */
	public boolean equals(Object obj) {
		boolean equals = false;

		if (obj != null
				&& obj instanceof RelativeBindingExclusiveRoundtripTimeoutPolicy) {
			if (obj == this) {
				equals = true;
			} else {
				equals = (m_relative_expiry == ((RelativeBindingExclusiveRoundtripTimeoutPolicy) obj)
						.relative_expiry());
			}
		}

		return equals;
	}

	public int hashCode() {
		// Keeps only the low 32 bits, so 4294967296 and 0 hash alike; equal expiries still always
		// give equal hashes.
		return (int) m_relative_expiry;
	}

	public int policy_type() {
		// Same code that the factory's get_policy accepts.
		return 1230266207;
	}

	public long relative_expiry() {
		return m_relative_expiry;
	}

	public boolean requires_client_binding_support() {
		return false;
	}

	protected void set(long value) {
		m_relative_expiry = value;
	}

	public String toString() {
		return new StringBuffer()
				.append("RelativeBindingExclusiveRoundtripTimeoutPolicyImpl[relative_expiry=")
				.append(m_relative_expiry).append("]").toString();
	}

	private long m_relative_expiry;
}
