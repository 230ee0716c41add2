package com.gallerel.corba.ots;

import com.gallerel.corba.IT_OTS.ProxyTransaction;

import org.omg.CORBA.LocalObject;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.CoordinatorOperations;
import org.omg.CosTransactions.Inactive;
import org.omg.CosTransactions.NotSubtransaction;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionAwareResource;
import org.omg.CosTransactions.SubtransactionsUnavailable;
import org.omg.CosTransactions.Synchronization;
import org.omg.CosTransactions.SynchronizationUnavailable;
import org.omg.CosTransactions.Terminator;
import org.omg.CosTransactions.Unavailable;

/**
 * Local Control and Coordinator for a transaction imported through a PropagationContext. Every
 * Coordinator operation goes to the propagated coordinator; the terminator is the propagated one,
 * and is Unavailable when the context carries none.
 */
class OTSProxyTransaction
    extends LocalObject
    implements ProxyTransaction
{
    /**
     * The context is kept so get_terminator reads the terminator on each call, while the
     * coordinator is cached once in m_coord.
     */
    private PropagationContext      m_ctx;
    private CoordinatorOperations   m_coord;

    OTSProxyTransaction( final PropagationContext ctx )
    {
        m_ctx   = ctx;
        // Taken once at construction, so later changes to ctx.current.coord are not seen by this
        // proxy.
        m_coord = ctx.current.coord;
    }

    public Coordinator get_coordinator()
    {
        // This object is both the Control and the Coordinator. Callers get the proxy, and every
        // Coordinator call still reaches the propagated coordinator through m_coord.
        return this;
    }

    public Terminator get_terminator()
        throws Unavailable
    {
        // A context with no terminator makes this Control unable to end the transaction, so
        // Unavailable is raised as the Control interface defines.
        if (m_ctx.current.term == null)
        {
            throw new Unavailable();
        }
        return m_ctx.current.term;
    }

    public Status get_status()
    {
        return m_coord.get_status();
    }

    public Status get_parent_status()
    {
        return m_coord.get_parent_status();
    }

    public Status get_top_level_status()
    {
        return m_coord.get_top_level_status();
    }

    public boolean is_same_transaction( Coordinator tc )
    {
        return m_coord.is_same_transaction( tc );
    }

    public boolean is_related_transaction( Coordinator tc )
    {
        return m_coord.is_related_transaction( tc );
    }

    public boolean is_ancestor_transaction( Coordinator tc )
    {
        return m_coord.is_ancestor_transaction( tc );
    }

    public boolean is_descendant_transaction( Coordinator tc )
    {
        return m_coord.is_descendant_transaction( tc );
    }

    public boolean is_top_level_transaction()
    {
        return m_coord.is_top_level_transaction();
    }

    public int hash_transaction()
    {
        return m_coord.hash_transaction();
    }

    public int hash_top_level_tran()
    {
        return m_coord.hash_top_level_tran();
    }

    public RecoveryCoordinator register_resource( Resource r )
        throws Inactive
    {
        return m_coord.register_resource( r );
    }

    public void register_synchronization( Synchronization sync )
        throws Inactive, SynchronizationUnavailable
    {
        m_coord.register_synchronization( sync );
    }

    public void register_subtran_aware( SubtransactionAwareResource r )
        throws Inactive, NotSubtransaction
    {
        m_coord.register_subtran_aware( r );
    }

    public void rollback_only()
        throws Inactive
    {
        m_coord.rollback_only();
    }

    public String get_transaction_name()
    {
        return m_coord.get_transaction_name();
    }

    public Control create_subtransaction()
        throws SubtransactionsUnavailable, Inactive
    {
        // The subtransaction comes from the propagated coordinator, so the returned Control is
        // that coordinator's, not another proxy.
        return m_coord.create_subtransaction();
    }

    public PropagationContext get_txcontext()
        throws Unavailable
    {
        // The context comes from the propagated coordinator, not from m_ctx, so it reflects the
        // coordinator's current view.
        return m_coord.get_txcontext();
    }

    public String toString()
    {
        return "[OTSProxyTransaction]";
    }
}
