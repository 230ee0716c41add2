/*
 * Keeps the per-invocation state that drives binding and retry loops: deadlines, loop counters,
 * backoff delays and the exception chosen from failed attempts. boot must be called first. It
 * records the effective policies, computes deadlines from the current time and reads the
 * binding-establishment, rebind and retry policies. The continue_ methods are asked before each
 * further attempt; they count, and for iterations and retries they also sleep with growing delays.
 * binding_complete recomputes the deadlines once a binding exists, and clear drops the state so
 * is_clear reports true and the tracker can be booted again.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.time.UTCTimedWait;
import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_CORBA.BindingEstablishmentPolicy;
import com.gallerel.corba.IT_CORBA.BindingEstablishmentPolicyHelper;
import com.gallerel.corba.IT_CORBA.InvocationRetryPolicy;
import com.gallerel.corba.IT_CORBA.InvocationRetryPolicyHelper;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.SystemException;
import org.omg.Messaging.RebindPolicy;
import org.omg.Messaging.RebindPolicyHelper;
import org.omg.TimeBase.UtcT;

/**
 *  Tracks the binding, retry, rebind and forward counts and the timeouts
 *  of a single invocation.
 */
public final class InvocationTracker
{
    // ----------------------------------
    // Public methods

    final ProxyBinding binding()
    {
        return m_binding;
    }

    /**
     * Recomputes the reply deadline first because the request deadline is derived from it. Both
     * start from the incremental end times stored by boot and the current time.
     */
    void binding_complete(ProxyBinding binding, boolean forward)
    {
        m_binding = binding;

        // Recompute the end times, excluding the time spent establishing the binding.

        UtcT current_time = UTCUtility.current_time();

        m_reply_end_time = TimeoutPoliciesUtility.get_binding_exc_reply_end_time(
            m_effective_policies,
            current_time,
            m_binding_inc_reply_end_time);

        m_request_end_time = TimeoutPoliciesUtility.get_binding_exc_request_end_time(
            m_effective_policies,
            current_time,
            m_binding_inc_request_end_time,
            m_reply_end_time);
    }

    final UtcT binding_end_time()
    {
        return m_binding_end_time;
    }

    final BindingEstablishmentPolicy binding_establishment_policy()
    {
        return m_binding_establishment_policy;
    }

    final boolean binding_forwarded()
    {
        return (m_binding_forward_count > 0);
    }

    final void boot(EffectivePolicySet effective_policies,
                    EffectivePolicySet incompatible_policies)
    {
        m_effective_policies   = effective_policies;
        m_incompatible_policies = incompatible_policies;

        // The binding start time anchors every deadline computed here. The binding end time is
        // derived from the request and reply end times, so those are computed first.
        m_binding_start_time = UTCUtility.current_time();

        //
        // GET THE INCREMENTAL REQUEST,REPLY END TIMES
        //

        m_binding_inc_request_end_time =
            TimeoutPoliciesUtility.get_binding_inc_request_end_time(
                m_effective_policies,
                m_binding_start_time);

        m_request_end_time = m_binding_inc_request_end_time;

        m_binding_inc_reply_end_time   =
            TimeoutPoliciesUtility.get_binding_inc_reply_end_time(
                m_effective_policies,
                m_binding_start_time);

        m_reply_end_time   = m_binding_inc_reply_end_time;

        m_binding_end_time =
            TimeoutPoliciesUtility.get_binding_end_time(
                m_effective_policies,
                m_binding_start_time,
                m_request_end_time,
                m_reply_end_time);

        // Starting state for the exception election: a default transient minor code, no pending
        // persistent exception, and unanimity assumed until votes disagree.
        m_preferred_transient_minor_code.value = 1230242048;

        m_preferred_persistent_exception.value = null;

        m_elected_exception_unanimous = true;

        m_binding_establishment_policy = BindingEstablishmentPolicyHelper.narrow(
            m_effective_policies.get_policy(1230266206));

        m_rebind_policy = RebindPolicyHelper.narrow(
            m_effective_policies.get_policy(23));

        m_invocation_retry_policy = InvocationRetryPolicyHelper.narrow(
            m_effective_policies.get_policy(1230266209));

        // Backoff delays start from the policies' initial values and grow in the continue_
        // methods. The iteration count starts at 1, so the first continuing call does not wait.
        m_intra_binding_iteration_delay = m_binding_establishment_policy.value().initial_iteration_delay;

        m_intra_retry_delay = m_invocation_retry_policy.value().initial_retry_delay;

        m_binding_iteration = 1;
    }

