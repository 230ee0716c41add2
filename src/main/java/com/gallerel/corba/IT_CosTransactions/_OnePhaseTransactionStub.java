/*
 * A client-side proxy for one transaction object that takes the standard CosTransactions Control,
 * Coordinator, Terminator and RecoveryCoordinator roles plus one non-standard interface. Every
 * operation runs the same retry loop. When the reference is not local, it writes the arguments
 * into a request named after the IDL operation and invokes it. It then reads the reply, or
 * rebuilds a declared user exception from the exception's repository id. When the reference is
 * local, it gets the servant through _servant_preinvoke, calls it directly and always pairs that
 * with _servant_postinvoke. A RemarshalException or a null servant sends control back to the top
 * of the loop to choose a path again. Apart from the static _opsClass and _interfaces, the class
 * holds no fields of its own; the connection lives in the delegate managed by ObjectImpl.
 */
package com.gallerel.corba.IT_CosTransactions;

import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.Inactive;
import org.omg.CosTransactions.NotPrepared;
import org.omg.CosTransactions.NotSubtransaction;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.SubtransactionsUnavailable;
import org.omg.CosTransactions.SynchronizationUnavailable;
import org.omg.CosTransactions.Terminator;
import org.omg.CosTransactions.Unavailable;

/**
 * Implements all five interfaces, so one reference can be passed wherever any of these roles is
 * expected; each interface method goes through the same request-or-servant loop.
 */
public class _OnePhaseTransactionStub
    extends ObjectImpl
    implements OnePhaseTransaction, Control, Coordinator, Terminator, RecoveryCoordinator

