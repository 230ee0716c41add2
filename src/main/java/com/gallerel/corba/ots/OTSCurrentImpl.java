/*
 * Implements the CosTransactions Current operations by forwarding each one to the TSCallback held
 * in the per-ORB state, together with the ThreadContext this instance was built with. The ORB-wide
 * instance created in init_complete has no thread context. interceptor_transaction_current
 * produces further instances that are bound to an interceptor's context. The only state kept here
 * is the timeout that begin passes on when it creates a transaction.
 */
package com.gallerel.corba.ots;

import com.gallerel.corba.IT_Binding.ThreadContext;

import org.omg.CORBA.LocalObject;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.InvalidControl;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;

class OTSCurrentImpl
extends LocalObject
implements com.gallerel.corba.IT_CosTransactions.Current
{
    private OTSPerORBState m_per_orb_state = null;
    /**
     * Starts at the configured default_transaction_timeout; set_timeout changes it for this
     * instance only.
     */
    private int              m_transaction_timeout;
    private ThreadContext    m_thread_context;

    /**
     * Constructor with the ORB's per-ORB state
     * @param per_orb_state the per-ORB state maintained by the OTS plugin
     */
    public OTSCurrentImpl(OTSPerORBState per_orb_state)
    {
        m_per_orb_state = per_orb_state;
        m_transaction_timeout
            = m_per_orb_state.config().default_transaction_timeout();
        // A null context marks the ORB-wide Current, and every forwarded operation passes that
        // null to the callback.
        m_thread_context = null;
    }

    /**
     * Constructor with per-ORB state and interceptor ThreadContext.
     * @param per_orb_state the per-ORB state maintained by the OTS plugin
     * @param thread_context the current interceptor's ThreadContext
     */
    public OTSCurrentImpl(OTSPerORBState per_orb_state,
                          ThreadContext thread_context)
    {
        m_per_orb_state = per_orb_state;
        m_transaction_timeout
            = m_per_orb_state.config().default_transaction_timeout();
        m_thread_context = thread_context;
    }

    //
    // COS TRANSACTIONS CURRENT INTERFACE:
    // (plus interceptor_transaction_current)
    //
    public void begin ()
        throws SubtransactionsUnavailable
    {
        // Reads the timeout at the time of the call, so set_timeout affects only transactions
        // begun after it.
        m_per_orb_state.ts_callback().create_transaction(
             m_thread_context, m_transaction_timeout);
    }

    public void commit (boolean report_heuristics)
        throws NoTransaction, HeuristicMixed, HeuristicHazard
    {
        m_per_orb_state.ts_callback().commit_transaction(
            m_thread_context, report_heuristics);
    }

    public void commit_on_completion_of_next_call()
        throws NoTransaction
    {
        m_per_orb_state.ts_callback().commit_on_completion_of_next_call(
            m_thread_context);
    }

    public Control get_control ()
    {
        return m_per_orb_state.ts_callback().get_control(m_thread_context);
    }

    public Status get_status ()
    {
        return m_per_orb_state.ts_callback().get_transaction_status(
            m_thread_context);
    }

    public synchronized int get_timeout ()
    {
        return m_transaction_timeout;
    }

    public String get_transaction_name()
    {
        return m_per_orb_state.ts_callback().get_transaction_name(
            m_thread_context);
    }

    public org.omg.CosTransactions.Current interceptor_transaction_current(ThreadContext thread_context)
    {
        // The new instance does not take over this instance's timeout. For example, after
        // set_timeout(60) here, the returned Current still reports 300 under the default
        // configuration.
        return new OTSCurrentImpl(m_per_orb_state, thread_context);
    }

    public void resume (Control which)
        throws InvalidControl
    {
        m_per_orb_state.ts_callback().resume_transaction(
            m_thread_context, which);
    }

    public void rollback ()
        throws NoTransaction
    {
        m_per_orb_state.ts_callback().rollback_transaction(
            m_thread_context);
    }

    public void rollback_only ()
        throws NoTransaction
    {
        m_per_orb_state.ts_callback().rollback_only(
            m_thread_context);
    }

    /**
     * Get and set synchronize on this instance so that a timeout written by one thread is visible
     * to another thread that calls get_timeout.
     */
    public synchronized void set_timeout (int seconds)
    {
        m_transaction_timeout = seconds;
    }

    public Control suspend ()
    {
        return m_per_orb_state.ts_callback().suspend_transaction(
            m_thread_context);
    }

    public String toString()
    {
        return "[OTSCurrentImpl]";
    }
}
