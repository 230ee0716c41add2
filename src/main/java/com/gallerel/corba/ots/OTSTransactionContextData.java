package com.gallerel.corba.ots;

import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.Terminator;
import org.omg.IOP.ServiceContext;

/**
 *  This class is used to stored persistent per-thread transaction data in the
 *  OTSTransactionContext.
 */
public
class OTSTransactionContextData
{

    /**
     * OTSTransactionContextData constructor
     *
     * @param control
     * @param coord
     * @param term
     * @param service_context
     */
    public OTSTransactionContextData(Control          control,
                                     Coordinator      coord,
                                     Terminator       term,
                                     ServiceContext   service_context)
    {
        // Holds the references of an existing transaction. Timeout starts at 0 and both commit
        // flags start false.
        m_control         = control;
        m_coord           = coord;
        m_term            = term;
        m_service_context = service_context;
        m_timeout         = 0;
        m_commit_in_reply   = false;
        m_commit_on_next_call = false;
    }


    /**
     * Carries only a timeout and a propagated service context. Control, coordinator and terminator
     * stay null, so callers must not assume get_control() or get_coordinator() return a value.
     */
    public OTSTransactionContextData(int            timeout,
                                     ServiceContext service_context,
                                     boolean        commit_in_reply)
    {
        m_control           = null;
        m_coord             = null;
        m_term              = null;
        m_service_context   = service_context;
        m_timeout           = timeout;
        m_commit_in_reply   = commit_in_reply;
        m_commit_on_next_call = false;
    }

    /**
     * Commit in Reply accessor function
     *
     * @return boolean
     */
    public boolean commit_in_reply()
    {
        // Reports the flag given at construction or last set through the modifier. The first
        // constructor always starts it false.
        return m_commit_in_reply;
    }

    /**
     * Commit in Reply modifier function
     *
     * @param commit_in_reply
     */
    public void commit_in_reply(boolean commit_in_reply)
    {
        m_commit_in_reply = commit_in_reply;
    }

    /**
     * Commit on next call accessor function
     *
     * @return boolean
     */
    public boolean commit_on_next_call()
    {
        return m_commit_on_next_call;
    }

    /**
     * Commit on next call modifier function
     *
     * @param commit_on_next_call
     */
    public void commit_on_next_call(boolean commit_on_next_call)
    {
        // Neither constructor sets this true; only this modifier can.
        m_commit_on_next_call = commit_on_next_call;
    }

    /**
     * get_control method returns the control object
     *
     * @return Control
     */
    public Control
    get_control()
    {
        return m_control;
    }

    /**
     * get_coordinator method returns the coordinator object
     *
     * @return CosTransactions.Coordinator
     */
    public Coordinator
    get_coordinator()
    {
        return m_coord;
    }

    /**
     * Get the OTS service context carrying the transaction
     *
     * @return the OTS service context
     */
    public ServiceContext
    get_service_context()
    {
        return m_service_context;
    }

    /**
     * get_terminator method returns the terminator object
     *
     * @return CosTransactions.Terminator
     */
    public Terminator
    get_terminator()
    {
        return m_term;
    }

    /**
     * get_timeout method returns the stored timeout.
     *
     * @return int
     */
    public int
    get_timeout()
    {
        // Zero when the first constructor was used.
        return m_timeout;
    }

    private Control m_control;

    private Coordinator m_coord;

    private Terminator  m_term;

    private ServiceContext m_service_context;

    private int    m_timeout;

    private boolean m_commit_in_reply;

    private boolean m_commit_on_next_call;


}
