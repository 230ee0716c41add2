/*
 * Holder of a relative roundtrip expiry for the Messaging RelativeRoundtripTimeoutPolicy. Equality
 * covers any implementation of the interface with the same expiry, and the hash comes from the
 * same value. This lets the factory's table match an existing instance for an equal expiry.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Policy.ClientPolicyBase;

import org.omg.CORBA.Policy;
import org.omg.Messaging.RelativeRoundtripTimeoutPolicy;

/**
 * This class implements the RelativeRoundtripTimeoutPolicy.
 */
class RelativeRoundtripTimeoutPolicyImpl extends org.omg.CORBA.LocalObject
		implements RelativeRoundtripTimeoutPolicy, ClientPolicyBase {
	/**
	 * Starts with a zero expiry; the factory fills it with set before each lookup.
	 */
	RelativeRoundtripTimeoutPolicyImpl() {
	}

	RelativeRoundtripTimeoutPolicyImpl(long expiry) {
		m_relative_expiry = expiry;
	}

	RelativeRoundtripTimeoutPolicyImpl(Object policy) {
		set(((RelativeRoundtripTimeoutPolicy) policy).relative_expiry());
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

	public boolean equals(Object obj) {
		boolean equals = false;

		if (obj != null && obj instanceof RelativeRoundtripTimeoutPolicy) {
			if (obj == this) {
				equals = true;
			} else {
				equals = (m_relative_expiry == ((RelativeRoundtripTimeoutPolicy) obj)
						.relative_expiry());
			}
		}

		return equals;
	}

	public int hashCode() {
		// Uses the low 32 bits only; expiries that differ by a multiple of 4294967296 collide and
		// are then told apart by equals.
		return (int) m_relative_expiry;
	}

	public int policy_type() {
		// Must match the type code that the factory switches on.
		return org.omg.Messaging.RELATIVE_RT_TIMEOUT_POLICY_TYPE.value;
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
		return new StringBuffer().append("RelativeRoundtripTimeoutPolicyImpl")
				.append("[relative_expiry=").append(m_relative_expiry)
				.append("]").toString();
	}

	private long m_relative_expiry;
}
