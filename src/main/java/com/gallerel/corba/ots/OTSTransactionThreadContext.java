package com.gallerel.corba.ots;

import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.art.binding.ThreadContextData;

import org.omg.CORBA.ORB;

//
//  OTSTransactionThreadContext
//
//  This class contains the OTS per thread state.
//
public
class OTSTransactionThreadContext {

    public
    OTSTransactionThreadContext(ORB orb) {
        m_orb = orb;
    }

    /**
     * clear_context method
     */
    public void
    clear_context() {
        clear_context(null);
    }

    /**
     * clear_context method
     *
     * @param thread_context
     */
    public void
    clear_context(ThreadContext thread_context) {
        if (thread_context == null) {
            // A null thread context means the ORB is used as the key, so the ORB-keyed slot is
            // cleared instead of a thread-specific one.
            sm_thread_context.set(m_orb, null);
        }
        else {
            sm_thread_context.set(thread_context, null);
        }
    }

    /**
     * get_context method
     *
     * @return OTSTransactionContextData
     */
    public OTSTransactionContextData
    get_context() {
        return get_context(null);
    }

    /**
     * get_context method
     *
     * @param  thread_context relative to which thread to get context for.
     * @return the OTS transaction context.
     */
    public OTSTransactionContextData
    get_context(ThreadContext thread_context) {
        OTSTransactionContextData data;

        if (thread_context == null) {
            // The cast relies on only OTSTransactionContextData being stored under these keys by
            // this class.
            data = (OTSTransactionContextData)
                sm_thread_context.get(m_orb);
        }
        else {
            data = (OTSTransactionContextData)
                sm_thread_context.get(thread_context);
        }
        // Null when nothing was set or the slot was cleared.
        return data;
    }

    /**
     * set_context method
     *
     * @param data
     */
    public void
    set_context(OTSTransactionContextData data) {
        set_context(data, null);
    }

    /**
     * set_context method
     *
     * @param data
     * @param thread_context
     */
    public void
    set_context(OTSTransactionContextData data, ThreadContext thread_context) {
        if (thread_context == null) {
            // Must use the same key choice as get_context, or a stored value is never found again.
            sm_thread_context.set(m_orb, data);
        }
        else {
            sm_thread_context.set(thread_context, data);
        }
    }


    public boolean
    transaction_exists() {
        return transaction_exists(null);
    }

    /**
     * Indicates whether the current thread has a transaction associated with
     * it.
     *
     * @param thread_context Thread to check
     * @return True if the thread is associated with a transaction and false
     * otherwise.
     */
    public boolean
    transaction_exists(ThreadContext thread_context)
    {
        boolean result;
        if (thread_context == null) {
            // A transaction is taken to exist whenever any context data is stored, even data built
            // with null control.
            result = get_context() != null;
        }
        else {
            result = get_context(thread_context) != null;
        }
        return result;
    }

    /**
     * The store is static, so every instance shares it; entries are told apart only by the ORB or
     * ThreadContext key.
     */
    private static ThreadContextData sm_thread_context = new ThreadContextData();

    private ORB m_orb;

}
