/*
 * Serves incoming Transaction requests by mapping each operation name to a static dispatcher
 * method found by reflection. During class initialisation a table is filled from a fixed list of
 * names. _invoke looks up the requested name, calls the dispatcher with the request stream, the
 * reply handler and this servant, and returns the reply stream that the dispatcher built. Each
 * dispatcher unmarshals arguments, calls the abstract operation that a subclass or a tie supplies,
 * and marshals either the result or a declared user exception. The table and the cached Class
 * objects are static, so every servant instance shares them.
 */
package com.gallerel.corba.IT_OTS_Lite;

public abstract class TransactionPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, com.gallerel.corba.IT_OTS_Lite.TransactionOperations, org.omg.CosTransactions.ControlOperations, org.omg.CosTransactions.CoordinatorOperations, org.omg.CosTransactions.TerminatorOperations, org.omg.CosTransactions.RecoveryCoordinatorOperations
{

  /**
   * Maps an operation name to its reflected dispatcher Method; after class initialisation it is
   * only read, by _invoke.
   */
  private static java.util.HashMap _Transaction_hashtable;
  static
  {
    try {
      _Transaction_hashtable = new java.util.HashMap();
      // Filling happens here so the table is complete before any request reaches _invoke; any
      // exception thrown while filling, including BAD_OPERATION, is caught below and class loading
      // continues.
      _Transaction_init_hash (_Transaction_hashtable);

    }
    catch (Exception e) {}
  }
  /**
   * Parameter types of the dispatchers, resolved on first use and then reused; these fields have
   * no initializers, so values set during the static block are kept.
   */
  static java.lang.Class inputStreamClass;
  static java.lang.Class responseHandlerClass;
  static java.lang.Class transactionOperationsClass;
  /**
   * Resolves a class by name and reports a missing one as NoClassDefFoundError, an unchecked
   * Error, so callers need no throws clause.
   */
  static java.lang.Class loadClass (String _className) {
      try {
          return Class.forName (_className);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

  /**
   * Maps each operation of Control, Coordinator, Terminator and RecoveryCoordinator to its static
   * dispatcher _<operation>_static, whose parameter types are resolved here in the order _invoke
   * passes arguments.
   */
  public static void _Transaction_init_hash( java.util.HashMap _hashTab )
  {
    // getDeclaredMethod matches the exact parameter list, so these three types must be the same as
    // every dispatcher's signature.
    Class[] _args = new java.lang.Class[3];
    _args[0] = inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream"));
    _args[1] = responseHandlerClass != null ? responseHandlerClass : (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler"));
    _args[2] = transactionOperationsClass != null ? transactionOperationsClass : (transactionOperationsClass = loadClass("com.gallerel.corba.IT_OTS_Lite.TransactionOperations"));

    // Each entry must be spelled exactly as the operation name a client sends, because _invoke
    // looks the name up verbatim; a new operation needs both an entry here and a matching
    // _name_static method.
    String[] _ops = {
      "get_terminator", "get_coordinator",
      "commit", "rollback",
      "replay_completion",
      "get_status", "get_parent_status", "get_top_level_status",
      "is_same_transaction", "is_related_transaction", "is_ancestor_transaction",
      "is_descendant_transaction", "is_top_level_transaction",
      "hash_transaction", "hash_top_level_tran",
      "register_resource", "register_synchronization", "register_subtran_aware",
      "rollback_only", "get_transaction_name", "create_subtransaction", "get_txcontext" };
    for (int i = 0; i < _ops.length; i++)
    {
      try {
        // For example, "commit" is looked up as _commit_static(InputStream, ResponseHandler,
        // TransactionOperations).
        _hashTab.put (_ops[i], TransactionPOA.class.getDeclaredMethod ("_" + _ops[i] + "_static", _args));
      } catch (NoSuchMethodException e) {
        // A listed name that has no dispatcher stops the loop, and names after it are never added.
        throw new org.omg.CORBA.BAD_OPERATION ();
      }
    }
  }

  // Static dispatchers: each reads the arguments in IDL order, calls the operation and writes
  // the result, or a declared user exception, into the reply.

  public static org.omg.CORBA.portable.OutputStream _get_terminator_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    // The reply is created only after the call returns, so Unavailable produces an exception reply
    // instead of a partly written normal reply.
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      org.omg.CosTransactions.Terminator _result = _impl.get_terminator ();
      _out = _rh.createReply ();
      org.omg.CosTransactions.TerminatorHelper.write (_out, _result);
    } catch (org.omg.CosTransactions.Unavailable _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.UnavailableHelper.write (_out, _e);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _get_coordinator_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      // This follows the same pattern as get_terminator: no argument is read, and Unavailable is
      // sent back as a user exception reply.
      org.omg.CosTransactions.Coordinator _result = _impl.get_coordinator ();
      _out = _rh.createReply ();
      org.omg.CosTransactions.CoordinatorHelper.write (_out, _result);
    } catch (org.omg.CosTransactions.Unavailable _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.UnavailableHelper.write (_out, _e);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _commit_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      // The one IDL boolean argument is read before the call and passed on unchanged.
      boolean report_heuristics = _is.read_boolean ();
      _impl.commit (report_heuristics);
      _out = _rh.createReply ();
    } catch (org.omg.CosTransactions.HeuristicMixed _e) {
      // HeuristicMixed and HeuristicHazard are each written with their own helper, so the client
      // can tell which outcome occurred.
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.HeuristicMixedHelper.write (_out, _e);
    } catch (org.omg.CosTransactions.HeuristicHazard _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.HeuristicHazardHelper.write (_out, _e);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _rollback_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    // rollback declares no user exception, so nothing is caught here; a runtime exception from the
    // servant propagates out through _invoke.
    _impl.rollback ();
    return _rh.createReply ();
  }

  public static org.omg.CORBA.portable.OutputStream _replay_completion_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      // The resource is unmarshalled before the call, and the Status that replay_completion
      // returns is written as the result; NotPrepared becomes an exception reply.
      org.omg.CosTransactions.Resource r = org.omg.CosTransactions.ResourceHelper.read (_is);
      org.omg.CosTransactions.Status _result = _impl.replay_completion (r);
      _out = _rh.createReply ();
      org.omg.CosTransactions.StatusHelper.write (_out, _result);
    } catch (org.omg.CosTransactions.NotPrepared _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.NotPreparedHelper.write (_out, _e);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _get_status_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    // Status is written through StatusHelper; this operation reads no argument and declares no
    // user exception.
    org.omg.CosTransactions.Status _result = _impl.get_status ();
    org.omg.CORBA.portable.OutputStream _out = _rh.createReply ();
    org.omg.CosTransactions.StatusHelper.write (_out, _result);
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _get_parent_status_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    // This has the same shape as get_status, but it reports the parent transaction's status.
    org.omg.CosTransactions.Status _result = _impl.get_parent_status ();
    org.omg.CORBA.portable.OutputStream _out = _rh.createReply ();
    org.omg.CosTransactions.StatusHelper.write (_out, _result);
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _get_top_level_status_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    // This has the same shape as get_status, but it reports the top-level transaction's status.
    org.omg.CosTransactions.Status _result = _impl.get_top_level_status ();
    org.omg.CORBA.portable.OutputStream _out = _rh.createReply ();
    org.omg.CosTransactions.StatusHelper.write (_out, _result);
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _is_same_transaction_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    // The four relationship checks share one shape: read one Coordinator argument, call the
    // servant, and write one boolean.
    boolean _result = _impl.is_same_transaction (org.omg.CosTransactions.CoordinatorHelper.read (_is));
    org.omg.CORBA.portable.OutputStream _out = _rh.createReply ();
    _out.write_boolean (_result);
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _is_related_transaction_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    boolean _result = _impl.is_related_transaction (org.omg.CosTransactions.CoordinatorHelper.read (_is));
    org.omg.CORBA.portable.OutputStream _out = _rh.createReply ();
    _out.write_boolean (_result);
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _is_ancestor_transaction_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    boolean _result = _impl.is_ancestor_transaction (org.omg.CosTransactions.CoordinatorHelper.read (_is));
    org.omg.CORBA.portable.OutputStream _out = _rh.createReply ();
    _out.write_boolean (_result);
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _is_descendant_transaction_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    boolean _result = _impl.is_descendant_transaction (org.omg.CosTransactions.CoordinatorHelper.read (_is));
    org.omg.CORBA.portable.OutputStream _out = _rh.createReply ();
    _out.write_boolean (_result);
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _is_top_level_transaction_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    // Unlike the other is_ checks, this one reads no argument.
    boolean _result = _impl.is_top_level_transaction ();
    org.omg.CORBA.portable.OutputStream _out = _rh.createReply ();
    _out.write_boolean (_result);
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _hash_transaction_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    int _result = _impl.hash_transaction ();
    org.omg.CORBA.portable.OutputStream _out = _rh.createReply ();
    // The Java int is written as an IDL unsigned long with all 32 bits kept; for example, a hash
    // of -1 is read as 4294967295 by a client that treats it as unsigned.
    _out.write_ulong (_result);
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _hash_top_level_tran_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    int _result = _impl.hash_top_level_tran ();
    org.omg.CORBA.portable.OutputStream _out = _rh.createReply ();
    // The top-level hash is marshalled the same way as hash_transaction.
    _out.write_ulong (_result);
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _register_resource_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      // The RecoveryCoordinator returned for the registered resource is written back as an object
      // reference; Inactive becomes an exception reply.
      org.omg.CosTransactions.Resource r = org.omg.CosTransactions.ResourceHelper.read (_is);
      org.omg.CosTransactions.RecoveryCoordinator _result = _impl.register_resource (r);
      _out = _rh.createReply ();
      org.omg.CosTransactions.RecoveryCoordinatorHelper.write (_out, _result);
    } catch (org.omg.CosTransactions.Inactive _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.InactiveHelper.write (_out, _e);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _register_synchronization_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      // The operation returns void, so success sends an empty reply; Inactive and
      // SynchronizationUnavailable each get their own exception reply.
      org.omg.CosTransactions.Synchronization sync = org.omg.CosTransactions.SynchronizationHelper.read (_is);
      _impl.register_synchronization (sync);
      _out = _rh.createReply ();
    } catch (org.omg.CosTransactions.Inactive _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.InactiveHelper.write (_out, _e);
    } catch (org.omg.CosTransactions.SynchronizationUnavailable _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.SynchronizationUnavailableHelper.write (_out, _e);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _register_subtran_aware_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      // The shape matches register_synchronization, but the declared exceptions are Inactive and
      // NotSubtransaction.
      org.omg.CosTransactions.SubtransactionAwareResource r = org.omg.CosTransactions.SubtransactionAwareResourceHelper.read (_is);
      _impl.register_subtran_aware (r);
      _out = _rh.createReply ();
    } catch (org.omg.CosTransactions.Inactive _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.InactiveHelper.write (_out, _e);
    } catch (org.omg.CosTransactions.NotSubtransaction _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.NotSubtransactionHelper.write (_out, _e);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _rollback_only_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      // No argument is read; success sends an empty reply, and Inactive becomes an exception
      // reply.
      _impl.rollback_only ();
      _out = _rh.createReply ();
    } catch (org.omg.CosTransactions.Inactive _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.InactiveHelper.write (_out, _e);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _get_transaction_name_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    String _result = _impl.get_transaction_name ();
    org.omg.CORBA.portable.OutputStream _out = _rh.createReply ();
    // The name goes out as an IDL string; the operation declares no user exception.
    _out.write_string (_result);
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _create_subtransaction_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      // Either SubtransactionsUnavailable or Inactive replaces the normal reply; on success the
      // new Control reference is written.
      org.omg.CosTransactions.Control _result = _impl.create_subtransaction ();
      _out = _rh.createReply ();
      org.omg.CosTransactions.ControlHelper.write (_out, _result);
    } catch (org.omg.CosTransactions.SubtransactionsUnavailable _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.SubtransactionsUnavailableHelper.write (_out, _e);
    } catch (org.omg.CosTransactions.Inactive _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.InactiveHelper.write (_out, _e);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _get_txcontext_static (org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh, TransactionOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      // The returned PropagationContext is marshalled by its helper; Unavailable becomes an
      // exception reply.
      org.omg.CosTransactions.PropagationContext _result = _impl.get_txcontext ();
      _out = _rh.createReply ();
      org.omg.CosTransactions.PropagationContextHelper.write (_out, _result);
    } catch (org.omg.CosTransactions.Unavailable _e) {
      _out = _rh.createExceptionReply ();
      org.omg.CosTransactions.UnavailableHelper.write (_out, _e);
    }
    return _out;
  }

  // Method -- _all_interfaces
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Lists the repository ids this servant supports; the POA uses them for _is_a and for the type
    // id of references it creates, and the first entry equals TransactionHelper.id().
    return new String[] {"IDL:iona.com/IT_OTS_Lite/Transaction:1.0", "IDL:omg.org/CosTransactions/Control:1.0", "IDL:omg.org/CosTransactions/Terminator:1.0", "IDL:omg.org/CosTransactions/RecoveryCoordinator:1.0", "IDL:omg.org/CosTransactions/Coordinator:1.0"};
  }

