/*
 * Adapts JTA UserTransaction calls to the CORBA transaction Current held by a JTAUserPerORBState.
 * Each method fetches Current through current(), which resolves it once and then reuses it, calls
 * the matching CosTransactions operation, logs through ots_logging1 or ots_logging2, and turns
 * CORBA exceptions into JTA ones. getReference lets JNDI bind the object as a Reference whose
 * factory is JTAUserTransactionFactory. Serialization writes and reads nothing.
 */
package com.gallerel.transaction.user;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.SubtransactionsUnavailable;

/**
 * Implements the __UserTransaction__ interface.
 *
 */
public class JTAUserTransactionImpl
  extends LocalObject
  implements UserTransaction, Serializable, Referenceable {

  // -----------------------------------------------------------------------
  //                         Private member attributes
  // -----------------------------------------------------------------------

  private JTAUserPerORBState m_per_orb_state = null;


  // -----------------------------------------------------------------------
  //                         Public member functions
  // -----------------------------------------------------------------------

  /**
   * Constructor.
   */
  public JTAUserTransactionImpl(JTAUserPerORBState per_orb_state) {
    super();
    // Every method dereferences this state, so it must be non-null; init_complete passes its own
    // per-ORB state here.
    m_per_orb_state = per_orb_state;
  }

  /**
   * Implements the UserTransaction begin() method.
   */
  public void begin()
         throws NotSupportedException,
                SystemException {
    // Starts as "unknown" so the catch blocks still log a name when the failure comes before
    // get_transaction_name returns.
    String transactionName = "unknown";

    try {
      // begin must come first so that get_transaction_name reports the newly begun transaction.
      m_per_orb_state.current().begin();
      transactionName = m_per_orb_state.current().get_transaction_name();
      // The message is reported only if the category bit is set in the mask read from the "IT_JTA"
      // filter: a mask of 33 passes both category 1 and category 32, while a mask of 32 passes
      // only category 32.
      m_per_orb_state.ots_logging1((short)1,
		 		   200,
				   "Begun new transaction <%0>",
				   transactionName);
    }
    catch (SubtransactionsUnavailable ex) {
      // A nested begin raises SubtransactionsUnavailable, which JTA expresses as
      // NotSupportedException.
      m_per_orb_state.ots_logging2((short)1,
				   224,
				   "CORBA Exception <%0> raised for transaction with id <%1>",
				   ex.toString(),
				   transactionName);
      throw new NotSupportedException();
    }
    catch (org.omg.CORBA.SystemException sysEx) {
      // CORBA system exceptions are logged under category 32, and their text is carried into the
      // JTA SystemException.
      m_per_orb_state.ots_logging2((short)32,
				   224,
				   "CORBA Exception <%0> raised for transaction with id <%1>",
				   sysEx.toString(),
				   transactionName);
      throw new SystemException(sysEx.toString());
    }

  }


  /**
   * Implements the UserTransaction commit() method.
   */
  public void commit()
         throws RollbackException,
                HeuristicMixedException,
                HeuristicRollbackException,
                SecurityException,
                IllegalStateException,
                SystemException {
    String transactionName = "unknown";

    try {
      // The name is read before commit, so a failing commit is still logged with this
      // transaction's name.
      transactionName = m_per_orb_state.current().get_transaction_name();
      // The true argument asks Current to report heuristic outcomes, which arrive as the
      // HeuristicHazard and HeuristicMixed exceptions caught below.
      m_per_orb_state.current().commit(true);
      m_per_orb_state.ots_logging1((short)1,
		 		   201,
				   "Committed transaction <%0>",
				   transactionName);
    }
    catch (NoTransaction ex) {
      m_per_orb_state.ots_logging2((short)1,
				   224,
				   "CORBA Exception <%0> raised for transaction with id <%1>",
				   ex.toString(),
				   transactionName);
      throw new IllegalStateException();
    }
    catch (HeuristicHazard ex) {
      // HeuristicHazard is surfaced to JTA callers as HeuristicRollbackException, logged with code
      // 215.
      m_per_orb_state.ots_logging1((short)1,
				   215,
				   "HeuristicRolledbackException raised for transaction <%0>",
				   transactionName);
      throw new HeuristicRollbackException();
    }
    catch (HeuristicMixed ex) {
      m_per_orb_state.ots_logging1((short)1,
				   216,
				   "HeuristicMixedException raised for transaction <%0>",
				   transactionName);
      throw new HeuristicMixedException();
    }
    catch (TRANSACTION_ROLLEDBACK ex) {
      m_per_orb_state.ots_logging2((short)1,
				   224,
				   "CORBA Exception <%0> raised for transaction with id <%1>",
				   ex.toString(),
				   transactionName);
      throw new RollbackException();
    }
    catch (OBJECT_NOT_EXIST evt) {
      // When the transaction object no longer exists, the error is logged and a rollback is tried
      // to drop the thread's association; NoTransaction from that attempt is ignored before
      // RollbackException is thrown.
      m_per_orb_state.ots_logging2((short)1,
				   224,
				   "CORBA Exception <%0> raised for transaction with id <%1>",
				   evt.toString(),
				   transactionName);
      try {
        m_per_orb_state.current().rollback();
      }
      catch (NoTransaction ex) {
      }
      throw new RollbackException();
    }
    catch (org.omg.CORBA.SystemException sysEx) {
      // Reached only by CORBA system exceptions other than TRANSACTION_ROLLEDBACK and
      // OBJECT_NOT_EXIST, which as subclasses must be caught earlier or their handlers would not
      // compile.
      m_per_orb_state.ots_logging2((short)32,
				   224,
				   "CORBA Exception <%0> raised for transaction with id <%1>",
				   sysEx.toString(),
				   transactionName);
      throw new SystemException(sysEx.toString());
    }

  }

  /**
   * Returns a reference.
   */
  public Reference getReference()
    throws NamingException {

    // The Reference carries no address; a JNDI lookup calls JTAUserTransactionFactory, which
    // fetches the instance registered as "IT_JTA_UserTransaction" instead of rebuilding one from
    // this Reference.
    return new Reference(this.getClass().getName(),
                         JTAUserTransactionFactory.class.getName(),
                         null);

  }


  /**
   * Implements the UserTransaction getStatus() method.
   */
  public int getStatus() throws SystemException {

    // This default is what the method returns when OBJECT_NOT_EXIST is caught below.
    int status = Status.STATUS_NO_TRANSACTION;

    try {

      // Each CosTransactions status value maps one-to-one onto the JTA Status constant of the same
      // meaning.
      switch(m_per_orb_state.current().get_status().value()) {

      case org.omg.CosTransactions.Status._StatusActive :
        status =  Status.STATUS_ACTIVE;
        break;

      case org.omg.CosTransactions.Status._StatusMarkedRollback :
        status =  Status.STATUS_MARKED_ROLLBACK;
        break;

      case org.omg.CosTransactions.Status._StatusPrepared :
        status = Status.STATUS_PREPARED;
        break;

      case org.omg.CosTransactions.Status._StatusCommitted :
        status = Status.STATUS_COMMITTED;
        break;

      case org.omg.CosTransactions.Status._StatusRolledBack :
        status = Status.STATUS_ROLLEDBACK;
        break;

      case org.omg.CosTransactions.Status._StatusUnknown :
        status = Status.STATUS_UNKNOWN;
        break;

      case org.omg.CosTransactions.Status._StatusNoTransaction :
        status = Status.STATUS_NO_TRANSACTION;
        break;

      case org.omg.CosTransactions.Status._StatusPreparing :
        status = Status.STATUS_PREPARING;
        break;

      case org.omg.CosTransactions.Status._StatusCommitting :
        status = Status.STATUS_COMMITTING;
        break;

      case org.omg.CosTransactions.Status._StatusRollingBack :
        status = Status.STATUS_ROLLING_BACK;
        break;

      default :
        // A javax.transaction.SystemException is not a CORBA exception, so it passes the catch
        // blocks below and reaches the caller.
        throw new SystemException();
    }

  }
  catch (OBJECT_NOT_EXIST evt) {
    // A missing transaction object is not logged here; after the rollback attempt the method
    // returns STATUS_NO_TRANSACTION.
    try {
      m_per_orb_state.current().rollback();
    }
    catch (NoTransaction ex) {}
  }
  catch (org.omg.CORBA.SystemException sysEx) {
    // No transaction name has been read on this path, so "unknown" is logged, a rollback is tried,
    // and a SystemException without message follows.
    m_per_orb_state.ots_logging2((short)32,
				 224,
				 "CORBA Exception <%0> raised for transaction with id <%1>",
				 sysEx.toString(),
				 "unknown");
    try {
      m_per_orb_state.current().rollback();
    }
    catch (NoTransaction ex) {}
    throw new SystemException();
  }

  return status;

}


/**
 * Read the content of the Object from the stream.
 */
private void readObject(ObjectInputStream in) throws IOException,
                                                     ClassNotFoundException {

  // -----------------------------------------------------------------------
  // Don't need to do anything!
}


/**
 * Implements the UserTransaction rollback() method.
 */
public void rollback()
       throws IllegalStateException,
              SecurityException,
              SystemException {
  String transactionName = "unknown";

  try {
    // Read before rollback so that the success log and any failure log name the transaction being
    // rolled back.
    transactionName = m_per_orb_state.current().get_transaction_name();
    m_per_orb_state.current().rollback();
    m_per_orb_state.ots_logging1((short)1,
	 			 202,
			         "Rolledback transaction <%0>",
				 transactionName);
  }
  catch (NoTransaction ex) {
    m_per_orb_state.ots_logging2((short)1,
				 224,
				 "CORBA Exception <%0> raised for transaction with id <%1>",
				 ex.toString(),
				 transactionName);
    // Rolling back with no transaction on the thread is a caller error, reported as
    // IllegalStateException with the CORBA text.
    throw new IllegalStateException(ex.toString());
  }
  catch (OBJECT_NOT_EXIST evt) {
    m_per_orb_state.ots_logging2((short)1,
				 224,
				 "CORBA Exception <%0> raised for transaction with id <%1>",
				 evt.toString(),
				 transactionName);
    // Unlike commit, a missing transaction object here ends in IllegalStateException after the
    // cleanup rollback.
    try {
      m_per_orb_state.current().rollback();
    }
    catch (NoTransaction ex) {}
    throw new IllegalStateException(evt.toString());
  }
  catch (org.omg.CORBA.SystemException sysEx) {
    m_per_orb_state.ots_logging2((short)32,
				 224,
				 "CORBA Exception <%0> raised for transaction with id <%1>",
				 sysEx.toString(),
				 transactionName);
    throw new SystemException(sysEx.toString());
  }

}


/**
 * Implements the UserTransaction setRollbackOnly() method.
 */
public void setRollbackOnly() 
       throws IllegalStateException,
              SystemException {
  String transactionName = "unknown";

  try {
    transactionName = m_per_orb_state.current().get_transaction_name();
    // Only marks the transaction so that its outcome can only be rollback; unlike begin, commit
    // and rollback, success writes no log message.
    m_per_orb_state.current().rollback_only();
  }
  catch (NoTransaction ex) {
    m_per_orb_state.ots_logging2((short)1,
				 224,
				 "CORBA Exception <%0> raised for transaction with id <%1>",
				 ex.toString(),
				 transactionName);
    throw new IllegalStateException(ex.toString());
  }
  catch (OBJECT_NOT_EXIST evt) {
    m_per_orb_state.ots_logging2((short)1,
				 224,
				 "CORBA Exception <%0> raised for transaction with id <%1>",
				 evt.toString(),
				 transactionName);
    try {
      m_per_orb_state.current().rollback();
    }
    catch (NoTransaction ex) {}
    throw new IllegalStateException(evt.toString());
  }
  catch (org.omg.CORBA.SystemException sysEx) {
    m_per_orb_state.ots_logging2((short)32,
				 224,
				 "CORBA Exception <%0> raised for transaction with id <%1>",
				 sysEx.toString(),
				 transactionName);
    throw new SystemException(sysEx.toString());
  }

}


/**
 * Implements the UserTransaction setTransactionTimeout() method.
 */
public void setTransactionTimeout(int seconds) throws SystemException {
  String transactionName = "unknown";

  try {
    transactionName = m_per_orb_state.current().get_transaction_name();
    // The timeout applies to transactions started by later begin calls on this Current.
    m_per_orb_state.current().set_timeout(seconds);
  }
  catch (OBJECT_NOT_EXIST evt) {
    m_per_orb_state.ots_logging2((short)1,
				 224,
				 "CORBA Exception <%0> raised for transaction with id <%1>",
				 evt.toString(),
				 transactionName);
    try {
      m_per_orb_state.current().rollback();
    }
    catch (NoTransaction ex) {}
    // Here OBJECT_NOT_EXIST becomes a SystemException, not the IllegalStateException used by
    // rollback and setRollbackOnly.
    throw new SystemException(evt.toString());
  }
  catch (org.omg.CORBA.SystemException sysEx) {
    m_per_orb_state.ots_logging2((short)32,
				 224,
				 "CORBA Exception <%0> raised for transaction with id <%1>",
				 sysEx.toString(),
				 transactionName);
    throw new SystemException(sysEx.toString());
  }

}


/**
 * Write the content of the Object to the stream.
 */
private void writeObject(ObjectOutputStream out) throws IOException {

  // -----------------------------------------------------------------------
  // Don't need to do anything!

}
}
