/*
 * Holds a single relative_expiry for the Messaging RelativeRequestTimeoutPolicy and answers the
 * other policy queries with fixed values. Instances compare and hash purely by expiry, which lets
 * the factory's table hand back one object for each distinct value.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Policy.ClientPolicyBase;

import org.omg.CORBA.Policy;
import org.omg.Messaging.RelativeRequestTimeoutPolicy;

/**
 * This class implements the RelativeRequestTimeoutPolicy.
 */
class RelativeRequestTimeoutPolicyImpl extends org.omg.CORBA.LocalObject
		implements RelativeRequestTimeoutPolicy, ClientPolicyBase {
	RelativeRequestTimeoutPolicyImpl() {
	}

	RelativeRequestTimeoutPolicyImpl(long expiry) {
		m_relative_expiry = expiry;
	}

	/**
	 * Builds a fresh instance from another policy's expiry; the factory's create relies on this so
	 * it never keeps its reusable key.
	 */
	RelativeRequestTimeoutPolicyImpl(Object policy) {
		set(((RelativeRequestTimeoutPolicy) policy).relative_expiry());
	}

	public boolean client_binding_compatible() {
		return true;
	}

	public Policy copy() {
		// policies are immutable so we can return this
		return this;
	}

	public void destroy() {
	}

	public boolean equals(Object obj) {
		boolean equals = false;

		// Compares against any RelativeRequestTimeoutPolicy by expiry, with identity as a fast
		// path.
		if (obj != null && obj instanceof RelativeRequestTimeoutPolicy) {
			if (obj == this) {
				equals = true;
			} else {
				equals = (m_relative_expiry == ((RelativeRequestTimeoutPolicy) obj)
						.relative_expiry());
			}
		}

		return equals;
	}

	public int hashCode() {
		// Uses the low 32 bits of the expiry.
		return (int) m_relative_expiry;
	}

	public int policy_type() {
		return org.omg.Messaging.RELATIVE_REQ_TIMEOUT_POLICY_TYPE.value;
	}

	public long relative_expiry() {
		return m_relative_expiry;
	}

	public boolean requires_client_binding_support() {
		return false;
	}

	/**
	 * Mutator used on the factory's shared key; calling it on an instance already handed out would
	 * change a policy that others hold.
	 */
	protected void set(long value) {
		m_relative_expiry = value;
	}

	public String toString() {
		return new StringBuffer().append(
				"RelativeRequestTimeoutPolicyImpl[relative_expiry=").append(
				m_relative_expiry).append("]").toString();
	}

	private long m_relative_expiry;
}