    /**
     * Nulls policies, binding and times and zeros the forward, retry and rebind counters. The
     * iteration count, delays and election flags are set again by boot.
     */
    final void clear()
    {
        m_binding = null;

        m_effective_policies   = null;

        m_resolved_policies    = null;

        m_incompatible_policies= null;

        m_binding_forward_count = 0;

        m_retry_count             = 0;

        m_rebind_count            = 0;

        m_invocation_forward_count   = 0;

        m_binding_start_time   = null;

        m_binding_end_time     = null;

        m_request_end_time     = null;

        m_reply_end_time       = null;

        m_binding_inc_request_end_time     = null;

        m_binding_inc_reply_end_time       = null;

        m_elected_exception    = null;
    }

    final boolean continue_bind_forwarding()
    {
        // A max_forwards of -1 means unlimited. With the short-circuit ||, the forward count is
        // then not incremented.
        return (m_binding_establishment_policy.value().max_forwards == -1) ||
                (m_binding_forward_count++ < m_binding_establishment_policy.value().max_forwards);
    }

    final boolean continue_binding_iterations()
    {
        // The non-short-circuit | increments the iteration count even when max_binding_iterations
        // is -1 (unlimited), and the delay check below relies on that count.
        boolean more = (m_binding_establishment_policy.value().max_binding_iterations == -1) |
                         (m_binding_iteration++ < m_binding_establishment_policy.value().max_binding_iterations);

        // With max_binding_iterations 5, the first four calls return true and only the last three
        // of those wait. The delay is scaled by backoff_ratio after each wait, and an interrupted
        // wait is ignored.
        if ( more && (m_binding_iteration > 2) )
        {
            try
            {
                m_timed_wait.relative_wait(m_intra_binding_iteration_delay);
            }
            catch(InterruptedException ex)
            {
                // Nothing to do
            }

            m_intra_binding_iteration_delay =
                (long)(m_intra_binding_iteration_delay * m_binding_establishment_policy.value().backoff_ratio);
        }

        return more;
    }

    final boolean continue_invocation_forwarding()
    {
        // Forwarding starts a new target, so the retry and rebind counts restart for it.
        m_retry_count = 0;

        m_rebind_count = 0;

        return (m_invocation_retry_policy.value().max_forwards == -1) ||
                (m_invocation_forward_count++ < m_invocation_retry_policy.value().max_forwards);
    }

    final boolean continue_rebinding()
    {
        // Each rebind gets a fresh allowance of retries.
        m_retry_count = 0;

        return (m_invocation_retry_policy.value().max_rebinds == -1) ||
                (m_rebind_count++ < m_invocation_retry_policy.value().max_rebinds);
    }

    final boolean continue_retrying()
    {
        boolean more = (m_invocation_retry_policy.value().max_retries == -1) |
                         (m_retry_count++ < m_invocation_retry_policy.value().max_retries);

        // The count starts at 0. The first two calls continue at once, the third waits the initial
        // delay and the fourth waits twice that with ratio 2.0, for example 1000000 and then
        // 2000000.
        if ( more && (m_retry_count > 2) )
        {
            try
            {
                m_timed_wait.relative_wait(m_intra_retry_delay);
            }
            catch(InterruptedException ex)
            {
                // Nothing to do
            }

            m_intra_retry_delay =
                (long)(m_intra_retry_delay * m_invocation_retry_policy.value().backoff_ratio);
        }

        return more;
    }

    final EffectivePolicySet effective_policies()
    {
        return m_effective_policies;
    }

