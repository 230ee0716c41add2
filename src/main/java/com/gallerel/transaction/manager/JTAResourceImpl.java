/*
 * Implements a CORBA CosTransactions Resource servant that carries out prepare, commit,
 * commit_one_phase, rollback and forget on a JDBC XAResource. Each operation first finds its
 * branch through get_current_resource. That method decodes the object id of the request being
 * dispatched into an XidImpl, looks up the global transaction id in the per-ORB transaction
 * register and scans that transaction's branches for an equal Xid. Only commit and rollback allow
 * recovery_scenario to rebuild the branch from the Xid's data source when no transaction is
 * registered. The operation then logs and calls the matching XA method, turning XA error codes
 * into CORBA heuristic exceptions, OBJECT_NOT_EXIST, INTERNAL or, for prepare, a vote.
 */
package com.gallerel.transaction.manager;

import com.gallerel.transaction.manager.xa.XidImpl;

import java.sql.SQLException;
import java.util.Iterator;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.XADataSource;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CosTransactions.HeuristicCommit;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.HeuristicRollback;
import org.omg.CosTransactions.NotPrepared;
import org.omg.CosTransactions.ResourcePOA;
import org.omg.CosTransactions.Vote;
import org.omg.PortableServer.Current;
import org.omg.PortableServer.CurrentHelper;
import org.omg.PortableServer.CurrentPackage.NoContext;

/**
 * The servant keeps no Xid of its own, so one instance can answer for many branches. The branch is
 * worked out again on every call from the object id of the current request.
 */
