/*
 * Wraps one UtcT end time for the Messaging ReplyEndTimePolicy. Equality with any
 * ReplyEndTimePolicy goes through UTCUtility.compare_times, and hashCode combines the UtcT fields,
 * so the factory's table can find an existing instance for an equal time. The no-argument form
 * serves only as a lookup key and needs set before it is hashed or printed.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_Policy.ClientPolicyBase;

import org.omg.CORBA.Policy;
import org.omg.Messaging.ReplyEndTimePolicy;
import org.omg.TimeBase.UtcT;

/**
 * This class implements the ReplyEndTimePolicy.
 */
class ReplyEndTimePolicyImpl extends org.omg.CORBA.LocalObject implements
		ReplyEndTimePolicy, ClientPolicyBase {
	ReplyEndTimePolicyImpl() {
	}

	/**
	 * Shares the other policy's UtcT object rather than copying its fields.
	 */
	ReplyEndTimePolicyImpl(Object policy) {
		set(((ReplyEndTimePolicy) policy).end_time());
	}

	ReplyEndTimePolicyImpl(UtcT new_time) {
		m_end_time = new_time;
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

	public UtcT end_time() {
		return m_end_time;
	}

	public boolean equals(Object obj) {
		boolean equals = false;

		if (obj != null && obj instanceof ReplyEndTimePolicy) {
			if (obj == this) {
				equals = true;
			} else {
				UtcT other_end_time = ((ReplyEndTimePolicy) obj).end_time();
				// A result of 0 from compare_times counts as equal.
				equals = UTCUtility.compare_times(m_end_time, other_end_time) == 0;
			}
		}

		return equals;
	}

	public int hashCode() {
		// Each field read dereferences m_end_time, so a key built with no argument and never set
		// throws NullPointerException here.
		return (int) m_end_time.time + m_end_time.inacclo + m_end_time.inacclo
				+ m_end_time.tdf;
	}

	public int policy_type() {
		return org.omg.Messaging.REPLY_END_TIME_POLICY_TYPE.value;
	}

	public boolean requires_client_binding_support() {
		return false;
	}

	protected void set(UtcT value) {
		m_end_time = value;
	}

	/**
	 * Prints every UtcT field, including inacchi.
	 */
	public String toString() {
		return new StringBuffer().append("ReplyEndTimePolicyImpl[time=")
				.append(m_end_time.time).append(",inacclo=").append(
						m_end_time.inacclo).append(",inacchi=").append(
						m_end_time.inacchi).append(",tdf=").append(
						m_end_time.tdf).append("]").toString();
	}

	private UtcT m_end_time;
}