    final SystemException elected_exception()
    {
        // A winner is reported only while every vote so far has agreed.
        return (m_elected_exception_unanimous ? m_elected_exception : null);
    }

    final boolean elected_exception_unanimous()
    {
        return m_elected_exception_unanimous;
    }

    final EffectivePolicySet incompatible_policies()
    {
        return m_incompatible_policies;
    }

    final InvocationRetryPolicy invocation_retry_policy()
    {
       return m_invocation_retry_policy;
    }

    final boolean is_clear()
    {
        return m_effective_policies == null;
    }

    final AnyHolder preferred_persistent_exception()
    {
        return m_preferred_persistent_exception;
    }

    final IntHolder preferred_transient_minor_code()
    {
        return m_preferred_transient_minor_code;
    }

    final void preferred_transient_minor_code(int minor_code)
    {
        m_preferred_transient_minor_code.value = minor_code;
    }

    final RebindPolicy rebind_policy()
    {
        return m_rebind_policy;
    }

    /**
     * Counts a pending preferred persistent exception as a vote, clears the holder and returns
     * whether a vote was pending. The first vote is elected. A later vote with a different class
     * or completion status ends unanimity and discards the winner, and after that no further votes
     * are tallied.
     */
    boolean recount_exception_election_vote()
    {
        boolean preferred = (m_preferred_persistent_exception.value != null);

        if ( preferred && m_elected_exception_unanimous )
        {
            SystemException exception =
                SystemExceptionStreamable.extract(
                    m_preferred_persistent_exception.value);

            if ( m_elected_exception != null )
            { // Already one SysEx voted for.
                // Must match type-information and the completed flag.
                // Can not 'out-vote', thus discard further coasting votes.
                if (  m_elected_exception.getClass() != exception.getClass() ||
                      m_elected_exception.completed  != exception.completed )
                {
                    m_elected_exception_unanimous = false;
                    m_elected_exception = null;
                }
            }
            else
            {
                m_elected_exception = exception;
            }

            m_preferred_persistent_exception.value = null; // Reset for continuing use
        }

        return preferred;
    }

    final UtcT reply_end_time()
    {
        return m_reply_end_time;
    }

    final UtcT request_end_time()
    {
        return m_request_end_time;
    }

    final EffectivePolicySet resolved_policies()
    {
        return m_resolved_policies;
    }

    final void resolved_policies(EffectivePolicySet resolvedPolicySet)
    {
        m_resolved_policies = resolvedPolicySet;
    }

    public String toString()
    {
        return "InvocationTracker";
    }

    // ----------------------------------
    // Attributes

    private ProxyBinding m_binding;

    private EffectivePolicySet m_effective_policies;

    private EffectivePolicySet m_resolved_policies;

    private EffectivePolicySet m_incompatible_policies;

    // Counts

    private short m_binding_iteration;

    /**
     * Current wait before the next binding iteration. It is multiplied by the binding policy's
     * backoff_ratio after each wait.
     */
    private long m_intra_binding_iteration_delay;

    private short m_binding_forward_count;

    private short m_retry_count;

    private long m_intra_retry_delay;

    private short m_rebind_count;

    private short m_invocation_forward_count;

    // Times

    private UtcT m_binding_start_time;

    private UtcT m_binding_end_time;

    private UtcT m_request_end_time;

    private UtcT m_reply_end_time;

    private UtcT m_binding_inc_request_end_time;

    private UtcT m_binding_inc_reply_end_time;

    private SystemException m_elected_exception;

    /**
     * The accessors hand these holders out so callers can write into them.
     * recount_exception_election_vote reads the persistent one back.
     */
    private IntHolder m_preferred_transient_minor_code = new IntHolder();

    private AnyHolder m_preferred_persistent_exception = new AnyHolder();

    private boolean m_elected_exception_unanimous;

    private BindingEstablishmentPolicy m_binding_establishment_policy;

    private RebindPolicy m_rebind_policy;

    private InvocationRetryPolicy m_invocation_retry_policy;

    private UTCTimedWait m_timed_wait = new UTCTimedWait();

    private static final short INFINITE_COUNT = -1;

}