  // Method -- _invoke
  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh)
  {
    // initialize the required arguments
    Object[] _args = new Object[3];
    _args[0] = _is;
    _args[1] = rh;
    // The servant passes itself as the TransactionOperations argument, so the dispatcher calls
    // back into this object's operations.
    _args[2] = this;
    // An operation name that is not in the table gives null here and leads to BAD_OPERATION below.
    java.lang.reflect.Method _meth = (java.lang.reflect.Method)_Transaction_hashtable.get(method);
    Object returnValue = null;
    if (_meth != null)
    {
        try {
            // The dispatchers are static, so Method.invoke ignores the receiver argument.
            returnValue = _meth.invoke(this, _args);
        } catch (java.lang.reflect.InvocationTargetException ite) {
            // An exception thrown inside the dispatcher is unwrapped and rethrown, so the ORB sees
            // the servant's own exception and not the reflection wrapper.
            throw (RuntimeException) ite.getTargetException();
        } catch (IllegalAccessException iae) {
            throw new org.omg.CORBA.BAD_OPERATION ();
        }
        // The value returned is the reply stream that the dispatcher created through rh.
        return (org.omg.CORBA.portable.OutputStream)returnValue;
    }
    else
        throw new org.omg.CORBA.BAD_OPERATION ();
  }

  // Type-specific CORBA::Object operations
  public com.gallerel.corba.IT_OTS_Lite.Transaction _this() 
  {
    // _this_object returns this servant's reference and activates the servant implicitly if
    // needed; narrow then types that reference as Transaction.
    return TransactionHelper.narrow(_this_object());
  }

  public com.gallerel.corba.IT_OTS_Lite.Transaction _this(org.omg.CORBA.ORB orb) 
  {
    // Same as _this(), but the servant is first tied to the given ORB.
    return TransactionHelper.narrow(_this_object(orb));
  }

  /**
   * These redeclare the operations from TransactionOperations; a subclass or TransactionPOATie
   * implements them, and the dispatchers reach them through the TransactionOperations argument.
   */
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
