/*
 * Lets a separate object implement the Transaction operations without extending TransactionPOA.
 * The tie is the servant the POA dispatches to, and each operation forwards unchanged to the held
 * TransactionOperations delegate, so results and exceptions pass straight through. The delegate
 * can be replaced at run time, and a POA given at construction overrides the default POA.
 */
package com.gallerel.corba.IT_OTS_Lite;

public class TransactionPOATie extends TransactionPOA
{
  /**
   * This is the target of every forwarded call; it must be non-null before any request arrives,
   * because each method uses it without a check.
   */
  private com.gallerel.corba.IT_OTS_Lite.TransactionOperations _delegate;
  /**
   * Optional POA; when it is null, _default_POA falls back to the inherited choice.
   */
  private org.omg.PortableServer.POA _poa;

  // Constructors
  public TransactionPOATie (com.gallerel.corba.IT_OTS_Lite.TransactionOperations delegate)
  {
    this._delegate = delegate;
    // Without a POA, _default_POA returns the Servant default, the root POA of the ORB.
    this._poa = null;
  }
  public TransactionPOATie (com.gallerel.corba.IT_OTS_Lite.TransactionOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public com.gallerel.corba.IT_OTS_Lite.TransactionOperations _delegate ()
  {
    return this._delegate;
  }

  public void _delegate (com.gallerel.corba.IT_OTS_Lite.TransactionOperations delegate)
  {
    // A replaced delegate serves the next call; a call already running keeps the object it started
    // with.
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA ()
  {
    // For example, a tie built with a child POA returns that POA here, so _this() activates the
    // servant there and not in the root POA.
    return (this._poa != null) ? this._poa : super._default_POA ();
  }

  public void rollback ()
  {
    // Signatures match TransactionOperations exactly, so user exceptions thrown by the delegate
    // reach the TransactionPOA dispatcher, which turns them into exception replies.
    _delegate.rollback ();
  } // rollback

  public org.omg.CosTransactions.Status get_status ()
  {
    return _delegate.get_status ();
  } // get_status

  public org.omg.CosTransactions.Status get_parent_status ()
  {
    return _delegate.get_parent_status ();
  } // get_parent_status

  public org.omg.CosTransactions.Status get_top_level_status ()
  {
    return _delegate.get_top_level_status ();
  } // get_top_level_status

  public void rollback_only () throws org.omg.CosTransactions.Inactive
  {
    _delegate.rollback_only ();
  } // rollback_only

  public org.omg.CosTransactions.PropagationContext get_txcontext () throws org.omg.CosTransactions.Unavailable
  {
    return _delegate.get_txcontext ();
  } // get_txcontext

  public String get_transaction_name ()
  {
    return _delegate.get_transaction_name ();
  } // get_transaction_name

  public org.omg.CosTransactions.Control create_subtransaction () throws org.omg.CosTransactions.SubtransactionsUnavailable, org.omg.CosTransactions.Inactive
  {
    return _delegate.create_subtransaction ();
  } // create_subtransaction

  public boolean is_same_transaction (org.omg.CosTransactions.Coordinator tc)
  {
    // The delegate receives the Coordinator reference exactly as the dispatcher unmarshalled it.
    return _delegate.is_same_transaction (tc);
  } // is_same_transaction

  public boolean is_related_transaction (org.omg.CosTransactions.Coordinator tc)
  {
    return _delegate.is_related_transaction (tc);
  } // is_related_transaction

  public boolean is_ancestor_transaction (org.omg.CosTransactions.Coordinator tc)
  {
    return _delegate.is_ancestor_transaction (tc);
  } // is_ancestor_transaction

  public boolean is_descendant_transaction (org.omg.CosTransactions.Coordinator tc)
  {
    return _delegate.is_descendant_transaction (tc);
  } // is_descendant_transaction

  public boolean is_top_level_transaction ()
  {
    return _delegate.is_top_level_transaction ();
  } // is_top_level_transaction

  public int hash_transaction ()
  {
    return _delegate.hash_transaction ();
  } // hash_transaction

  public int hash_top_level_tran ()
  {
    return _delegate.hash_top_level_tran ();
  } // hash_top_level_tran

  public org.omg.CosTransactions.RecoveryCoordinator register_resource (org.omg.CosTransactions.Resource r) throws org.omg.CosTransactions.Inactive
  {
    // The RecoveryCoordinator returned by the delegate is what the dispatcher writes back to the
    // client.
    return _delegate.register_resource (r);
  } // register_resource

  public void register_synchronization (org.omg.CosTransactions.Synchronization sync) throws org.omg.CosTransactions.Inactive, org.omg.CosTransactions.SynchronizationUnavailable
  {
    _delegate.register_synchronization (sync);
  } // register_synchronization

  public void register_subtran_aware (org.omg.CosTransactions.SubtransactionAwareResource r) throws org.omg.CosTransactions.Inactive, org.omg.CosTransactions.NotSubtransaction
  {
    _delegate.register_subtran_aware (r);
  } // register_subtran_aware

  public void commit (boolean report_heuristics) throws org.omg.CosTransactions.HeuristicMixed, org.omg.CosTransactions.HeuristicHazard
  {
    // report_heuristics is passed through unchanged, and heuristic exceptions from the delegate
    // propagate untouched.
    _delegate.commit (report_heuristics);
  } // commit

  public org.omg.CosTransactions.Coordinator get_coordinator () throws org.omg.CosTransactions.Unavailable
  {
    return _delegate.get_coordinator ();
  } // get_coordinator

  public org.omg.CosTransactions.Terminator get_terminator () throws org.omg.CosTransactions.Unavailable
  {
    return _delegate.get_terminator ();
  } // get_terminator

  public org.omg.CosTransactions.Status replay_completion (org.omg.CosTransactions.Resource r) throws org.omg.CosTransactions.NotPrepared
  {
    return _delegate.replay_completion (r);
  } // replay_completion

} // class TransactionPOATie
