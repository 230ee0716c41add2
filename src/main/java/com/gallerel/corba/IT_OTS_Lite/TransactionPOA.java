package com.gallerel.corba.IT_OTS_Lite;

/**
 * Skeleton base class that dispatches incoming requests through a shared name-to-method table.
 */
public abstract class TransactionPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, com.gallerel.corba.IT_OTS_Lite.TransactionOperations, org.omg.CosTransactions.ControlOperations, org.omg.CosTransactions.CoordinatorOperations, org.omg.CosTransactions.TerminatorOperations, org.omg.CosTransactions.RecoveryCoordinatorOperations
{

  /**
   * Filled once during class initialization and read on every call to _invoke.
   */
  private static java.util.HashMap _Transaction_hashtable;
  static
  {
    // Any exception while filling the table is swallowed, leaving it partly filled; affected
    // operations then fail with BAD_OPERATION.
    try {
      _Transaction_hashtable = new java.util.HashMap();
      // The order matters only where names collide, as later entries overwrite earlier ones with
      // the same operation name.
      org.omg.CosTransactions.ControlPOA._Control_init_hash  (_Transaction_hashtable);
      _Transaction_init_hash (_Transaction_hashtable);
      org.omg.CosTransactions.TerminatorPOA._Terminator_init_hash (_Transaction_hashtable);
      org.omg.CosTransactions.RecoveryCoordinatorPOA._RecoveryCoordinator_init_hash (_Transaction_hashtable);
      org.omg.CosTransactions.CoordinatorPOA._Coordinator_init_hash (_Transaction_hashtable);

    }
    catch (Exception e) {}
  }
  /**
   * Class objects are cached after the first lookup so repeated init calls avoid reflection
   * loading.
   */
  static java.lang.Class inputStreamClass;
  static java.lang.Class responseHandlerClass;
  static java.lang.Class transactionOperationsClass;
  static java.lang.Class loadClass (String _className) {
      try {
          return Class.forName (_className);
      } catch (ClassNotFoundException e) {
          // A missing class is turned into an Error, which the catch above, since it catches only
          // Exception, does not swallow.
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

  /**
   * Resolves the three parameter types a dispatch method takes, in the order _invoke passes
   * arguments; it adds no entries of its own.
   */
  public static void _Transaction_init_hash( java.util.HashMap _hashTab )
  {
    Class[] _args = new java.lang.Class[3];
    _args[0] = inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream"));
    _args[1] = responseHandlerClass != null ? responseHandlerClass : (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler"));
    _args[2] = transactionOperationsClass != null ? transactionOperationsClass : (transactionOperationsClass = loadClass("com.gallerel.corba.IT_OTS_Lite.TransactionOperations"));

  }

  // Method -- _all_interfaces
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Order places the most derived id first, followed by the standard interfaces it implements.
    return new String[] {"IDL:iona.com/IT_OTS_Lite/Transaction:1.0", "IDL:omg.org/CosTransactions/Control:1.0", "IDL:omg.org/CosTransactions/Terminator:1.0", "IDL:omg.org/CosTransactions/RecoveryCoordinator:1.0", "IDL:omg.org/CosTransactions/Coordinator:1.0"};
  }

  // Method -- _invoke
  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh)
  {
    // initialize the required arguments
    Object[] _args = new Object[3];
    // Argument order must match the parameter types resolved in _Transaction_init_hash.
    _args[0] = _is;
    _args[1] = rh;
    _args[2] = this;
    java.lang.reflect.Method _meth = (java.lang.reflect.Method)_Transaction_hashtable.get(method);
    Object returnValue = null;
    if (_meth != null)
    {
        try {
            // Dispatch methods are expected to return the reply stream, or null for oneway calls.
            returnValue = _meth.invoke(this, _args);
        } catch (java.lang.reflect.InvocationTargetException ite) {
            // Only unchecked exceptions are expected from dispatch methods; a checked one would
            // fail this cast with a ClassCastException.
            throw (RuntimeException) ite.getTargetException();
        } catch (IllegalAccessException iae) {
            // An inaccessible method is reported to the caller as an unknown operation.
            throw new org.omg.CORBA.BAD_OPERATION ();
        }
        return (org.omg.CORBA.portable.OutputStream)returnValue;
    }
    else
        throw new org.omg.CORBA.BAD_OPERATION ();
  }

  // Type-specific CORBA::Object operations
  public com.gallerel.corba.IT_OTS_Lite.Transaction _this() 
  {
    // Activates or looks up this servant on its default POA, then narrows the resulting reference.
    return TransactionHelper.narrow(_this_object());
  }

  public com.gallerel.corba.IT_OTS_Lite.Transaction _this(org.omg.CORBA.ORB orb) 
  {
    // Same, but with an explicit ORB instead of the one the servant is already bound to.
    return TransactionHelper.narrow(_this_object(orb));
  }

  public abstract void rollback () ;
  public abstract org.omg.CosTransactions.Status get_status () ;
  public abstract org.omg.CosTransactions.Status get_parent_status () ;
  public abstract org.omg.CosTransactions.Status get_top_level_status () ;
  public abstract void rollback_only () throws org.omg.CosTransactions.Inactive;
  public abstract org.omg.CosTransactions.PropagationContext get_txcontext () throws org.omg.CosTransactions.Unavailable;
  public abstract String get_transaction_name () ;
  public abstract org.omg.CosTransactions.Control create_subtransaction () throws org.omg.CosTransactions.SubtransactionsUnavailable, org.omg.CosTransactions.Inactive;
  public abstract boolean is_same_transaction (org.omg.CosTransactions.Coordinator tc) ;
  public abstract boolean is_related_transaction (org.omg.CosTransactions.Coordinator tc) ;
  public abstract boolean is_ancestor_transaction (org.omg.CosTransactions.Coordinator tc) ;
  public abstract boolean is_descendant_transaction (org.omg.CosTransactions.Coordinator tc) ;
  public abstract boolean is_top_level_transaction () ;
  public abstract int hash_transaction () ;
  public abstract int hash_top_level_tran () ;
  public abstract org.omg.CosTransactions.RecoveryCoordinator register_resource (org.omg.CosTransactions.Resource r) throws org.omg.CosTransactions.Inactive;
  public abstract void register_synchronization (org.omg.CosTransactions.Synchronization sync) throws org.omg.CosTransactions.Inactive, org.omg.CosTransactions.SynchronizationUnavailable;
  public abstract void register_subtran_aware (org.omg.CosTransactions.SubtransactionAwareResource r) throws org.omg.CosTransactions.Inactive, org.omg.CosTransactions.NotSubtransaction;
  public abstract void commit (boolean report_heuristics) throws org.omg.CosTransactions.HeuristicMixed, org.omg.CosTransactions.HeuristicHazard;
  public abstract org.omg.CosTransactions.Coordinator get_coordinator () throws org.omg.CosTransactions.Unavailable;
  public abstract org.omg.CosTransactions.Terminator get_terminator () throws org.omg.CosTransactions.Unavailable;
  public abstract org.omg.CosTransactions.Status replay_completion (org.omg.CosTransactions.Resource r) throws org.omg.CosTransactions.NotPrepared;
} // class TransactionPOA
