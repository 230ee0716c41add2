/*
 * Adapts the JTA TransactionManager interface to the OTS Current that the per-ORB state object
 * exposes, so begin, commit, rollback, suspend and resume all act on the calling thread's OTS
 * transaction. Each operation first calls getStatus, which turns the OTS coordinator status into a
 * JTA status and decides whether the call is allowed. The per-ORB transaction register maps the
 * global part of each transaction's otid to its JTATransactionImpl: begin and resume insert an
 * entry, commit, rollback and suspend remove it, and getTransaction reads it or creates a missing
 * one. OTS and XA failures are logged and rethrown as JTA exceptions; the serialization hooks read
 * and write nothing.
 */
package com.gallerel.transaction.manager;

import java.util.Iterator;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

public class JTATransactionManagerImpl 
    extends org.omg.CORBA.LocalObject
    implements javax.transaction.TransactionManager, 
               java.io.Serializable, 
	       javax.naming.Referenceable 
{

    /**
     * Shared per-ORB context: it supplies the OTS Current, the transaction register and the
     * logging calls that every method uses.
     */
    private JTAManagerPerORBState m_per_orb_state = null;
   
    /**
     * Filled on the first getReference call with the factory class and reused after that.
     */
    static Class jtaTransactionManagerFactoryClass;

    public JTATransactionManagerImpl(JTAManagerPerORBState per_orb_state) {
	m_per_orb_state = per_orb_state;
    }

    public void begin()
	throws NotSupportedException, SystemException {

	// Any status other than none blocks begin, including committed or marked-rollback transactions
	// still tied to the thread.
	if (getStatus() != javax.transaction.Status.STATUS_NO_TRANSACTION) {
	    // begin() can only be called when no transaction is
	    // associated with the current thread.

	    m_per_orb_state.ots_logging1((short) 1, 
					 218,
					 "InvalidTransactionException raised for transaction <%0>",
					 "unknown");
	    
	    throw new NotSupportedException();
	}

	// Stays "unknown" if a failure comes before the name is fetched, so the catch blocks can still
	// log a value.
	String transaction_name = "unknown";

	try {
	    // Use the OTS to begin the transaction.

	    m_per_orb_state.current().begin();

	    // After begin, the control belongs to the newly started transaction on this thread.
	    org.omg.CosTransactions.Control control =
		m_per_orb_state.current().get_control();

	    // Now create a transaction representation we expose
	    // to the JTA API.
	    // First determine the current tid, which is used as a key
	    // in the transaction register.
	    // Then use a callback to the OTS to obtain details for
	    // the transaction name.
	    
	    org.omg.CosTransactions.otid_t otid = ((org.omg.CosTransactions.CoordinatorOperations)
						   control.get_coordinator()).get_txcontext().current.otid;
	    
	    JTATransactionImpl txImpl = new JTATransactionImpl(m_per_orb_state, control);
	    // insert returns false and keeps the old entry if the global id is already registered;
	    // begin ignores that result.
	    m_per_orb_state.transaction_register().insert(otid,txImpl);
	    transaction_name = m_per_orb_state.current().get_transaction_name();

	    m_per_orb_state.ots_logging1((short) 1, 
					 200,
					 "Begun new transaction <%0>",
					 transaction_name);
	    
	} catch (org.omg.CosTransactions.Unavailable ex) {
	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);
	    // Unavailable from the control or coordinator calls is reported as a JTA SystemException.
	    throw new SystemException(ex.toString());
	} catch (org.omg.CosTransactions.SubtransactionsUnavailable ex) {
	    // Subtransactions are not currently supported for JTA on the OTS.

	    m_per_orb_state.ots_logging2((short) 1, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);
	    // Calling begin while a transaction is active would ask the OTS for a subtransaction, and
	    // that is reported as NotSupportedException.
	    throw new NotSupportedException();
	} catch (javax.transaction.RollbackException ex) {
	    m_per_orb_state.ots_logging2((short) 1, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);
	    // A RollbackException raised by any step inside the try is reported as a SystemException,
	    // because begin cannot throw RollbackException.
	    throw new javax.transaction.SystemException(ex.toString());

	} catch (javax.transaction.SystemException ex) {
	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);
	    throw new SystemException(ex.toString());
	}
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so callers
     * need no try block.
     */
    static Class classForName(String s) {
        try {
            return java.lang.Class.forName(s);
        } catch (java.lang.ClassNotFoundException _ex) {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    public void commit()
	throws RollbackException,
	       HeuristicMixedException, 
	       HeuristicRollbackException, 
	       SecurityException, 
	       IllegalStateException, 
	       SystemException {
	
	// getStatus may itself roll back and report no transaction when the coordinator is gone or
	// unavailable, and commit then fails here with IllegalStateException.
	if (getStatus() == javax.transaction.Status.STATUS_NO_TRANSACTION) {
	    // We can elect two options here, one is to assume we haven't heard
	    // back from the coordinator and advise that a HeuristicRollback may
	    // have been transmitted. 
	    // Alternatively, we could enforce that the status cannot be NONE
	    // and raise an IllegalStateException.
	    // We go with the latter at the moment.

	    m_per_orb_state.ots_logging1((short) 1, 
					 218,
					 "InvalidTransactionException raised for transaction <%0>",
					 "unknown");
	    
	    throw new IllegalStateException();
	}

	// Stays null if get_transaction_name fails, and the log calls then receive null as the name.
	String transaction_name = null;

	try {
	    transaction_name = m_per_orb_state.current().get_transaction_name();
	    org.omg.CosTransactions.ControlOperations control = m_per_orb_state.current().get_control();
	    // A null control means the thread has no OTS transaction even though the status check
	    // passed, so commit is refused.
	    if (control == null) {
		m_per_orb_state.ots_logging2((short) 1, 
					     224,
					     "CORBA Exception <%0> raised for transaction with id <%1>",
					     "ERROR - there is no valid underlying org.omg.CosTransactions.Control",
					     transaction_name);

		throw new IllegalStateException();
	    }
	    // The otid is read before commit so the register entry can still be removed once the
	    // transaction has ended.
	    org.omg.CosTransactions.otid_t otid = ((org.omg.CosTransactions.CoordinatorOperations)
						   control.get_coordinator()).get_txcontext().current.otid;
	    try {
		// The argument true asks the OTS to report heuristic outcomes, which the HeuristicHazard
		// and HeuristicMixed catch blocks below turn into JTA exceptions.
		m_per_orb_state.current().commit(true);
	    } catch (org.omg.CORBA.TRANSACTION_ROLLEDBACK ex) {
		// A rolled-back transaction is removed from the register before the exception is rethrown;
		// the outer catch then turns it into RollbackException.
		m_per_orb_state.transaction_register().remove(otid);
		throw ex;
	    }
	    // The register entry is removed after commit succeeds or the transaction rolls back. On
	    // any other exception the entry stays in the register.
	    m_per_orb_state.transaction_register().remove(otid);
	    m_per_orb_state.ots_logging1((short) 1, 
					 201,
					 "Committed transaction <%0>",
					 transaction_name);

	} catch (org.omg.CosTransactions.NoTransaction ex) {
	    // Shouldn't happen; we've already asserted there is a transaction above.

	    m_per_orb_state.ots_logging2((short) 1, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);
	    
	    throw new IllegalStateException();
	} catch (org.omg.CosTransactions.HeuristicHazard ex) {
	    m_per_orb_state.ots_logging1((short) 1, 
					 215,
					 "HeuristicRolledbackException raised for transaction <%0>",
					 transaction_name);
	    // HeuristicHazard is reported to the JTA caller as HeuristicRollbackException.
	    throw new HeuristicRollbackException();
	} catch (org.omg.CosTransactions.HeuristicMixed ex) {
	    m_per_orb_state.ots_logging1((short) 1, 
					 216,
					 "HeuristicMixedException raised for transaction <%0>",
					 transaction_name);
	    throw new HeuristicMixedException();
	} catch (org.omg.CosTransactions.Unavailable ex) {
	    // Most likely cause is that we can't contact the OTS.

	    m_per_orb_state.ots_logging2((short) 32,
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);

	    throw new SystemException(ex.toString());

	} catch (org.omg.CORBA.TRANSACTION_ROLLEDBACK ex) {
	    m_per_orb_state.ots_logging2((short) 1, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);

	    // Reached both from the rethrow above and from TRANSACTION_ROLLEDBACK raised by any
	    // earlier call in the try.
	    throw new RollbackException();
	} catch (org.omg.CORBA.SystemException ex) {
	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);

	    // On these failures the register entry is not removed, so a later getTransaction for the
	    // same global id returns the old object.
	    throw new SystemException(ex.toString());
	}
    }

    public javax.naming.Reference getReference() throws javax.naming.NamingException {

        String factoryName = com.gallerel.transaction.manager.JTATransactionManagerFactory.class.getName();
        // The Reference names this object's runtime class and the factory class, with null as the
        // factory location; the factory class is loaded through classForName only while the cached
        // field is null.
        return new javax.naming.Reference(this.getClass().getName(), 
                (jtaTransactionManagerFactoryClass != null ? jtaTransactionManagerFactoryClass :
                    (jtaTransactionManagerFactoryClass = classForName(factoryName))).getName(), 
                null);

    }

    public int getStatus()
	throws SystemException {

	try {

	    // A null control maps to STATUS_NO_TRANSACTION in the else branch below, without asking a
	    // coordinator.
	    org.omg.CosTransactions.ControlOperations control =
		m_per_orb_state.current().get_control();

	    if (control != null) {
		org.omg.CosTransactions.CoordinatorOperations tc = 
		    control.get_coordinator();
		
		// A control without a coordinator is treated as having no transaction.
		if (tc == null)
		    return javax.transaction.Status.STATUS_NO_TRANSACTION;
		
		// Each OTS status value maps to the JTA constant of the same meaning, so
		// StatusMarkedRollback becomes STATUS_MARKED_ROLLBACK and StatusNoTransaction becomes
		// STATUS_NO_TRANSACTION.
		switch (tc.get_status().value()) {
		case org.omg.CosTransactions.Status._StatusActive: {
		    return javax.transaction.Status.STATUS_ACTIVE;
		}
		case org.omg.CosTransactions.Status._StatusMarkedRollback: {
		    return javax.transaction.Status.STATUS_MARKED_ROLLBACK;
		}
		case org.omg.CosTransactions.Status._StatusPrepared: {
		    return javax.transaction.Status.STATUS_PREPARED;
		}
		case org.omg.CosTransactions.Status._StatusCommitted: {
		    return javax.transaction.Status.STATUS_COMMITTED;
		}
		case org.omg.CosTransactions.Status._StatusRolledBack: {
		    return javax.transaction.Status.STATUS_ROLLEDBACK;
		}
		case org.omg.CosTransactions.Status._StatusUnknown: {
		    return javax.transaction.Status.STATUS_UNKNOWN;
		}
		case org.omg.CosTransactions.Status._StatusPreparing: {
		    return javax.transaction.Status.STATUS_PREPARING;
		}
		case org.omg.CosTransactions.Status._StatusCommitting: {
		    return javax.transaction.Status.STATUS_COMMITTING;
		}
		case org.omg.CosTransactions.Status._StatusRollingBack: {
		    return javax.transaction.Status.STATUS_ROLLING_BACK;
		}
		case org.omg.CosTransactions.Status._StatusNoTransaction: {
		    return javax.transaction.Status.STATUS_NO_TRANSACTION;
		}
		default: {
		    // Any OTS status value not listed above is reported as an error and not as an unknown
		    // state.
		    throw new SystemException();
		}
		} 

	    } else {
		return javax.transaction.Status.STATUS_NO_TRANSACTION;
	    }

	} catch (org.omg.CORBA.OBJECT_NOT_EXIST oe) {
	    // We don't want this exception to escape; the transaction is
	    // rolled back and reported as no longer present.

	    try {
		// The rollback is attempted on the thread's current transaction; NoTransaction is ignored
		// because the goal is only to leave the thread with no transaction.
		m_per_orb_state.current().rollback();
	    } catch (org.omg.CosTransactions.NoTransaction nt) {
		// Do nothing
	    }
	    
	    return javax.transaction.Status.STATUS_NO_TRANSACTION;

	} catch (org.omg.CosTransactions.Unavailable e) {
	
	    try {
		m_per_orb_state.current().rollback();
	    } catch (org.omg.CosTransactions.NoTransaction nt) {
		// Do nothing
	    }

	    // An unavailable coordinator is handled the same way: roll back, then report no
	    // transaction.
	    return javax.transaction.Status.STATUS_NO_TRANSACTION;
	}
    }

    
    /**
     *
     * @exception SystemException If the systemm encounters an unexpected error condition.
     */

    public javax.transaction.Transaction getTransaction()
	throws SystemException {

	JTATransactionImpl txImpl = null;

	// With no control this method returns null and does not touch the register.
	org.omg.CosTransactions.Control control = 
	    m_per_orb_state.current().get_control();

	if (control != null) {

	    try {

		// First determine the current tid, which is used as a key
		// in the transaction register.
		
		org.omg.CosTransactions.otid_t otid = ((org.omg.CosTransactions.CoordinatorOperations)
						       control.get_coordinator()).get_txcontext().current.otid;

		// Lookup the JTATransactionImpl in storage.
		
		txImpl = m_per_orb_state.transaction_register().lookup(otid);
		
		
		// A transaction begun elsewhere, or one whose entry was removed, gets a new
		// JTATransactionImpl that is registered, so later calls on the same global id return that
		// same object.
		if (txImpl == null) {
		    // This thread isn't aware of the transaction so fabricate one.
		    
		    txImpl = new JTATransactionImpl(m_per_orb_state,control);
		    m_per_orb_state.transaction_register().insert(otid,txImpl);
		}
		
	    } catch (org.omg.CosTransactions.Unavailable ex) {
		m_per_orb_state.ots_logging2((short) 32, 
					     224,
					     "CORBA Exception <%0> raised for transaction with id <%1>",
					     ex.toString(),
					     "unknown");
		// Failures here are logged with the name "unknown" because this method never fetches the
		// transaction name.
		throw new SystemException(ex.toString());
	    } catch (javax.transaction.RollbackException ex) {
		m_per_orb_state.ots_logging2((short) 1, 
					     224,
					     "CORBA Exception <%0> raised for transaction with id <%1>",
					     ex.toString(),
					     "unknown");
		throw new SystemException(ex.toString());
		
	    } catch (org.omg.CORBA.SystemException ex) {
		m_per_orb_state.ots_logging2((short) 32, 
					     224,
					     "CORBA Exception <%0> raised for transaction with id <%1>",
					     ex.toString(),
					     "unknown");
		throw new SystemException(ex.toString());
	    }
	}
	return txImpl;
    }

    /**
     * Never deserialize the transaction manager object.
     */

    private void readObject(java.io.ObjectInputStream ois)
	throws java.io.IOException, 
	java.lang.ClassNotFoundException {
    }

    /**
     * @exception SystemException Unexpected error occurred.
     */

    public void resume(javax.transaction.Transaction tobj)
	throws InvalidTransactionException, 
	       IllegalStateException, 
	       SystemException {

	// Resume needs a thread with no transaction attached; otherwise it throws
	// IllegalStateException before tobj is checked.
	if (getStatus() != javax.transaction.Status.STATUS_NO_TRANSACTION) {
	    m_per_orb_state.ots_logging1((short) 1, 
					 218,
					 "InvalidTransactionException raised for transaction <%0>",
					 "unknown");
	    throw new IllegalStateException();
	}

	try {

	    // Only JTATransactionImpl instances can be resumed, because their control and resource
	    // branches are needed; any other Transaction gets InvalidTransactionException.
	    if (tobj instanceof JTATransactionImpl) {

		// A transaction object whose own status is none is treated as rolled back or timed out and
		// is refused.
		if (((JTATransactionImpl)tobj).getStatus() == javax.transaction.Status.STATUS_NO_TRANSACTION) {

		    // You cannot resume rolledback or timed-out transactions.
		    // The OTS does not allow this.
		    
		    m_per_orb_state.ots_logging2((short) 1, 
						 224,
						 "CORBA Exception <%0> raised for transaction with id <%1>",
						 "ERROR - cannot resume rolledback/timed-out transactions",
						 tobj.toString());
		    
		    throw new javax.transaction.InvalidTransactionException();
		}
		
		m_per_orb_state.ots_logging1((short) 1, 
					     204,
					     "Resumed transaction <%0>",
					     tobj.toString());
		
		org.omg.CosTransactions.Control control = ((JTATransactionImpl)tobj).getControl();

		// The OTS context is resumed before the register entry is added and before any XA resource
		// is restarted.
		m_per_orb_state.current().resume(control);
		
		// Re-insert the transaction into the transaction register.

		org.omg.CosTransactions.otid_t otid = ((org.omg.CosTransactions.CoordinatorOperations)control.get_coordinator()).get_txcontext().current.otid;
		// insert keeps an existing entry for the same global id and leaves the register unchanged
		// in that case.
		m_per_orb_state.transaction_register().insert(otid,(JTATransactionImpl)tobj);

		// Walk the transaction branch information and resume the resources we know about.
		//
		// An alternative implementation may involve switching out the JTATranaction imlpementation
		// we create at this point with the original we were given by the application in order to
		// maintain this information.
		
		Iterator i = ((JTATransactionImpl)tobj).resourceBranches().iterator();
		
		// Counts resources restarted so far; the log call comes before the increment, so the first
		// resource is logged with 0 branches.
		int count = 0;
		
		while (i.hasNext()) {
		    
		    JTABranch impl = (JTABranch)i.next();
		    
		    XAResource xar = impl.getXAResource();
		    javax.transaction.xa.Xid xid = impl.getXid();
		    
		    m_per_orb_state.ots_logging3((short) 1, 
						 205,
						 "Enlisted Resource <%0> into transaction <%1> with <%2> branches",
						 xar.toString(),
						 tobj.toString(),
						 new Integer(count).toString());
		    
		    try {
			// TMRESUME restarts each branch on its own Xid; the loop stops at the first
			// XAException, and resources started before it, along with the resumed OTS context,
			// are left as they are.
			xar.start(xid,XAResource.TMRESUME);
			count++;
		    } catch (XAException ex) {
			m_per_orb_state.ots_logging2((short) 32, 
						     223,
						     "XA Exception <%0> raised for xid <%1>",
						     ex.toString(),
						     xid.toString());
			
			throw new SystemException(ex.toString());
		    }
		}
	    } else
		throw new InvalidTransactionException();

	} catch (org.omg.CosTransactions.InvalidControl ex) {
	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 tobj.toString());

	    throw new javax.transaction.InvalidTransactionException();
	} catch (org.omg.CosTransactions.Unavailable ex) {
	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 tobj.toString());
	    throw new SystemException(ex.toString());

	} catch (javax.transaction.SystemException ex) {
	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 tobj.toString());
	    // The SystemException from the XA loop passes through here as well, so it is logged a
	    // second time before it is rethrown unchanged.
	    throw ex;
	}
    }

    /**
     * @exception IllegalStateException Transaction status is no transaction.
     */

    public void rollback()
	throws IllegalStateException, 
	SecurityException, 
	SystemException {

	// As with commit, getStatus may already have rolled back a transaction whose coordinator is
	// gone, and this call then fails with IllegalStateException.
	if (getStatus() == javax.transaction.Status.STATUS_NO_TRANSACTION) {
	    m_per_orb_state.ots_logging1((short) 1, 
					 218,
					 "InvalidTransactionException raised for transaction <%0>",
					 "unknown");
	    
	    throw new IllegalStateException();
	}

	String transaction_name = "unknown";

	try {
	    transaction_name = m_per_orb_state.current().get_transaction_name();
	    // The otid is captured before rollback so the register key is still available afterwards.
	    org.omg.CosTransactions.otid_t otid = ((org.omg.CosTransactions.CoordinatorOperations)
						   m_per_orb_state.current().get_control().get_coordinator()).get_txcontext().current.otid;
	    m_per_orb_state.current().rollback();
	    // The entry is removed only after rollback succeeds; if rollback throws, the entry stays
	    // in the register.
	    m_per_orb_state.transaction_register().remove(otid);
	    m_per_orb_state.ots_logging1((short) 1, 
					 202,
					 "Rolledback transaction <%0>",
					 transaction_name);

	} catch (org.omg.CosTransactions.NoTransaction ex) {

	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);
	    throw new IllegalStateException(ex.toString());
	    
	} catch (org.omg.CosTransactions.Unavailable ex) {

	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);

	    throw new SystemException(ex.toString());

	} catch (org.omg.CORBA.SystemException ex) {

	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);

	    throw new SystemException(ex.toString());

	}
    }

    public void setRollbackOnly()
	throws IllegalStateException, SystemException {

	if (getStatus() == javax.transaction.Status.STATUS_NO_TRANSACTION) {
	    m_per_orb_state.ots_logging1((short) 1, 
					 218,
					 "InvalidTransactionException raised for transaction <%0>",
					 "unknown");
	    
	    throw new IllegalStateException();
	}

	String transaction_name = "unknown";

	try {
	    transaction_name = m_per_orb_state.current().get_transaction_name();
	    // Only marks the OTS transaction; the register entry and the thread association are
	    // unchanged, and a later commit is expected to end in RollbackException.
	    m_per_orb_state.current().rollback_only();

	} catch (org.omg.CosTransactions.NoTransaction ex) {

	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);

	    throw new IllegalStateException(ex.toString());

	} catch (org.omg.CORBA.SystemException ex) {

	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);

	    throw new SystemException(ex.toString());
	}
    }

    public void setTransactionTimeout(int x) throws SystemException {
	String transaction_name = "unknown";
	try {
	    // No status check is made here; the timeout is passed straight to the OTS Current, which
	    // applies it to transactions begun afterwards.
	    transaction_name = m_per_orb_state.current().get_transaction_name();
	    m_per_orb_state.current().set_timeout(x);
	} catch (org.omg.CORBA.SystemException ex) {
	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 transaction_name);

	    throw new SystemException(ex.toString());
	}
    }


    /**
     * @exception SystemException Unexpected error occurred.
     */

    public javax.transaction.Transaction suspend() 
	throws SystemException {
	
	// First check we are in a transaction context.

	JTATransactionImpl result = null;

	// Suspending with no transaction returns null and is not treated as an error.
	if (getStatus() == javax.transaction.Status.STATUS_NO_TRANSACTION) {
	    return null;
	}

	org.omg.CosTransactions.ControlOperations operations = 
	    m_per_orb_state.current().get_control();

	try {

	    // We implement suspend by simply delisting all the resources we are aware of and then
	    // remarking that the transaction is not available. We do however need to return a transaction
	    // implementation to the application because we are using an interposed transaction - that is
	    // JTATransaction implements JTA transaction and is not itself the OTS equivalent (i.e. Coordinator).
	    //
	    // The flag we use to delist the resources is TMSUSPEND.

	    if (operations != null) {
		// getTransaction creates and registers an object if none exists, so tx is non-null
		// whenever operations is non-null.
		JTATransactionImpl tx = (JTATransactionImpl)getTransaction();

		// Remove the transaction from the register.
		org.omg.CosTransactions.otid_t otid = ((org.omg.CosTransactions.CoordinatorOperations) operations.get_coordinator()).get_txcontext().current.otid;
		// The register entry is removed before the resources are delisted, so it is gone even if a
		// delist fails.
		m_per_orb_state.transaction_register().remove(otid);

		java.util.Iterator iter = tx.resourceBranches().iterator();
		
		while (iter.hasNext()) {
		    com.gallerel.transaction.manager.JTABranch impl = (com.gallerel.transaction.manager.JTABranch)iter.next();
		    // TMSUSPEND delists each branch in a way that lets resume restart it with TMRESUME;
		    // the branch count in the log is read again after each delist.
		    tx.delistResource(impl.getXAResource(),javax.transaction.xa.XAResource.TMSUSPEND);
		    m_per_orb_state.ots_logging3((short) 1,
						 206,
						 "Delisted Resource <%0> from transaction <%1>, now with <%2> branches",
						 impl.getXAResource().toString(),
						 tx.toString(),
						 new Integer(tx.resourceBranches().size()).toString());
		}
		
		// The OTS context is detached only after every resource has been delisted.
		m_per_orb_state.current().suspend();
		result = (JTATransactionImpl)tx;
		
		m_per_orb_state.ots_logging1((short) 1, 
					     203,
					     "Suspended transaction <%0>",
					     result.toString());
	    } else {
		// This branch logs the missing control but still returns null instead of throwing.
		m_per_orb_state.ots_logging2((short) 32, 
					     224,
					     "CORBA Exception <%0> raised for transaction with id <%1>",
					     "ERROR: there is no transaction associated with the current thread",
					     "unknown");
	    }
	} catch (org.omg.CosTransactions.Unavailable ex) {
	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 "unknown");

	    throw new SystemException(ex.toString());

	} catch (org.omg.CORBA.SystemException ex) {

	    m_per_orb_state.ots_logging2((short) 32, 
					 224,
					 "CORBA Exception <%0> raised for transaction with id <%1>",
					 ex.toString(),
					 "unknown");

	    throw new SystemException(ex.toString());
	}

	// The same object is what resume expects back, since resume reads its control and resource
	// branches.
	return result;

    }

    /**
     * Never serialize the transaction manager object.
     */

    private void writeObject(java.io.ObjectOutputStream oos) 
	throws java.io.IOException {
    }
}