class JTAResourceImpl
    extends ResourcePOA
{
    /**
     * This is the link to the storage area for this particular ORB
     */
    private final JTAManagerPerORBState m_per_orb_state;

    /**
     * This is used to get the context for the current POA
     */
    private Current m_poa_current = null;

    /*
     * public constructor
     */   
    public JTAResourceImpl(JTAManagerPerORBState per_orb_state)
    {
        m_per_orb_state = per_orb_state;

        // Obtain the Current object.
        try
        {
            // POACurrent is resolved once and shared by all calls. get_object_id on it only
            // answers while a request is being dispatched, so get_current_resource must run inside
            // an ORB upcall.
            m_poa_current = CurrentHelper.narrow(
                per_orb_state.orb().resolve_initial_references("POACurrent"));
        }
        catch (InvalidName inv)
        {
            // If the ORB cannot supply POACurrent, no servant can be built; the checked
            // InvalidName is rethrown as the unchecked INTERNAL.
            throw new INTERNAL(inv.toString());
        }
    }

    /**
     * Second phase of two-phase commit. It passes true to get_current_resource so that a branch
     * whose transaction is no longer registered can still be committed after recovery.
     */
    public void commit() throws HeuristicHazard,
                                HeuristicMixed,
                                HeuristicRollback,
                                NotPrepared
    {
        final JTABranch branch = get_current_resource(true);
        if (branch == null)
            throw new OBJECT_NOT_EXIST(
                "Unable to find an XAResource for the Xid");

        final XAResource resource = branch.getXAResource();

        // get the Xid for this object. The Xid values are immutable, so
        //   we do not create a copy.
        final XidImpl xid = (XidImpl)branch.getXid();

        m_per_orb_state.ots_logging2(
            (short) 1,
            208,
            "Commit Resource <%0> for xid <%1>",
            this.toString(),
            xid.toString());

        try
        {
            // false asks the resource manager for a two-phase commit, so the branch is expected to
            // have been prepared already.
            resource.commit(xid, false);
        }
        catch (XAException ex)
        {
            // Only the listed codes become typed CORBA outcomes; every other code is logged in the
            // default case and falls through to the INTERNAL below.
            switch (ex.errorCode)
            {
                // XAER_NOTA means the resource manager does not know this Xid, and it is reported
                // to the coordinator as OBJECT_NOT_EXIST rather than as INTERNAL.
                case XAException.XAER_NOTA:
                    {
                        m_per_orb_state.ots_logging2(
                            (short) 1, 223, "XA Exception <%0> raised for xid <%1>",
                            "XAER_NOTA", xid.toString());

                        throw new OBJECT_NOT_EXIST(
                            new StringBuffer().
                                append("The xid ").
                                append(ex.toString()).
                                append(" does not exist in the Database.").
                                toString());
                    }

                case XAException.XA_HEURHAZ:
                    {
                        m_per_orb_state.ots_logging1(
                            (short) 1, 217,
                            "XA HeuristicHazard Exception raised for xid <%0>",
                            xid.toString());

                        throw new HeuristicHazard();
                    }

                case XAException.XA_HEURRB:
                    {
                        m_per_orb_state.ots_logging1(
                            (short) 1, 215,
                            "XA HeuristicRollback Exception raised for xid <%0>",
                            xid.toString());

                        throw new HeuristicRollback();
                    }

                case XAException.XA_HEURMIX:
                    {
                        m_per_orb_state.ots_logging1(
                            (short) 1, 216,
                            "XA HeuristicMixed Exception raised for xid <%0>",
                            xid.toString());

                        throw new HeuristicMixed();
                    } 

                default:
                    {
                        m_per_orb_state.ots_logging2(
                            (short) 1, 223,
                            "XA Exception <%0> raised for xid <%1>",
                            XAExceptionHelper.toString(ex),
                            xid.toString());
                    }
            }
            // Reached only from the default case, because every other case throws.
            throw new INTERNAL(ex.toString());
        }
    }

    /**
     * Passes false, so there is no recovery lookup. Only HeuristicHazard is declared, so
     * XAER_NOTA, XA_HEURRB and XA_HEURMIX all end up as INTERNAL through the default case.
     */
    public void commit_one_phase() throws HeuristicHazard
    {
        final JTABranch branch = get_current_resource(false);
        if (branch == null)
            throw new OBJECT_NOT_EXIST(
                "Unable to find an XAResource for the Xid");

        final XAResource resource = branch.getXAResource();

        // get the Xid for this object. The Xid values are immutable, so
        //   we do not create a copy.
        final XidImpl xid = (XidImpl)branch.getXid();

        m_per_orb_state.ots_logging2(
            (short) 1,
            209,
            "Commit One Phase on Resource <%0> for xid <%1>",
            this.toString(),
            xid.toString());

        try
        {
            // true asks for a one-phase commit, with no prepare before it.
            resource.commit(xid, true);
        }
        catch (XAException ex)
        {
            switch (ex.errorCode)
            {
                case XAException.XA_HEURHAZ:
                    {
                        m_per_orb_state.ots_logging1(
                            (short) 1, 217,
                            "XA HeuristicHazard Exception raised for xid <%0>",
                            xid.toString());

                        throw new HeuristicHazard();
                    }

                default:
                    {
                        m_per_orb_state.ots_logging2(
                            (short) 1, 223,
                            "XA Exception <%0> raised for xid <%1>",
                            XAExceptionHelper.toString(ex),
                            xid.toString());
                    }
            }
            throw new INTERNAL(ex.toString());
        }
    }

    /**
     * Tells the resource manager to discard its record of a heuristic outcome. There is no
     * recovery lookup, so a transaction missing from the register gives OBJECT_NOT_EXIST.
     */
    public void forget()
    {
        final JTABranch branch = get_current_resource(false);
        if (branch == null)
            throw new OBJECT_NOT_EXIST(
                "Unable to find an XAResource for the Xid");

        final XAResource resource = branch.getXAResource();

        // get the Xid for this object. The Xid values are immutable, so
        //   we do not create a copy.
        final XidImpl xid = (XidImpl)branch.getXid();

        m_per_orb_state.ots_logging2(
            (short) 1,
            212,
            "Resource <%0> forget for xid <%1>",
            this.toString(),
            xid.toString());

        try
        {
            resource.forget(xid);
        }
        catch (XAException ex)
        {
            switch (ex.errorCode)
            {
                case XAException.XAER_NOTA:
                    {
                        m_per_orb_state.ots_logging2(
                            (short) 1, 223, "XA Exception <%0> raised for xid <%1>",
                            "XAER_NOTA", xid.toString());

                        throw new OBJECT_NOT_EXIST(
                            new StringBuffer().
                                append("The xid ").
                                append(ex.toString()).
                                append(" does not exist in the Database.").
                                toString());
                    }

                default:
                    {
                        m_per_orb_state.ots_logging2(
                            (short) 1, 223,
                            "XA Exception <%0> raised for xid <%1>",
                            XAExceptionHelper.toString(ex),
                            xid.toString());
                    }
            }
            throw new INTERNAL(ex.toString());
        }
    }

    /**
     * get the JTABranch for the current interceptor or null if not
     *   found.
     */
    private JTABranch get_current_resource(boolean allow_recovery)
    {
        XAResource resource = null;
        JTABranch branch = null;
        // found tells a real match apart from the last branch the loop happened to visit. Without
        // it, the final branch of a transaction would be returned even when no Xid matched.
        boolean found = false;

        // Example: a request on an object whose id encodes global id G and branch B. The lookup of
        // G finds the transaction, and the loop returns the branch whose Xid equals the whole
        // decoded (G, B) Xid.
        try
        {
            // Get the object id for this CORBA object.
            // get the context for the current POA
            final byte[] oid = m_poa_current.get_object_id();

            // the object id contains the encoded form of the XidImpl for
            //   this request.
            final XidImpl xid = XidImpl.object_id_to_xid(oid);

            // find the transaction associated with this request
            final JTATransactionImpl tx =
                m_per_orb_state.
                    transaction_register().
                        lookup(xid.getGlobalTransactionId());

            // find the XAResource associated with this request
            if (tx != null)
            {
                // The collection is raw, so each element is cast to JTABranch; an element of any
                // other type ends in INTERNAL through the general catch.
                final Iterator iter = tx.resourceBranches().iterator();
                while (iter.hasNext())
                {
                    branch = (JTABranch) iter.next();
                    resource = branch.getXAResource();
                    final XidImpl temp = (XidImpl)branch.getXid();
                    // The whole Xid is compared, not just the global id, because one transaction
                    // can hold several branches that share G.
                    if (temp.equals(xid))
                    {
                        found = true;
                        break;
                    }
                }
            }
            else
            {
                // OK, it must be a recovery scenario
                if (allow_recovery)
                {
                    // Recovery is tried only when the transaction is missing from the register. A
                    // registered transaction with no matching branch returns null even when
                    // allow_recovery is true.
                    branch = recovery_scenario(xid);
                    if (branch != null)
                        found = true;
                }
            }

            // A miss is logged and returned as null; each public caller turns null into
            // OBJECT_NOT_EXIST.
            if (! found)
            {
                branch = null;
                m_per_orb_state.ots_logging2(
                    (short) 32, 223,
                    "XA Exception <%0> raised for xid <%1>",
                    "Unable to find correct XAResource",
                    xid.toString());
            }
        }
        catch (NoContext nc)
        {
            // NoContext means this was called outside a request dispatch, where there is no object
            // id to decode.
            throw new INTERNAL(nc.toString());
        }
        catch (Exception ex)
        {
            // Catches every other failure as well, including a bad object id and the INTERNAL
            // thrown by recovery_scenario, and rewraps it as a new INTERNAL.
            throw new INTERNAL(ex.toString());
        }

        return branch;
    }

    /**
     * First phase. There is no recovery lookup, so preparing a branch whose transaction is not
     * registered gives OBJECT_NOT_EXIST.
     */
    public Vote prepare() throws HeuristicHazard, HeuristicMixed
    {
        Vote vote = null;

        final JTABranch branch = get_current_resource(false);
        if (branch == null)
            throw new OBJECT_NOT_EXIST(
                "Unable to find an XAResource for the Xid");

        final XAResource resource = branch.getXAResource();

        // get the Xid for this object. The Xid values are immutable, so
        //   we do not create a copy.
        final XidImpl xid = (XidImpl)branch.getXid();

        m_per_orb_state.ots_logging2(
            (short) 1,
            207,
            "Prepare Resource <%0> for xid <%1>",
            this.toString(),
            xid.toString());
            
        try
        {
            // XA_OK becomes VoteCommit and XA_RDONLY becomes VoteReadOnly; the read-only vote lets
            // the coordinator leave this resource out of the second phase.
            int result = resource.prepare(xid);
            switch (result)
            {
                case XAResource.XA_OK:
                    {
                        m_per_orb_state.ots_logging3(
                            (short) 1,
                            211,
                            "Resource <%0> for xid <%1> votes <%2>",
                            this.toString(),
                            xid.toString(),
                            "commit");

                        vote = Vote.VoteCommit;
                        break;
                    }
                case XAResource.XA_RDONLY:
                    {
                        m_per_orb_state.ots_logging3(
                            (short) 1,
                            211,
                            "Resource <%0> for xid <%1> votes <%2>",
                            this.toString(),
                            xid.toString(),
                            "readonly");

                        vote = Vote.VoteReadOnly;
                        break;
                    }
                default:
                    {
                        // Any other return value throws IllegalArgumentException. The catch below
                        // handles only XAException, so this goes straight to the ORB.
                        throw new IllegalArgumentException();
                    }
            }
        }
        catch (XAException ex)
        {
            // Unlike commit, a non-heuristic failure here does not throw. For example,
            // XA_RBROLLBACK is logged and returns VoteRollback.
            switch (ex.errorCode)
            {
                case XAException.XA_HEURHAZ:
                    {
                        m_per_orb_state.ots_logging1(
                            (short) 1, 217,
                            "XA HeuristicHazard Exception raised for xid <%0>",
                            xid.toString());

                        throw new HeuristicHazard();
                    }

                case XAException.XA_HEURMIX:
                    {
                        m_per_orb_state.ots_logging1(
                            (short) 1, 216,
                            "XA HeuristicMixed Exception raised for xid <%0>",
                            xid.toString());

                        throw new HeuristicMixed();
                    } 

                default:
                    {
                        // log it
                        m_per_orb_state.ots_logging2(
                            (short) 1, 223,
                            "XA Exception <%0> raised for xid <%1>",
                            XAExceptionHelper.toString(ex),
                            xid.toString());

                        // any other failure votes for rollback
                        m_per_orb_state.ots_logging3(
                            (short) 1,
                            211,
                            "Resource <%0> for xid <%1> votes <%2>",
                            this.toString(),
                            xid.toString(),
                            "rollback");

                        vote = Vote.VoteRollback;
                        break;
                    }
            }
        }
        // On every normal return, vote has been set by one of the XA_OK, XA_RDONLY or rollback
        // paths.
        return vote;
    }

    /**
     * Rebuilds a branch when the register no longer holds the transaction. The Xid carries the
     * JNDI name of its XADataSource, which is looked up to open a new XAConnection for this call.
     */
    private JTABranch recovery_scenario(XidImpl xid)
    {
        JTABranch branch = null;
        try
        {
            // get a context for a name server.
            final InitialContext namingContext = new InitialContext();

            // get the XADataSource
            final XADataSource xa_data_source = (XADataSource)
                namingContext.lookup(xid.getDataSourceName());
            // Only the connection step is allowed to fail softly. The SQLException is logged and
            // branch stays null, so the caller reports OBJECT_NOT_EXIST.
            try
            {
                final XAResource resource =
                    xa_data_source.getXAConnection().getXAResource();
                // The branch is built around the decoded request Xid, so the commit or rollback
                // that follows uses the same Xid the coordinator sent.
                branch = new JTABranch(xid, resource);
            }
            catch (SQLException ex)
            {
                // log the failure
                m_per_orb_state.ots_logging2(
                    (short) 32, 223,
                    "XA Exception <%0> raised for xid <%1>",
                    ex.toString(),
                    "unable to get XAConnection/XAResource"); 
            }
        }
        catch (NamingException ex)
        {
            throw new INTERNAL(ex.toString());
        }
        catch (Exception ex)
        {
            // This also covers a JNDI entry that is not an XADataSource, since the cast then
            // throws ClassCastException.
            throw new INTERNAL(ex.toString());
        }

        // Null when the connection failed; naming and general failures raise INTERNAL.
        return branch;
    }

    /**
     * Passes true, so like commit it can reach a branch through recovery_scenario after its
     * transaction has left the register.
     */
    public void rollback()
        throws HeuristicHazard,
               HeuristicMixed,
               HeuristicCommit
    {
        final JTABranch branch = get_current_resource(true);
        if (branch == null)
            throw new OBJECT_NOT_EXIST(
                "Unable to find an XAResource for the Xid");

        final XAResource resource = branch.getXAResource();

        // get the Xid for this object. The Xid values are immutable, so
        //   we do not create a copy.
        final XidImpl xid = (XidImpl)branch.getXid();

        m_per_orb_state.ots_logging2(
            (short) 1,
            210,
            "Rollback Resource <%0> for xid <%1>",
            this.toString(),
            xid.toString());

        try
        {
            resource.rollback(xid);
        }
        catch (XAException ex)
        {
            switch (ex.errorCode)
            {
                case XAException.XAER_NOTA:
                    {
                        m_per_orb_state.ots_logging2(
                            (short) 1, 223, "XA Exception <%0> raised for xid <%1>",
                            "XAER_NOTA", xid.toString());

                        throw new OBJECT_NOT_EXIST(
                            new StringBuffer().
                                append("The xid ").
                                append(ex.toString()).
                                append(" does not exist in the Database.").
                                toString());
                    }

                // XA_HEURCOM means the resource manager committed on its own authority, and it is
                // reported as HeuristicCommit so the coordinator can see the outcome differs.
                case XAException.XA_HEURCOM:
                    {
                        m_per_orb_state.ots_logging1(
                            (short) 1, 214,
                            "XA HeuristicCommit Exception raised for xid <%0>",
                            xid.toString());

                        throw new HeuristicCommit();
                    }

                case XAException.XA_HEURHAZ:
                    {
                        m_per_orb_state.ots_logging1(
                            (short) 1, 217,
                            "XA HeuristicHazard Exception raised for xid <%0>",
                            xid.toString());

                        throw new HeuristicHazard();
                    }

                case XAException.XA_HEURMIX:
                    {
                        m_per_orb_state.ots_logging1(
                            (short) 1, 216,
                            "XA HeuristicMixed Exception raised for xid <%0>",
                            xid.toString());

                        throw new HeuristicMixed();
                    }                        
                default:
                    {
                        m_per_orb_state.ots_logging2(
                            (short) 1, 223,
                            "XA Exception <%0> raised for xid <%1>",
                            XAExceptionHelper.toString(ex),
                            xid.toString());
                    }
            }

            // Reached only from the default case; XAER_NOTA and the three heuristic codes have
            // already thrown.
            throw new INTERNAL(ex.toString());
        }
    }
}