{
    /**
     * Expected servant type handed to _servant_preinvoke on every local path. Each local branch
     * casts the returned servant to OnePhaseTransactionOperations, so this must stay the type that
     * servant implements.
     */
    public static final Class _opsClass = 
            OnePhaseTransactionOperations.class;
    
    /**
     * ObjectImpl requires this method; it reports the repository ids of this stub from the static
     * _interfaces array, which every instance shares.
     */
    public String[] _ids()
	{
		// Returns the shared array itself, so every stub of this class reports the same list in
		// the same order.
		return _interfaces;
	}
	
	/**
	 * Four standard CosTransactions ids followed by one non-standard one-phase id; the order here
	 * is the order _ids reports.
	 */
	public static final String[] _interfaces = new String[]
	{
		"IDL:omg.org/CosTransactions/Control:1.0",
		"IDL:omg.org/CosTransactions/Terminator:1.0",
		"IDL:omg.org/CosTransactions/RecoveryCoordinator:1.0",
		"IDL:omg.org/CosTransactions/Coordinator:1.0",
		"IDL:iona.com/IT_CosTransactions/OnePhaseTransaction:1.0"
	};
	
	/**
	 * Sends commit with its single boolean argument. The reply has no result, so success simply
	 * means reaching return after _invoke. Remotely, HeuristicMixed and HeuristicHazard are
	 * rebuilt from the reply and thrown, and any other user exception id becomes UNKNOWN.
	 */
	public void commit(boolean report_heuristics) throws HeuristicMixed, HeuristicHazard
	{
		// The loop exists only to retry: every pass either returns, throws, or goes back here to
		// pick the remote or local route again.
		while ( true) {
		    // _is_local is tested again on each pass, so a retry can switch between the remote
		    // path and the colocated path.
		    if (!this._is_local()) {
		        org.omg.CORBA.portable.OutputStream _os = null;
		        org.omg.CORBA.portable.InputStream _is = null;
		        try
		        {
		            // The true flag asks for a reply, so _invoke below blocks until the server
		            // answers or fails. The name string must match the IDL operation name the
		            // server dispatches on.
		            _os = _request ( "commit" , true ) ;
		            // Arguments must be written in IDL parameter order between _request and
		            // _invoke; commit has only report_heuristics.
		            _os.write_boolean ( report_heuristics ) ;
		            // _invoke reports user exceptions as ApplicationException and a request to
		            // resend as RemarshalException, and both are caught below. A system exception
		            // passes straight out after the finally block runs.
		            _is = _invoke ( _os ) ;
		            return ;
		        } // end try
		        catch ( RemarshalException _ex )
		        {
		            // RemarshalException means the request must be built again from the start, so
		            // _os is dropped and the loop rebuilds it rather than reusing the stream.
		            continue;
		        } // end catch
		        catch ( org.omg.CORBA.portable.ApplicationException _ax )
		        {
		            // The repository id picks which helper can read the rest of the exception from
		            // the reply; only an exact id match selects a helper.
		            String _id = _ax.getId ( ) ;
		            if ( _id.equals ( org.omg.CosTransactions.HeuristicMixedHelper.id ( ) ) )
		            {
		            // The helper reads the exception body from the reply stream carried by the
		            // ApplicationException, so its fields reach the caller.
		            throw org.omg.CosTransactions.HeuristicMixedHelper.read ( _ax.getInputStream ( ) ) ;
		            } // end if
		            else if ( _id.equals ( org.omg.CosTransactions.HeuristicHazardHelper.id ( ) ) )
		            {
		            throw org.omg.CosTransactions.HeuristicHazardHelper.read ( _ax.getInputStream ( ) ) ;
		            } // end if
		            else
		            {
		            // An id not declared for commit is wrapped in UNKNOWN with the id appended
		            // right after the semicolon; an unexpected id X gives the message "Unexpected
		            // User Exception;X".
		            throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
		        } // end else 
		           } // end catch
		           finally
		            {
		            // Runs on return, throw and continue alike, so the reply is handed back to the
		            // ORB before the next attempt; _is is still null when the failure came before
		            // any reply.
		            _releaseReply ( _is ) ;
		        } // end finally
		    } else {
		        // Unlike the other operations, commit has no explicit continue for a null servant:
		        // when _so is null the if is skipped and the while loop repeats, with the same
		        // effect.
		        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("commit", _opsClass);
		        if (_so != null) {
		            OnePhaseTransactionOperations _self = 
		                    (OnePhaseTransactionOperations)_so.servant;
		            try 
		            {
		              // On this path the servant's own exceptions, including the heuristic ones,
		              // propagate unchanged, because no reply stream or id mapping is involved.
		              _self.commit(report_heuristics) ;
		              return;
		            } finally
		            {
		                // _servant_postinvoke must follow every _servant_preinvoke that returned a
		                // servant, including when the servant throws, and the finally block
		                // ensures this.
		                _servant_postinvoke(_so);
		            }
		        }
		    }
		}
	} // end commit

	/**
	 * Takes no arguments and returns a Control read from the reply by ControlHelper. Remotely,
	 * only SubtransactionsUnavailable and Inactive come back as their own types.
	 */
	public Control create_subtransaction() throws SubtransactionsUnavailable, Inactive
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "create_subtransaction" , true ) ;
					_is = _invoke ( _os ) ;
					// Reading the reply happens inside the try, so the finally block releases the
					// stream only after ControlHelper has consumed it.
					return org.omg.CosTransactions.ControlHelper.read ( _is ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					if ( _id.equals ( org.omg.CosTransactions.SubtransactionsUnavailableHelper.id ( ) ) )
					{
						// The exception helpers are checked in declaration order, but since ids
						// are distinct, at most one branch can match.
						throw org.omg.CosTransactions.SubtransactionsUnavailableHelper.read ( _ax.getInputStream ( ) ) ;
					} // end if
					else if ( _id.equals ( org.omg.CosTransactions.InactiveHelper.id ( ) ) )
					{
						throw org.omg.CosTransactions.InactiveHelper.read ( _ax.getInputStream ( ) ) ;
					} // end if
					else
					{
						throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
					} // end else 
				} // end catch
				finally
				{
					// Releases the reply on every exit from the remote attempt, including the
					// continue after a RemarshalException.
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "create_subtransaction" , _opsClass ) ;
				// A null ServantObject means the ORB will not hand out the colocated servant for
				// this call; the loop goes back and tests _is_local again instead of calling
				// through.
				if ( _so == null )
				{
					continue ; 
				} // end if
				// This cast is sound only because _opsClass was passed as the expected type to
				// _servant_preinvoke.
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					// The servant's result is returned as is, with no marshalling, so the caller
					// gets the same Control object the servant produced.
					return _self.create_subtransaction ( ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end create_subtransaction

	/**
	 * Returns a Coordinator reference read by CoordinatorHelper; Unavailable is the only user
	 * exception mapped back to its own type.
	 */
	public org.omg.CosTransactions.Coordinator get_coordinator() throws Unavailable
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "get_coordinator" , true ) ;
					_is = _invoke ( _os ) ;
					return org.omg.CosTransactions.CoordinatorHelper.read ( _is ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					if ( _id.equals ( org.omg.CosTransactions.UnavailableHelper.id ( ) ) )
					{
						// Unavailable is rebuilt from the reply stream so its contents match what
						// the server raised.
						throw org.omg.CosTransactions.UnavailableHelper.read ( _ax.getInputStream ( ) ) ;
					} // end if
					else
					{
						// Any other id falls through to UNKNOWN, because get_coordinator declares
						// no further user exceptions.
						throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
					} // end else 
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "get_coordinator" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.get_coordinator ( ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end get_coordinator

	/**
	 * Declares no user exceptions, so remotely every ApplicationException is turned into UNKNOWN
	 * carrying its id.
	 */
	public org.omg.CosTransactions.Status get_parent_status()
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "get_parent_status" , true ) ;
					_is = _invoke ( _os ) ;
					// The Status enum comes back as one encoded value and is read by StatusHelper;
					// get_status and get_top_level_status read their results the same way.
					return org.omg.CosTransactions.StatusHelper.read ( _is ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "get_parent_status" , _opsClass ) ;
				if ( _so == null )
				{
					// Same null-servant retry as the other operations: control returns to the top
					// and picks a path again.
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.get_parent_status ( ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end get_parent_status

	/**
	 * Same shape as get_parent_status, with a different operation name: no arguments, a Status
	 * result and no declared user exceptions.
	 */
	public org.omg.CosTransactions.Status get_status()
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "get_status" , true ) ;
					_is = _invoke ( _os ) ;
					return org.omg.CosTransactions.StatusHelper.read ( _is ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "get_status" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.get_status ( ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end get_status

	/**
	 * Mirrors get_coordinator but reads the reply with TerminatorHelper; Unavailable is the one
	 * declared exception.
	 */
	public org.omg.CosTransactions.Terminator get_terminator() throws Unavailable
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "get_terminator" , true ) ;
					_is = _invoke ( _os ) ;
					return org.omg.CosTransactions.TerminatorHelper.read ( _is ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					if ( _id.equals ( org.omg.CosTransactions.UnavailableHelper.id ( ) ) )
					{
						throw org.omg.CosTransactions.UnavailableHelper.read ( _ax.getInputStream ( ) ) ;
					} // end if
					else
					{
						throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
					} // end else 
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "get_terminator" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.get_terminator ( ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end get_terminator

	/**
	 * Third Status query, built the same way as get_status; only the operation name sent or passed
	 * to _servant_preinvoke differs.
	 */
	public org.omg.CosTransactions.Status get_top_level_status()
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "get_top_level_status" , true ) ;
					_is = _invoke ( _os ) ;
					return org.omg.CosTransactions.StatusHelper.read ( _is ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "get_top_level_status" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.get_top_level_status ( ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end get_top_level_status

	/**
	 * The result is an IDL string read directly with read_string, so no helper class is needed for
	 * the reply.
	 */
	public String get_transaction_name()
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "get_transaction_name" , true ) ;
					_is = _invoke ( _os ) ;
					return _is.read_string ( ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "get_transaction_name" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.get_transaction_name ( ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end get_transaction_name

	/**
	 * Returns a PropagationContext struct read from the reply by PropagationContextHelper;
	 * Unavailable is rethrown as itself.
	 */
	public org.omg.CosTransactions.PropagationContext get_txcontext() throws Unavailable
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "get_txcontext" , true ) ;
					_is = _invoke ( _os ) ;
					// The whole struct is read before the finally block releases the reply, so no
					// part of it still depends on the stream afterwards.
					return org.omg.CosTransactions.PropagationContextHelper.read ( _is ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					if ( _id.equals ( org.omg.CosTransactions.UnavailableHelper.id ( ) ) )
					{
						throw org.omg.CosTransactions.UnavailableHelper.read ( _ax.getInputStream ( ) ) ;
					} // end if
					else
					{
						throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
					} // end else 
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "get_txcontext" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.get_txcontext ( ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end get_txcontext

	/**
	 * The IDL result is an unsigned long, but Java has no unsigned int, so read_ulong returns the
	 * same 32 bits as a signed int. A hash of 4294967295 arrives as -1, and 2147483648 arrives as
	 * -2147483648. Equality between two hashes is unaffected, but ordering them by value or sign
	 * is not.
	 */
	public int hash_top_level_tran()
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "hash_top_level_tran" , true ) ;
					_is = _invoke ( _os ) ;
					return _is.read_ulong ( ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "hash_top_level_tran" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					// Locally the servant's int is returned without any conversion, so both paths
					// give the same bits.
					return _self.hash_top_level_tran ( ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end hash_top_level_tran

	/**
	 * Same unsigned-to-signed mapping as hash_top_level_tran; only the operation name differs.
	 */
	public int hash_transaction()
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "hash_transaction" , true ) ;
					_is = _invoke ( _os ) ;
					return _is.read_ulong ( ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "hash_transaction" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.hash_transaction ( ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end hash_transaction

	/**
	 * The other Coordinator is written as an object reference with CoordinatorHelper.write before
	 * _invoke; on the local path it is handed to the servant as the same Java object.
	 */
	public boolean is_ancestor_transaction(org.omg.CosTransactions.Coordinator other)
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "is_ancestor_transaction" , true ) ;
					// The argument must be written after _request and before _invoke, since
					// _invoke sends what the stream holds at that moment.
					org.omg.CosTransactions.CoordinatorHelper.write ( _os , other ) ;
					_is = _invoke ( _os ) ;
					// The answer is a single boolean read directly from the reply.
					return _is.read_boolean ( ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "is_ancestor_transaction" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.is_ancestor_transaction ( other ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end is_ancestor_transaction

	/**
	 * Same request shape as is_ancestor_transaction: one Coordinator argument, a boolean reply and
	 * no declared user exceptions.
	 */
	public boolean is_descendant_transaction(org.omg.CosTransactions.Coordinator other)
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "is_descendant_transaction" , true ) ;
					org.omg.CosTransactions.CoordinatorHelper.write ( _os , other ) ;
					_is = _invoke ( _os ) ;
					return _is.read_boolean ( ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "is_descendant_transaction" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.is_descendant_transaction ( other ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end is_descendant_transaction

	/**
	 * Third of the four Coordinator comparisons; only the operation name distinguishes it on
	 * either path.
	 */
	public boolean is_related_transaction(org.omg.CosTransactions.Coordinator other)
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "is_related_transaction" , true ) ;
					org.omg.CosTransactions.CoordinatorHelper.write ( _os , other ) ;
					_is = _invoke ( _os ) ;
					return _is.read_boolean ( ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "is_related_transaction" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.is_related_transaction ( other ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end is_related_transaction

	/**
	 * Last of the Coordinator comparisons; any user exception in the reply becomes UNKNOWN.
	 */
	public boolean is_same_transaction(org.omg.CosTransactions.Coordinator other)
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "is_same_transaction" , true ) ;
					org.omg.CosTransactions.CoordinatorHelper.write ( _os , other ) ;
					_is = _invoke ( _os ) ;
					return _is.read_boolean ( ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "is_same_transaction" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.is_same_transaction ( other ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end is_same_transaction

	/**
	 * Takes no arguments; the boolean reply is read directly with read_boolean.
	 */
	public boolean is_top_level_transaction()
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "is_top_level_transaction" , true ) ;
					_is = _invoke ( _os ) ;
					return _is.read_boolean ( ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "is_top_level_transaction" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.is_top_level_transaction ( ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end is_top_level_transaction

	/**
	 * Writes the Resource reference with ResourceHelper and returns the RecoveryCoordinator read
	 * from the reply; Inactive is the only user exception mapped to its own type.
	 */
	public org.omg.CosTransactions.RecoveryCoordinator register_resource(org.omg.CosTransactions.Resource r) throws Inactive
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "register_resource" , true ) ;
					org.omg.CosTransactions.ResourceHelper.write ( _os , r ) ;
					_is = _invoke ( _os ) ;
					// The returned RecoveryCoordinator is read as an object reference before the
					// reply is released in the finally block.
					return org.omg.CosTransactions.RecoveryCoordinatorHelper.read ( _is ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					if ( _id.equals ( org.omg.CosTransactions.InactiveHelper.id ( ) ) )
					{
						throw org.omg.CosTransactions.InactiveHelper.read ( _ax.getInputStream ( ) ) ;
					} // end if
					else
					{
						throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
					} // end else 
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "register_resource" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.register_resource ( r ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end register_resource

	/**
	 * A void operation: the reply holds nothing to read, so the method returns as soon as _invoke
	 * succeeds. Inactive and NotSubtransaction are rethrown, and anything else becomes UNKNOWN.
	 */
	public void register_subtran_aware(org.omg.CosTransactions.SubtransactionAwareResource r) throws Inactive, NotSubtransaction
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "register_subtran_aware" , true ) ;
					// The resource is written as an object reference with
					// SubtransactionAwareResourceHelper, the only argument of this call.
					org.omg.CosTransactions.SubtransactionAwareResourceHelper.write ( _os , r ) ;
					_is = _invoke ( _os ) ;
					return ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					if ( _id.equals ( org.omg.CosTransactions.InactiveHelper.id ( ) ) )
					{
						throw org.omg.CosTransactions.InactiveHelper.read ( _ax.getInputStream ( ) ) ;
					} // end if
					else if ( _id.equals ( org.omg.CosTransactions.NotSubtransactionHelper.id ( ) ) )
					{
						throw org.omg.CosTransactions.NotSubtransactionHelper.read ( _ax.getInputStream ( ) ) ;
					} // end if
					else
					{
						throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
					} // end else 
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "register_subtran_aware" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					_self.register_subtran_aware ( r ) ;
					// This explicit return is required: without it the while loop would run and
					// call the servant a second time.
					return ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end register_subtran_aware

	/**
	 * Writes the Synchronization reference and expects an empty reply; Inactive and
	 * SynchronizationUnavailable are the declared exceptions read back from it.
	 */
	public void register_synchronization(org.omg.CosTransactions.Synchronization sync) throws Inactive, SynchronizationUnavailable
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "register_synchronization" , true ) ;
					org.omg.CosTransactions.SynchronizationHelper.write ( _os , sync ) ;
					_is = _invoke ( _os ) ;
					return ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					if ( _id.equals ( org.omg.CosTransactions.InactiveHelper.id ( ) ) )
					{
						throw org.omg.CosTransactions.InactiveHelper.read ( _ax.getInputStream ( ) ) ;
					} // end if
					else if ( _id.equals ( org.omg.CosTransactions.SynchronizationUnavailableHelper.id ( ) ) )
					{
						throw org.omg.CosTransactions.SynchronizationUnavailableHelper.read ( _ax.getInputStream ( ) ) ;
					} // end if
					else
					{
						throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
					} // end else 
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "register_synchronization" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					_self.register_synchronization ( sync ) ;
					// Returns right after the servant call for the same reason as
					// register_subtran_aware: otherwise the loop would repeat the registration.
					return ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end register_synchronization

	/**
	 * Writes the Resource argument, then reads a Status result; NotPrepared is the one declared
	 * exception rebuilt from the reply.
	 */
	public org.omg.CosTransactions.Status replay_completion(org.omg.CosTransactions.Resource r) throws NotPrepared
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "replay_completion" , true ) ;
					org.omg.CosTransactions.ResourceHelper.write ( _os , r ) ;
					_is = _invoke ( _os ) ;
					return org.omg.CosTransactions.StatusHelper.read ( _is ) ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					if ( _id.equals ( org.omg.CosTransactions.NotPreparedHelper.id ( ) ) )
					{
						// NotPrepared is read from the ApplicationException's own stream, not from
						// _is, which is still null when _invoke throws.
						throw org.omg.CosTransactions.NotPreparedHelper.read ( _ax.getInputStream ( ) ) ;
					} // end if
					else
					{
						throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
					} // end else 
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "replay_completion" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					return _self.replay_completion ( r ) ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end replay_completion

	/**
	 * Declares no user exceptions, so remotely every ApplicationException becomes UNKNOWN; with a
	 * void reply, success just means _invoke returned.
	 */
	public void rollback()
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "rollback" , true ) ;
					_is = _invoke ( _os ) ;
					return ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					// A resend request retries the whole rollback, starting again with the
					// _is_local check.
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "rollback" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					_self.rollback ( ) ;
					// The return ends the loop after one servant call; without it rollback would
					// be called again.
					return ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end rollback

	/**
	 * Only Inactive is recognised in the reply; on the local path the servant's Inactive
	 * propagates directly.
	 */
	public void rollback_only() throws Inactive
	{
		while ( true )
		{
			if ( ! this._is_local ( ) )
			{
				org.omg.CORBA.portable.OutputStream _os = null ;
				org.omg.CORBA.portable.InputStream _is = null ;
				try
				{
					_os = _request ( "rollback_only" , true ) ;
					_is = _invoke ( _os ) ;
					return ;
				} // end try
				catch ( org.omg.CORBA.portable.RemarshalException _ex )
				{
					continue ; 
				} // end catch
				catch ( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId ( ) ;
					if ( _id.equals ( org.omg.CosTransactions.InactiveHelper.id ( ) ) )
					{
						// Rethrown with the contents read from the reply, so remote and local
						// callers see the same exception type.
						throw org.omg.CosTransactions.InactiveHelper.read ( _ax.getInputStream ( ) ) ;
					} // end if
					else
					{
						throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
					} // end else 
				} // end catch
				finally
				{
					_releaseReply ( _is ) ;
				} // end finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "rollback_only" , _opsClass ) ;
				if ( _so == null )
				{
					continue ; 
				} // end if
				OnePhaseTransactionOperations _self = (OnePhaseTransactionOperations) _so.servant ;
				try
				{
					_self.rollback_only ( ) ;
					// As with the other void operations, returning here keeps the loop from
					// calling rollback_only twice.
					return ;
				} // end try
				finally
				{
					_servant_postinvoke ( _so ) ;
				} // end finally
		     }
		}
	} // end rollback_only
}
