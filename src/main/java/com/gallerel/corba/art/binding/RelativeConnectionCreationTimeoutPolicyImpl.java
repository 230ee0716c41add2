/*
 * Value object for the connection creation timeout that holds one long relative_expiry. Equality
 * and hashing use only that value, which lets the factory's table treat two instances with the
 * same expiry as one. set exists so the factory can reuse a single key instance for its lookups.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_CORBA.RelativeConnectionCreationTimeoutPolicy;
import com.gallerel.corba.IT_Policy.ClientPolicyBase;

import org.omg.CORBA.Policy;

/**
 * This class implements the RelativeConnectionCreationTimeoutPolicy.
 */
class RelativeConnectionCreationTimeoutPolicyImpl extends
		org.omg.CORBA.LocalObject implements
		RelativeConnectionCreationTimeoutPolicy, ClientPolicyBase {
	RelativeConnectionCreationTimeoutPolicyImpl() {
	}

	RelativeConnectionCreationTimeoutPolicyImpl(long expiry) {
		m_relative_expiry = expiry;
	}

	/**
	 * Copying constructor used by the factory's create; the argument must implement
	 * RelativeConnectionCreationTimeoutPolicy or the cast throws.
	 */
	RelativeConnectionCreationTimeoutPolicyImpl(Object policy) {
		set(((RelativeConnectionCreationTimeoutPolicy) policy)
				.relative_expiry());
	}

	/**
	 * Fixed answers: this policy is compatible with client binding and needs no client binding
	 * support.
	 */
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

		// Any implementation of the interface with the same expiry counts as equal, with identity
		// checked first.
		if (obj != null && obj instanceof RelativeConnectionCreationTimeoutPolicy) {
			if (obj == this) {
				equals = true;
			} else {
				equals = (m_relative_expiry == ((RelativeConnectionCreationTimeoutPolicy) obj)
						.relative_expiry());
			}
		}

		return equals;
	}

	public int hashCode() {
		// Truncates to the low 32 bits; equal expiries always give equal hashes.
		return (int) m_relative_expiry;
	}

	public int policy_type() {
		return 1230266210;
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
		return new StringBuffer().append(
				"RelativeConnectionCreationTimeoutPolicyImpl[relative_expiry=")
				.append(m_relative_expiry).append("]").toString();
	}

	private long m_relative_expiry;
}
