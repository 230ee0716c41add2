/*
 * Holds message templates for transaction and XA resource events as string constants, each marking
 * the values to insert as <%0>, <%1> or <%2>.
 */
package com.gallerel.transaction.common;

public class JTAEventMessages
{
    /**
     * Private so that no instance is made; the class only carries constants.
     */
    private JTAEventMessages ()
    {
	super();
    }

    public static final String BEGIN_TRAN_MSG = "Begun new transaction <%0>";
    public static final String COMMIT_TRAN_MSG = "Committed transaction <%0>";
    public static final String ROLLBACK_TRAN_MSG = "Rolledback transaction <%0>";
    public static final String SUSPEND_TRAN_MSG = "Suspended transaction <%0>";
    public static final String RESUME_TRAN_MSG = "Resumed transaction <%0>";
    /**
     * Uses three slots: the resource, the transaction and the branch count after enlisting. %2 is
     * the highest slot in any template here, so three values fill any of them.
     */
    public static final String ENLIST_RESOURCE_MSG = "Enlisted Resource <%0> into transaction <%1> with <%2> branches";
    public static final String DELIST_RESOURCE_MSG = "Delisted Resource <%0> from transaction <%1>, now with <%2> branches";
    public static final String XA_PREPARE_MSG = "Prepare Resource <%0> for xid <%1>";
    public static final String XA_COMMIT_MSG = "Commit Resource <%0> for xid <%1>";
    public static final String XA_COMMIT_ONE_PHASE_MSG = "Commit One Phase on Resource <%0> for xid <%1>";
    public static final String XA_ROLLBACK_MSG = "Rollback Resource <%0> for xid <%1>";
    /**
     * The third slot holds the resource's vote for the given xid.
     */
    public static final String XA_VOTE_MSG = "Resource <%0> for xid <%1> votes <%2>";
    public static final String XA_FORGET_MSG = "Resource <%0> forget for xid <%1>";
    public static final String REGISTER_SYNCH_MSG = "Registered Synchronization with transaction <%0>";
    /**
     * These three report heuristic outcomes per transaction; the XA_HEURISTIC templates below
     * report the same cases, plus hazard, per xid.
     */
    public static final String HEURISTIC_COMMIT_MSG = "HeuristicCommitException raised for transaction <%0>";
    public static final String HEURISTIC_ROLLEDBACK_MSG = "HeuristicRolledbackException raised for transaction <%0>";
    public static final String HEURISTIC_MIXED_MSG = "HeuristicMixedException raised for transaction <%0>";
    public static final String XA_HEURISTIC_COMMIT_MSG = "XA HeuristicCommit Exception raised for xid <%0>";
    public static final String XA_HEURISTIC_ROLLBACK_MSG = "XA HeuristicRollback Exception raised for xid <%0>";
    public static final String XA_HEURISTIC_MIXED_MSG = "XA HeuristicMixed Exception raised for xid <%0>";
    public static final String XA_HEURISTIC_HAZARD_MSG = "XA HeuristicHazard Exception raised for xid <%0>";
    public static final String INVALID_TRAN_MSG = "InvalidTransactionException raised for transaction <%0>";
    public static final String NOT_SUPPORTED_MSG = "NotSupportedException raised for transaction <%0>";
    public static final String ROLLBACK_MSG = "RollbackException raised for transaction <%0>";
    public static final String TRAN_REQUIRED_MSG = "TransactionRequiredException raised for transaction <%0>";
    public static final String TRAN_ROLLEDBACK_MSG = "TransactionRolledbackException raised for transaction <%0>";
    /**
     * Unlike the other XA templates, the exception comes first in slot %0 and the xid second.
     */
    public static final String XA_EXCEPTION_MSG = "XA Exception <%0> raised for xid <%1>";
    /**
     * Slot %0 is the CORBA exception and %1 the transaction id.
     */
    public static final String CORBA_EXCEPTION_MSG = "CORBA Exception <%0> raised for transaction with id <%1>";
}
