/*
 * Adapts a CORBA CosTransactions Control to the JTA Transaction interface, so JTA callers drive an
 * OTS transaction. Every operation walks from the stored Control to its Coordinator or Terminator,
 * and getStatus translates the OTS status into a JTA status that commit, rollback,
 * setRollbackOnly, enlistResource and registerSynchronization check first. The transaction name
 * and otid are fetched lazily from the coordinator and cached; the constructor forces both so they
 * are available in log messages and as the key into the per-ORB transaction register. Enlisted XA
 * resources are kept as JTABranch entries, each pairing a resource with the Xid it was started
 * under. Commit and rollback remove the otid from the register whether the call succeeds or fails
 * with a handled exception.
 */
package com.gallerel.transaction.manager;

import com.gallerel.datasource.IT_XAResourceImpl;
import com.gallerel.transaction.manager.xa.XidImpl;

import java.util.Iterator;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.xa.XAResource;

import org.omg.CosTransactions.ResourceHelper;

/**
 * A LocalObject, so instances stay in this process and are never marshalled by the ORB.
 */
public class JTATransactionImpl
    extends org.omg.CORBA.LocalObject
    implements javax.transaction.Transaction
{
    public JTATransactionImpl(JTAManagerPerORBState manager_per_orb_state, org.omg.CosTransactions.Control control)
        throws RollbackException, SystemException
    {
        // Must be assigned before the next two calls, since toString and otid reach the
        // coordinator through getControl; with a null control both caches stay null.
        m_control = control;
        m_per_orb_state = manager_per_orb_state;
        m_tx_name = toString();
        // Cached here so the register key and the Xid seed used by enlistResource are fixed for
        // the transaction's lifetime.
        m_otid = otid();
    }

    public void commit()
        throws RollbackException, HeuristicMixedException,
               HeuristicRollbackException, SecurityException,
               SystemException
    {
        // getStatus also reports STATUS_NO_TRANSACTION when the control is missing or the
        // coordinator object no longer exists, so an already completed transaction is rejected
        // here.
        int status = getStatus();

        if(status == javax.transaction.Status.STATUS_NO_TRANSACTION) {
            m_per_orb_state.ots_logging1((short)1, 218, "InvalidTransactionException raised for transaction <%0>", m_tx_name);
            // Unlike rollback and setRollbackOnly, which throw IllegalStateException, commit
            // reports a missing transaction as a rollback.
            throw new RollbackException(m_tx_name + " has been rolledback.");
        }

        try {
            org.omg.CosTransactions.ControlOperations cntrl_ops = (org.omg.CosTransactions.ControlOperations)getControl();

            org.omg.CosTransactions.TerminatorOperations term_ops = (org.omg.CosTransactions.TerminatorOperations)cntrl_ops.get_terminator();

            // The true argument asks the terminator to report heuristic outcomes, which arrive as
            // the HeuristicHazard and HeuristicMixed exceptions caught below.
            term_ops.commit(true);

            // This transaction is no longer active, so remove it from the
            // list of active transactions.

            m_per_orb_state.transaction_register().remove(m_otid);

            m_per_orb_state.ots_logging1((short)1, 201, "Committed transaction <%0>", m_tx_name);
        } catch(org.omg.CosTransactions.HeuristicHazard ex) {
	    // Each handled failure also unregisters the otid, so a transaction whose commit fails does
	    // not linger in the register.
	    m_per_orb_state.transaction_register().remove(m_otid);

            // A hazard, meaning the outcome of some participants is unknown, is reported to JTA
            // callers as a heuristic rollback.
            m_per_orb_state.ots_logging1((short)1, 215, "HeuristicRolledbackException raised for transaction <%0>", m_tx_name);

            throw new HeuristicRollbackException();
        } catch(org.omg.CosTransactions.HeuristicMixed ex) {
	    m_per_orb_state.transaction_register().remove(m_otid);

            m_per_orb_state.ots_logging1((short)1, 216, "HeuristicMixedException raised for transaction <%0>", m_tx_name);

            throw new HeuristicMixedException();
        } catch (org.omg.CosTransactions.Unavailable ex) {
	    m_per_orb_state.transaction_register().remove(m_otid);

            m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);

            throw new SystemException(ex.toString());
        } catch(org.omg.CORBA.TRANSACTION_ROLLEDBACK ex) {
	    m_per_orb_state.transaction_register().remove(m_otid);

            m_per_orb_state.ots_logging2((short)1, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);

            throw new RollbackException();
        }
        catch(org.omg.CORBA.SystemException ex) {
	    m_per_orb_state.transaction_register().remove(m_otid);
            m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
            throw new SystemException(ex.toString());
        }
    }

    /**
     * Ends the work on the first branch whose resource is the same resource manager as xa_res,
     * using that branch's Xid and the caller's flags (for example TMSUCCESS or TMSUSPEND); the
     * branch stays in the set, so the logged count is unchanged and a later enlist can rejoin it.
     */
    public boolean delistResource(final XAResource xa_res, final int flags)
        throws IllegalStateException, SystemException
    {
	for (Iterator branches = m_resource_branches.iterator(); branches.hasNext();) {
	    JTABranch branch = (JTABranch)branches.next();

	    try {
		if(branch.getXAResource().isSameRM(xa_res)) {
		    // end is called on the resource the caller passed in, not on the one stored in the
		    // branch.
		    xa_res.end(branch.getXid(), flags);
		    m_per_orb_state.ots_logging3((short)1, 206, "Delisted Resource <%0> from transaction <%1>, now with <%2> branches",
						 branch.getXid().toString(), m_tx_name, new Integer(m_resource_branches.size()).toString());
		    return true;
		}
	    }
	    catch (javax.transaction.xa.XAException ex) {
		m_per_orb_state.ots_logging2((short)32, 223, "XA Exception <%0> raised for xid <%1>", ex.toString(), branch.getXid().toString());
		throw new SystemException(ex.toString());
	    }
	}

	// if we got here then we didn't find the XAResource in the list,
	// so return false

	return false;
    }


    /**
     * Returns true both when the resource joins an existing branch and when a new branch is
     * started; failures surface as exceptions rather than false.
     */
    public boolean enlistResource(final XAResource xa_res)
        throws RollbackException, IllegalStateException, SystemException
    {
        XidImpl tx = null;
        javax.transaction.xa.XAResource real_resource = null;
	String db_name = "";

        // The wrapper supplies the underlying XAResource used for XA calls and the datasource name
        // mixed into the new Xid; for any other resource db_name stays empty.
        if(xa_res instanceof IT_XAResourceImpl)
	{
	    real_resource = ((IT_XAResourceImpl)xa_res).realXAResource();
            db_name = ((IT_XAResourceImpl)xa_res).datasourceName();
	}
        else
	{
            real_resource = xa_res;
	}    

        int status = getStatus();

        // Work cannot be added to a transaction that is gone or already doomed, so both states are
        // rejected before any XA call.
        if((status == javax.transaction.Status.STATUS_NO_TRANSACTION) || (status == javax.transaction.Status.STATUS_MARKED_ROLLBACK)) 
	{
            m_per_orb_state.ots_logging1((short)1, 218, "InvalidTransactionException raised for transaction <%0>", m_tx_name);
            throw new IllegalStateException();
	}

	for (Iterator branches = m_resource_branches.iterator(); branches.hasNext();) 
	{
	    JTABranch branch = (JTABranch)branches.next();
	    javax.transaction.xa.XAResource resource = branch.getXAResource();
	    javax.transaction.xa.Xid xid = branch.getXid();
	    try 
	    {
		if(resource.isSameRM(real_resource)) 
		{
		    // A second enlistment against the same resource manager reuses the branch's Xid with
		    // TMJOIN, so the set holds at most one branch per resource manager reached through
		    // this method.
		    real_resource.start(xid, javax.transaction.xa.XAResource.TMJOIN);
		    m_per_orb_state.ots_logging3((short)1, 205, "Enlisted Resource <%0> into transaction <%1> with <%2> branches",
						 branch.getXid().toString(), m_tx_name, new Integer(m_resource_branches.size()).toString());

		    return true;
		}                
	    }
	    catch (javax.transaction.xa.XAException ex) 
	    {
		m_per_orb_state.ots_logging2((short)32, 223, "XA Exception <%0> raised for xid <%1>", ex.toString(), xid.toString());
		throw new SystemException(ex.toString());
	    }
	}

	try 
	{
	    // The new branch Xid is built from the transaction's otid and the datasource name, and the
	    // CORBA Resource reference carries that Xid encoded as its object id, so the reference
	    // identifies exactly this branch.
	    tx = new XidImpl(m_otid, db_name);
            org.omg.CORBA.Object obj = m_per_orb_state.jta_resource_poa().create_reference_with_id(XidImpl.xid_to_object_id(tx), ResourceHelper.id());

	    org.omg.CosTransactions.Resource ref = ResourceHelper.narrow(obj);

            org.omg.CosTransactions.ControlOperations cntrl_ops = (org.omg.CosTransactions.ControlOperations)getControl();

            org.omg.CosTransactions.CoordinatorOperations coord_ops = (org.omg.CosTransactions.CoordinatorOperations)cntrl_ops.get_coordinator();
            
	    // The coordinator learns about the resource before XA work starts on it; if registration
	    // throws, start is not called and no branch is recorded.
	    coord_ops.register_resource(ref);
                
	    real_resource.start(tx, javax.transaction.xa.XAResource.TMNOFLAGS);

	    // The branch is recorded only after start succeeds, so a failed start leaves the set
	    // unchanged.
	    m_resource_branches.add(new JTABranch(tx, real_resource));

	    m_per_orb_state.ots_logging3((short)1, 205, "Enlisted Resource <%0> into transaction <%1> with <%2> branches",
					 tx.toString(), m_tx_name, new Integer(m_resource_branches.size()).toString());

	    return true;
	} 
	catch (org.omg.CosTransactions.Unavailable ex)
	{
	    m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new SystemException(ex.toString());
	}
	catch(org.omg.CosTransactions.Inactive ex) 
	{
	    m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new SystemException(ex.toString());
	}
        catch (org.omg.CORBA.IMP_LIMIT imp_limit) 
	{
	    m_per_orb_state.ots_logging2((short)1, 224, "CORBA Exception <%0> raised for transaction with id <%1>", imp_limit.toString(), m_tx_name);
	    throw new SystemException(imp_limit.toString());
        }
	catch (javax.transaction.xa.XAException ex) 
	{
	    // Unlike the other handlers, this one logs the branch Xid instead of the transaction name.
	    m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), tx.toString());
	    throw new SystemException(ex.toString());
	}
    	catch(org.omg.CORBA.TRANSACTION_ROLLEDBACK ex) 
	{
	    m_per_orb_state.ots_logging2((short)1, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new RollbackException();
    	}
    	catch(org.omg.CORBA.SystemException ex) 
	{
	    m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new SystemException(ex.toString());
    	}
    }

    /**
     * Two wrappers are equal when their coordinators say they belong to the same transaction, even
     * if the Control objects differ; a missing control on either side yields false rather than an
     * exception.
     */
    public boolean equals(Object obj)
    {
	boolean tx_is_equal = false;

        if (obj instanceof JTATransactionImpl) 
	{
            JTATransactionImpl other = (JTATransactionImpl)obj;
            org.omg.CosTransactions.CoordinatorOperations coord = null;
            org.omg.CosTransactions.Coordinator other_coord = null;
            org.omg.CosTransactions.ControlOperations cntrl_ops = null;
            org.omg.CosTransactions.ControlOperations other_cntrl_ops = null;

	    try 
	    {
                cntrl_ops = (org.omg.CosTransactions.ControlOperations)getControl();
                coord = ((org.omg.CosTransactions.CoordinatorOperations)cntrl_ops.get_coordinator());
                other_cntrl_ops = (org.omg.CosTransactions.ControlOperations)other.getControl();
                other_coord = other_cntrl_ops.get_coordinator();

		tx_is_equal = coord.is_same_transaction(other_coord);
            }
            catch(org.omg.CosTransactions.Unavailable ex) 
	    {
		// no control available, treated as not equal
            }
        }
	
	return tx_is_equal;
    }

    /**
     * Turns a null control into Unavailable so every caller shares one error path instead of
     * hitting a null pointer.
     */
    public org.omg.CosTransactions.Control getControl() throws org.omg.CosTransactions.Unavailable
    {
        if(m_control == null) 
	{
            throw new org.omg.CosTransactions.Unavailable();
	}

        return m_control;
    }

    /**
     * A null coordinator, a vanished coordinator (OBJECT_NOT_EXIST) or a missing control all map
     * to STATUS_NO_TRANSACTION; an OTS status with no JTA counterpart raises SystemException.
     */
    public int getStatus() throws SystemException
    {
        org.omg.CosTransactions.CoordinatorOperations coord_ops = null;

        try 
	{
            org.omg.CosTransactions.ControlOperations cntrl_ops = (org.omg.CosTransactions.ControlOperations)getControl();

            coord_ops = cntrl_ops.get_coordinator();

            if(coord_ops == null) 
	    {
                return javax.transaction.Status.STATUS_NO_TRANSACTION;
            } 
	    else 
	    {
                org.omg.CosTransactions.Status ots_status = coord_ops.get_status();
                
		// A one-to-one translation, for example _StatusMarkedRollback becomes
		// STATUS_MARKED_ROLLBACK, which enlistResource and registerSynchronization reject.
		switch (ots_status.value()) 
		{
                case org.omg.CosTransactions.Status._StatusActive:
                    return javax.transaction.Status.STATUS_ACTIVE;
                case org.omg.CosTransactions.Status._StatusCommitted:
                    return javax.transaction.Status.STATUS_COMMITTED;
                case org.omg.CosTransactions.Status._StatusCommitting:
                    return javax.transaction.Status.STATUS_COMMITTING;
                case org.omg.CosTransactions.Status._StatusMarkedRollback:
                    return javax.transaction.Status.STATUS_MARKED_ROLLBACK;
                case org.omg.CosTransactions.Status._StatusNoTransaction:
                    return javax.transaction.Status.STATUS_NO_TRANSACTION;
                case org.omg.CosTransactions.Status._StatusPrepared:
                    return javax.transaction.Status.STATUS_PREPARED;
                case org.omg.CosTransactions.Status._StatusPreparing:
                    return javax.transaction.Status.STATUS_PREPARING;
                case org.omg.CosTransactions.Status._StatusRolledBack:
                    return javax.transaction.Status.STATUS_ROLLEDBACK;
                case org.omg.CosTransactions.Status._StatusRollingBack:
                    return javax.transaction.Status.STATUS_ROLLING_BACK;
                case org.omg.CosTransactions.Status._StatusUnknown:
                    return javax.transaction.Status.STATUS_UNKNOWN;
                default:
                    throw new SystemException();
                }
            }
        }
        catch(org.omg.CORBA.OBJECT_NOT_EXIST ex) 
	{
            return javax.transaction.Status.STATUS_NO_TRANSACTION;
        }
        catch(org.omg.CosTransactions.Unavailable ex) 
	{
            return javax.transaction.Status.STATUS_NO_TRANSACTION;
        }
    }

    public int hashCode()
    {
        org.omg.CosTransactions.CoordinatorOperations coord = null;
        org.omg.CosTransactions.ControlOperations cntrl_ops = null;

        // Zero means not yet computed, so when the control is unavailable or the coordinator's
        // hash is itself 0 the coordinator is asked again on every call.
        if (m_hash_code == 0) 
	{
	    try 
	    {
                cntrl_ops = (org.omg.CosTransactions.ControlOperations)getControl();
                coord = (org.omg.CosTransactions.CoordinatorOperations)cntrl_ops.get_coordinator();

                m_hash_code = coord.hash_transaction();
            }
            catch(org.omg.CosTransactions.Unavailable ex) 
	    {
		// no control available, hash code stays 0
            }
        }

        return m_hash_code;
    }

    /**
     * The otid is read from the current entry of the coordinator's propagation context and cached
     * after the first success; it stays null while no control is available.
     */
    public org.omg.CosTransactions.otid_t otid() 
    {
        if(m_otid == null) 
	{
	    try 
	    {
                org.omg.CosTransactions.ControlOperations cntrl_ops = (org.omg.CosTransactions.ControlOperations)getControl();

                org.omg.CosTransactions.CoordinatorOperations coord_ops = cntrl_ops.get_coordinator();

		org.omg.CosTransactions.PropagationContext tid = coord_ops.get_txcontext();

		m_otid = tid.current.otid;
            }
            catch(org.omg.CosTransactions.Unavailable ex) 
	    {
		// no control available, otid stays unset
            }
        }

        return m_otid;
    }

    /**
     * Wraps the JTA synchronization in a CORBA servant, activates it and registers the resulting
     * reference with the coordinator, which then drives the callbacks.
     */
    public void registerSynchronization(final javax.transaction.Synchronization sync)
        throws javax.transaction.RollbackException, IllegalStateException, SystemException
    {
        org.omg.CosTransactions.Synchronization sync_ref;

        int status = getStatus();

        // Same admission rule as enlistResource: no transaction or marked rollback is refused with
        // IllegalStateException.
        if((status == javax.transaction.Status.STATUS_NO_TRANSACTION) || (status == javax.transaction.Status.STATUS_MARKED_ROLLBACK)) 
	{
            m_per_orb_state.ots_logging1((short)1, 218, "InvalidTransactionException raised for transaction <%0>", m_tx_name);
            throw new IllegalStateException();
	}
        
	try 
	{
	    JTASynchronizationImpl sync_impl = new JTASynchronizationImpl(m_per_orb_state, sync);
	    sync_ref = sync_impl.activate();

            org.omg.CosTransactions.ControlOperations cntrl_ops = (org.omg.CosTransactions.ControlOperations)getControl();

	    org.omg.CosTransactions.CoordinatorOperations coord_ops = (org.omg.CosTransactions.CoordinatorOperations)cntrl_ops.get_coordinator();

	    coord_ops.register_synchronization(sync_ref);
	} 
	catch(org.omg.CosTransactions.Unavailable ex) 
	{
	    m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new SystemException(ex.toString());
	}
	catch(org.omg.CosTransactions.Inactive ex) 
	{
	    m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new SystemException(ex.toString());
	}
	catch (org.omg.CosTransactions.SynchronizationUnavailable ex) 
	{
	    m_per_orb_state.ots_logging2((short)1, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new SystemException(ex.toString());
	} 
	catch (org.omg.CORBA.TRANSACTION_ROLLEDBACK ex) 
	{
	    m_per_orb_state.ots_logging2((short)1, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new javax.transaction.RollbackException(ex.toString());
	} 
	catch (org.omg.CORBA.SystemException ex) 
	{
	    m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new SystemException(ex.toString());
	}
    }

    /**
     * Returns the live set, not a copy, so changes made by a caller alter this transaction's
     * branch list.
     */
    public java.util.Set resourceBranches()
    {
	return m_resource_branches;
    }

    public void rollback()
        throws IllegalStateException, SystemException
    {
        int status = getStatus();

	// A transaction marked rollback-only is still allowed through here, since rolling it back is
	// the expected next step.
	if(status == javax.transaction.Status.STATUS_NO_TRANSACTION) 
	{
            m_per_orb_state.ots_logging1((short)1, 218, "InvalidTransactionException raised for transaction <%0>", m_tx_name);
            throw new IllegalStateException();
        }

	try 
	{
            org.omg.CosTransactions.ControlOperations cntrl_ops = (org.omg.CosTransactions.ControlOperations)getControl();

            org.omg.CosTransactions.TerminatorOperations term_ops = (org.omg.CosTransactions.TerminatorOperations)cntrl_ops.get_terminator();

	    term_ops.rollback();

	    // This transaction is no longer active, so remove it from the
	    // list of active transactions.

	    m_per_orb_state.transaction_register().remove(m_otid);

	    m_per_orb_state.ots_logging1((short)1, 202, "Rolledback transaction <%0>", m_tx_name);
    	} 
	catch(org.omg.CosTransactions.Unavailable ex) 
	{
	    // As in commit, the otid is unregistered even when rollback fails.
	    m_per_orb_state.transaction_register().remove(m_otid);

	    m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new SystemException(ex.toString());
        }
    	catch(org.omg.CORBA.SystemException ex) 
	{
	    m_per_orb_state.transaction_register().remove(m_otid);

	    m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new SystemException(ex.toString());
        }
    }

    public void setRollbackOnly() throws IllegalStateException, SystemException
    {
        int status = getStatus();

        if(status == javax.transaction.Status.STATUS_NO_TRANSACTION) 
	{
            m_per_orb_state.ots_logging1((short)1, 218, "InvalidTransactionException raised for transaction <%0>", m_tx_name);
            throw new IllegalStateException();
        }

        try 
	{
            org.omg.CosTransactions.ControlOperations cntrl_ops = (org.omg.CosTransactions.ControlOperations)getControl();

            org.omg.CosTransactions.CoordinatorOperations coord_ops = (org.omg.CosTransactions.CoordinatorOperations)cntrl_ops.get_coordinator();

	    coord_ops.rollback_only();
        }
        catch(org.omg.CosTransactions.Unavailable ex) 
	{
	    m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new SystemException(ex.toString());
        }
        catch(org.omg.CosTransactions.Inactive ex) 
	{
	    // An inactive coordinator, one that has already started completing, is reported as
	    // IllegalStateException rather than SystemException.
	    m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
	    throw new IllegalStateException(ex.toString());
        }
        catch(org.omg.CORBA.SystemException ex) 
	{
            m_per_orb_state.ots_logging2((short)32, 224, "CORBA Exception <%0> raised for transaction with id <%1>", ex.toString(), m_tx_name);
            throw new SystemException(ex.toString());
        }
    }

    public String toString()
    {
        org.omg.CosTransactions.CoordinatorOperations coord = null;
        org.omg.CosTransactions.ControlOperations cntrl_ops = null;

        // The name is fetched once and cached; if the control is unavailable this returns null and
        // a later call tries again.
        if (m_tx_name == null) 
	{
	    try 
	    {
		cntrl_ops = (org.omg.CosTransactions.ControlOperations)getControl();
		coord = (org.omg.CosTransactions.CoordinatorOperations)cntrl_ops.get_coordinator();

		m_tx_name = coord.get_transaction_name();
	    }
	    catch(org.omg.CosTransactions.Unavailable ex) 
	    {
		// no control available, name stays unset
	    }
        }

        return m_tx_name;
    }

    private JTAManagerPerORBState m_per_orb_state = null;
    private org.omg.CosTransactions.Control m_control = null;
    /**
     * Holds JTABranch entries added by enlistResource; delistResource never removes them.
     */
    private final java.util.Set m_resource_branches = new java.util.HashSet();
    private int m_hash_code = 0;
    /**
     * Left null until otid first succeeds, which the constructor triggers.
     */
    private org.omg.CosTransactions.otid_t m_otid;

    /**
     * Filled by toString, which the constructor calls before the otid is fetched.
     */
    private String m_tx_name = null;
}
