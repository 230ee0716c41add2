/*
 * Client-side proxy for a transaction object that serves the CosTransactions Control, Coordinator,
 * Terminator and RecoveryCoordinator operations as well as the IT_OTS_Lite Transaction interface,
 * so one reference can be used through any of those five Java types. Every operation method runs
 * the same retry loop. When the target is remote, the method names the operation, writes the
 * arguments in IDL order, invokes, reads the result and turns declared user exceptions back into
 * typed Java exceptions. When the servant is in the same process, it fetches the servant with
 * _servant_preinvoke and calls it directly. A RemarshalException or a null ServantObject sends
 * control back to the top of the loop. The only state kept here is static: the repository ID list
 * returned by _ids and the loaded TransactionOperations class. The connection itself belongs to
 * the delegate inherited from ObjectImpl.
 */
package com.gallerel.corba.IT_OTS_Lite;

import org.omg.CORBA.UNKNOWN;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.ControlHelper;
import org.omg.CosTransactions.ControlOperations;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.CoordinatorHelper;
import org.omg.CosTransactions.CoordinatorOperations;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicHazardHelper;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.HeuristicMixedHelper;
import org.omg.CosTransactions.Inactive;
import org.omg.CosTransactions.InactiveHelper;
import org.omg.CosTransactions.NotPrepared;
import org.omg.CosTransactions.NotPreparedHelper;
import org.omg.CosTransactions.NotSubtransaction;
import org.omg.CosTransactions.NotSubtransactionHelper;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.PropagationContextHelper;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.RecoveryCoordinatorHelper;
import org.omg.CosTransactions.RecoveryCoordinatorOperations;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.ResourceHelper;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.StatusHelper;
import org.omg.CosTransactions.SubtransactionAwareResource;
import org.omg.CosTransactions.SubtransactionAwareResourceHelper;
import org.omg.CosTransactions.SubtransactionsUnavailable;
import org.omg.CosTransactions.SubtransactionsUnavailableHelper;
import org.omg.CosTransactions.Synchronization;
import org.omg.CosTransactions.SynchronizationHelper;
import org.omg.CosTransactions.SynchronizationUnavailable;
import org.omg.CosTransactions.SynchronizationUnavailableHelper;
import org.omg.CosTransactions.Terminator;
import org.omg.CosTransactions.TerminatorHelper;
import org.omg.CosTransactions.TerminatorOperations;
import org.omg.CosTransactions.Unavailable;
import org.omg.CosTransactions.UnavailableHelper;

//
// IDL:iona.com/IT_OTS_Lite/Transaction:1.0
//
public class _TransactionStub extends org.omg.CORBA.portable.ObjectImpl implements Transaction, Control, Coordinator, Terminator, RecoveryCoordinator
{
	/**
	 * Resolved once, during class initialization. transactionOperationsClass has no initializer of
	 * its own, so it is still null when this expression runs. loadClass then looks the interface
	 * up by name, and the result is stored in both fields. Every method passes this class to
	 * _servant_preinvoke as the expected servant type.
	 */
	public static final java.lang.Class _opsClass = _TransactionStub.transactionOperationsClass != null ? _TransactionStub.transactionOperationsClass : (_TransactionStub.transactionOperationsClass = _TransactionStub.loadClass("com.gallerel.corba.IT_OTS_Lite.TransactionOperations"));
	/**
	 * Repository IDs of every IDL interface this reference supports, handed to the ObjectImpl
	 * machinery through _ids. Every instance of the stub reports the same five IDs, since the
	 * array is static.
	 */
	public static final java.lang.String _interfaces[] = { "IDL:omg.org/CosTransactions/Control:1.0", "IDL:iona.com/IT_OTS_Lite/Transaction:1.0", "IDL:omg.org/CosTransactions/Terminator:1.0", "IDL:omg.org/CosTransactions/RecoveryCoordinator:1.0", "IDL:omg.org/CosTransactions/Coordinator:1.0" };
	/**
	 * Cache for the loaded operations interface; the only assignment to it is in the initializer
	 * of _opsClass.
	 */
	static java.lang.Class transactionOperationsClass;


	/**
	 * Required by ObjectImpl; the ORB reads it to learn which interfaces this reference claims to
	 * implement.
	 */
	public java.lang.String[] _ids()
	{
		return _interfaces;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the helper can be
	 * called from a static field initializer, which cannot throw checked exceptions. Because the
	 * replacement is an Error, it propagates unchanged out of the stub's class initialization when
	 * TransactionOperations cannot be found.
	 */
	static final java.lang.Class loadClass(java.lang.String s)
		{
		try
		{   
		return java.lang.Class.forName(s);                      
		}       
		catch(java.lang.ClassNotFoundException x)
	{ 
		throw new java.lang.NoClassDefFoundError(x.getMessage()); 
	}   
		}

/**
 * Ends the transaction; the boolean is the only in-argument, the CosTransactions report_heuristics
 * flag. The loop body below is the pattern every other method in this class repeats with its own
 * name, arguments and exception list.
 */
public void commit(boolean flag)
        throws HeuristicMixed, HeuristicHazard
    {

        // The loop exists only for retries. A RemarshalException from _invoke, or a null
        // ServantObject from _servant_preinvoke, sends control back here to choose again between
        // the remote path and the in-process path. Every other outcome returns, breaks or throws.
        do
        {
            // _is_local is true only when the servant lives in this process's ORB; only then is
            // the direct-call branch further down attempted.
            if(!_is_local())
            {
                // Declared outside the try so the finally block can release whatever reply was
                // obtained; inputstream stays null if _request or _invoke throws.
                org.omg.CORBA.portable.InputStream inputstream = null;
                org.omg.CORBA.portable.OutputStream outputstream = null;
                try
                {
                    // The true argument asks for a reply, so even this void operation waits until
                    // the server answers or raises an exception.
                    outputstream = _request("commit", true);
                    // Arguments must be written after _request and before _invoke, in the order
                    // the IDL declares them.
                    outputstream.write_boolean(flag);
                    inputstream = _invoke(outputstream);
                    
                    // The reply to a void operation carries no body, so nothing is read; returning
                    // from inside the try still runs the finally block.
                    return;
                    
                }
                catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
                {
                    // The ORB signals that the request must be built and sent again. This pass's
                    // output stream is dropped, and the next pass creates a fresh one with
                    // _request.
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException applicationexception)
                {
                    // The repository ID tells which user exception the server raised.
                    // getInputStream is positioned at the exception's body, so the matching Helper
                    // can read its fields.
                    java.lang.String s = applicationexception.getId();
                    // HeuristicMixed and HeuristicHazard are the only user exceptions commit
                    // declares. Each ID is compared in turn, and the first match is read and
                    // rethrown as the typed Java exception.
                    if(s.equals(HeuristicMixedHelper.id()))
                        throw HeuristicMixedHelper.read(applicationexception.getInputStream());
                    if(s.equals(HeuristicHazardHelper.id()))
                        throw HeuristicHazardHelper.read(applicationexception.getInputStream());
                    // An ID the signature does not declare cannot be thrown as a checked
                    // exception, so it is wrapped in the CORBA UNKNOWN system exception. Its
                    // message is the fixed text followed directly by the ID, with no space after
                    // the semicolon.
                    throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
                }
                finally
                {
                    // Runs on every exit from the remote branch, including continue and throw, so
                    // the ORB can reclaim the reply stream.
                    _releaseReply(inputstream);
                }
            }
            // In-process path: asks the ORB for the local servant, giving the operation name and
            // _opsClass as the expected type.
            org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("commit", _opsClass);
            // null means the ORB will not allow a direct call for this request. The loop restarts
            // and _is_local is asked again.
            if(servantobject == null)
                continue;
            
            // The servant is cast to TransactionOperations and then held as TerminatorOperations,
            // which compiles only because TransactionOperations is a subtype of it. The cast runs
            // before the try, so a ClassCastException here skips _servant_postinvoke.
            TerminatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
            try
            {
                // Exceptions from the servant, including the two heuristic ones, reach the caller
                // directly, with no repository-ID matching.
                terminatoroperations.commit(flag);
            }
            finally
            {
                // Pairs with the successful _servant_preinvoke above, whether the servant call
                // returns or throws.
                _servant_postinvoke(servantobject);
            }
            // Leaves the retry loop once the local call has finished; the remote branch leaves
            // through return instead.
            break;
        } while(true);
    }

	/**
	 * No arguments. The reply is a Control reference, and SubtransactionsUnavailable and Inactive
	 * are the declared user exceptions.
	 */
	public Control create_subtransaction()

    throws SubtransactionsUnavailable, Inactive
{
    do
    {
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("create_subtransaction", true);
                inputstream = _invoke(outputstream);
                
				// Must be read before the finally block releases the reply. ControlHelper.read
				// builds a Control proxy from the object reference in the reply.
				Control control = ControlHelper.read(inputstream);
                return control;
                
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {	
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                java.lang.String s = applicationexception.getId();
                // Checked in the order the signature lists them: SubtransactionsUnavailable first,
                // then Inactive.
                if(s.equals(SubtransactionsUnavailableHelper.id()))
                    throw SubtransactionsUnavailableHelper.read(applicationexception.getInputStream());
                if(s.equals(InactiveHelper.id()))
                    throw InactiveHelper.read(applicationexception.getInputStream());
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("create_subtransaction", _opsClass);
        if(servantobject == null)
            continue;
        
        // Held as CoordinatorOperations because create_subtransaction is declared by the
        // Coordinator interface.
        CoordinatorOperations coordinatoroperations = (TransactionOperations)servantobject.servant;
        try
        {
            Control control1 = coordinatoroperations.create_subtransaction();
            // Returning from inside the try still runs _servant_postinvoke in the finally block.
            return control1;
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
        
    } while(true);

}

	/**
	 * A Control operation with no arguments; the reply is a Coordinator reference, and Unavailable
	 * is the only declared user exception.
	 */
	public Coordinator get_coordinator()

    throws Unavailable
{
    do
    {
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("get_coordinator", true);
                inputstream = _invoke(outputstream);
                
				// The reference has to be read while the reply stream is still held, which is
				// before the finally block runs.
				Coordinator coordinator = CoordinatorHelper.read(inputstream);
                return coordinator;
                
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                String s = applicationexception.getId();
                // Any ID other than Unavailable falls through to the UNKNOWN wrapper below.
                if(s.equals(UnavailableHelper.id()))
                    throw UnavailableHelper.read(applicationexception.getInputStream());
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("get_coordinator", _opsClass);
        if(servantobject == null)
            continue;
       
        // Held as ControlOperations, since get_coordinator belongs to the Control interface.
        ControlOperations controloperations = (TransactionOperations)servantobject.servant;
        try
        {
            Coordinator coordinator1 = controloperations.get_coordinator();
            return coordinator1;
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }

    } while(true);

}

	/**
	 * Declares no user exceptions, so any ApplicationException reply becomes UNKNOWN rather than a
	 * typed exception.
	 */
	public Status get_parent_status()
{
    do
    {
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("get_parent_status", true);
                inputstream = _invoke(outputstream);
                
                // StatusHelper.read decodes the IDL enum Status, which travels as its ordinal
                // value.
                Status status = StatusHelper.read(inputstream);
                return status;
                
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                java.lang.String s = applicationexception.getId();
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("get_parent_status", _opsClass);
        if(servantobject == null)
            continue;
        
        // The servant call goes through the CoordinatorOperations view of the same
        // TransactionOperations object.
        CoordinatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
        try
        {
            Status status1 = terminatoroperations.get_parent_status();
            return status1;
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }

    } while(true);
}

	/**
	 * Same shape as get_parent_status: no arguments, a Status result and no declared user
	 * exceptions, so the only typed outcome is the Status value itself.
	 */
	public Status get_status()
{
do
{
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("get_status", true);
                inputstream = _invoke(outputstream);
                
                // Read from the reply before _releaseReply runs in the finally block.
                Status status = StatusHelper.read(inputstream);
                return status;
                
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                java.lang.String s = applicationexception.getId();
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("get_status", _opsClass);
        if(servantobject == null)
            continue;
        
        // A Coordinator operation, so the servant is called through its CoordinatorOperations
        // view.
        CoordinatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
        try
        {
            Status status1 = terminatoroperations.get_status();
            return status1;
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }

} while(true);
}

	/**
	 * A Control operation like get_coordinator, but the reply is read as a Terminator reference;
	 * Unavailable is the only declared user exception.
	 */
	public Terminator get_terminator()

    throws Unavailable
{
    do
    {
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("get_terminator", true);
                inputstream = _invoke(outputstream);
				// TerminatorHelper.read turns the reference in the reply into a Terminator proxy.
				Terminator term = TerminatorHelper.read(inputstream);
				return term;
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                java.lang.String s = applicationexception.getId();
                // Unavailable is read and rethrown; any other ID becomes UNKNOWN.
                if(s.equals(UnavailableHelper.id()))
                    throw UnavailableHelper.read(applicationexception.getInputStream());
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("get_terminator", _opsClass);
        if(servantobject == null)
            continue;
        
        // Called through the ControlOperations view, because get_terminator is declared by
        // Control.
        ControlOperations controloperations = (TransactionOperations)servantobject.servant;
        try
        {
            
            Terminator terminator = controloperations.get_terminator();
            return terminator;
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }

    } while(true);

}

	/**
	 * No arguments, a Status result and no declared user exceptions.
	 */
	public Status get_top_level_status()
{
do
{
    if(!_is_local())
    {
        org.omg.CORBA.portable.InputStream inputstream = null;
        org.omg.CORBA.portable.OutputStream outputstream = null;
        try
        {
            outputstream = _request("get_top_level_status", true);
            inputstream = _invoke(outputstream);
            
            // Decoded with StatusHelper, exactly as in get_status.
            Status status = StatusHelper.read(inputstream);
            return status;
            
        }
        catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
        {
            continue;
        }
        catch(org.omg.CORBA.portable.ApplicationException applicationexception)
        {
            java.lang.String s = applicationexception.getId();
            throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }
    org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("get_top_level_status", _opsClass);
    if(servantobject == null)
        continue;
    
    CoordinatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
    try
    {
        Status status1 = terminatoroperations.get_top_level_status();
        return status1;
    }
    finally
    {
        _servant_postinvoke(servantobject);
    }

} while(true);

 }

	/**
	 * No arguments and no declared user exceptions; the result is a string.
	 */
	public java.lang.String get_transaction_name()
{
do
{
    if(!_is_local())
    {
        org.omg.CORBA.portable.InputStream inputstream = null;
        org.omg.CORBA.portable.OutputStream outputstream = null;
        try
        {
            outputstream = _request("get_transaction_name", true);
            inputstream = _invoke(outputstream);
            
            // read_string decodes a CDR string. The in-process branch instead returns whatever
            // String object the servant produces.
            java.lang.String s = inputstream.read_string();
            return s;
            
        }
        catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
        {
            continue;
        }
        catch(org.omg.CORBA.portable.ApplicationException applicationexception)
        {
            java.lang.String s1 = applicationexception.getId();
            throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s1).toString());
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }
    org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("get_transaction_name", _opsClass);
    if(servantobject == null)
        continue;
    
    CoordinatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
    try
    {
        // The servant's value is returned as is.
        java.lang.String s2 = terminatoroperations.get_transaction_name();
        return s2;
    }
    finally
    {
        _servant_postinvoke(servantobject);
    }

} while(true);
}

	/**
	 * No arguments; the result is the PropagationContext struct, and Unavailable is the only
	 * declared user exception.
	 */
	public PropagationContext get_txcontext()

    throws Unavailable
{
    do
    {
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("get_txcontext", true);
                inputstream = _invoke(outputstream);
                
                // PropagationContextHelper.read decodes the struct's fields in IDL order,
                // including any nested object references.
                PropagationContext propagationcontext = PropagationContextHelper.read(inputstream);
                return propagationcontext;
                
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                java.lang.String s = applicationexception.getId();
                // Unavailable is read and rethrown; any other ID becomes UNKNOWN.
                if(s.equals(UnavailableHelper.id()))
                    throw UnavailableHelper.read(applicationexception.getInputStream());
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("get_txcontext", _opsClass);
        if(servantobject == null)
            continue;
        
        CoordinatorOperations controloperations = (TransactionOperations)servantobject.servant;
        try
        {
            // In-process, the struct comes straight from the servant without any marshalling.
            PropagationContext context2 = controloperations.get_txcontext();
            return context2;
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }

    } while(true);
}

	/**
	 * The IDL result is an unsigned long, carried here in a Java int.
	 */
	public int hash_top_level_tran()
{
do
{
    if(!_is_local())
    {
        org.omg.CORBA.portable.InputStream inputstream = null;
        org.omg.CORBA.portable.OutputStream outputstream = null;
        try
        {
            outputstream = _request("hash_top_level_tran", true);
            inputstream = _invoke(outputstream);
            
            // read_ulong returns all 32 bits in a signed int, so wire values above 2147483647 come
            // out negative. For example, 4294967295 arrives as -1, and 2147483648 arrives as
            // -2147483648.
            int i = inputstream.read_ulong();
            return i;
            
        }
        catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
        {
            continue;
        }
        catch(org.omg.CORBA.portable.ApplicationException applicationexception)
        {
            java.lang.String s = applicationexception.getId();
            throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }
    org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("hash_top_level_tran", _opsClass);
    if(servantobject == null)
        continue;
    
    CoordinatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
    try
    {
        // The servant returns the int directly; its sign is whatever the servant produced.
        int i1 = terminatoroperations.hash_top_level_tran();
        return i1;
    }
    finally
    {
        _servant_postinvoke(servantobject);
    }

} while(true);

}

	/**
	 * Same shape as hash_top_level_tran: no arguments, an unsigned long result in a Java int, and
	 * no declared user exceptions.
	 */
	public int hash_transaction()
{
    do
    {
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("hash_transaction", true);
                inputstream = _invoke(outputstream);
                
                // The same unsigned-to-signed mapping applies: 4294967295 on the wire becomes -1.
                int i = inputstream.read_ulong();
                return i;
                
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                java.lang.String s = applicationexception.getId();
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("hash_transaction", _opsClass);
        if(servantobject == null)
            continue;
        
        CoordinatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
        try
        {
            int i1 = terminatoroperations.hash_transaction();
            return i1;
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }

    } while(true);

}

	/**
	 * Takes one Coordinator reference and returns one boolean; declares no user exceptions.
	 */
	public boolean is_ancestor_transaction(Coordinator coordinator)
{
    do
    {
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("is_ancestor_transaction", true);
                // The Coordinator is written into the request as an object reference. The
                // in-process branch instead passes the same Java reference to the servant.
                CoordinatorHelper.write(outputstream, coordinator);
                inputstream = _invoke(outputstream);
                
                // The reply body is a single boolean.
                boolean flag = inputstream.read_boolean();
                return flag;
                
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                java.lang.String s = applicationexception.getId();
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("is_ancestor_transaction", _opsClass);
        if(servantobject == null)
            continue;
        
        CoordinatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
        try
        {
            // The argument is passed through untouched; only the remote path marshals it.
            boolean flag1 = terminatoroperations.is_ancestor_transaction(coordinator);
            return flag1;
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }

    } while(true);
}

	/**
	 * Same shape as is_ancestor_transaction: one Coordinator in, one boolean out, and no declared
	 * user exceptions.
	 */
	public boolean is_descendant_transaction(Coordinator coordinator)
{
    do
    {
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("is_descendant_transaction", true);
                // The reference is written the same way as in is_ancestor_transaction.
                CoordinatorHelper.write(outputstream, coordinator);
                inputstream = _invoke(outputstream);
                
                boolean flag = inputstream.read_boolean();
                return flag;
                
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                java.lang.String s = applicationexception.getId();
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("is_descendant_transaction", _opsClass);
        if(servantobject == null)
            continue;
        
        CoordinatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
        try
        {
            boolean flag1 = terminatoroperations.is_descendant_transaction(coordinator);
            return flag1;
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }

    } while(true);

}

	/**
	 * Same shape as is_ancestor_transaction, using the operation name is_related_transaction.
	 */
	public boolean is_related_transaction(Coordinator coordinator)
{
    do
    {
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("is_related_transaction", true);
                // CoordinatorHelper.write puts the reference into the request as an object
                // reference.
                CoordinatorHelper.write(outputstream, coordinator);
                inputstream = _invoke(outputstream);
                
                boolean flag = inputstream.read_boolean();
                return flag;
                
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                java.lang.String s = applicationexception.getId();
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("is_related_transaction", _opsClass);
        if(servantobject == null)
            continue;
        
        CoordinatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
        try
        {
            boolean flag1 = terminatoroperations.is_related_transaction(coordinator);
            return flag1;
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }

    } while(true);

}

	/**
	 * Same shape as is_ancestor_transaction, using the operation name is_same_transaction.
	 */
	public boolean is_same_transaction(Coordinator coordinator)
{
    do
    {
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("is_same_transaction", true);
                // Marshalled as an object reference, like the other comparison operations.
                CoordinatorHelper.write(outputstream, coordinator);
                inputstream = _invoke(outputstream);
                
                boolean flag = inputstream.read_boolean();
                return flag;
                
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                java.lang.String s = applicationexception.getId();
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("is_same_transaction", _opsClass);
        if(servantobject == null)
            continue;
        
        CoordinatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
        try
        {
            boolean flag1 = terminatoroperations.is_same_transaction(coordinator);
            return flag1;
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }

    } while(true);

}

	/**
	 * No arguments; the reply is one boolean, and no user exceptions are declared.
	 */
	public boolean is_top_level_transaction()
{
    do
    {
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("is_top_level_transaction", true);
                inputstream = _invoke(outputstream);
                
                // Read before the finally block releases the reply.
                boolean flag = inputstream.read_boolean();
                return flag;
                
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                java.lang.String s = applicationexception.getId();
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("is_top_level_transaction", _opsClass);
        if(servantobject == null)
            continue;
        
        CoordinatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
        try
        {
            boolean flag1 = terminatoroperations.is_top_level_transaction();
            return flag1;
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }

    } while(true);

}

	/**
	 * Sends one Resource reference and receives a RecoveryCoordinator reference; Inactive is the
	 * only declared user exception.
	 */
	public RecoveryCoordinator register_resource(Resource resource)

    throws Inactive
{

    do
    {

        if(!_is_local())

        {

            org.omg.CORBA.portable.InputStream inputstream = null;

            org.omg.CORBA.portable.OutputStream outputstream = null;

            try

            {

                outputstream = _request("register_resource", true);

                // ResourceHelper.write puts the Resource into the request as an object reference.
                ResourceHelper.write(outputstream, resource);

                inputstream = _invoke(outputstream);

                

				// The returned RecoveryCoordinator is read as a reference, so calls on it go
				// through its own proxy.
				RecoveryCoordinator recov = RecoveryCoordinatorHelper.read(inputstream);

                return recov;

                

            }

            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)

            {

                continue;

            }

            catch(org.omg.CORBA.portable.ApplicationException applicationexception)

            {

                java.lang.String s = applicationexception.getId();

                // Inactive is read and rethrown; any other ID becomes UNKNOWN.
                if(s.equals(InactiveHelper.id()))

                    throw InactiveHelper.read(applicationexception.getInputStream());

                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());

            }

            finally

            {

                _releaseReply(inputstream);

            }

        }

        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("register_resource", _opsClass);

        if(servantobject == null)

            continue;

        

        // Called through the CoordinatorOperations view, where register_resource is declared.
        CoordinatorOperations coordinatoroperations = (TransactionOperations)servantobject.servant;

        try

        {

            RecoveryCoordinator recoverycoordinator1 = coordinatoroperations.register_resource(resource);

            return recoverycoordinator1;

        }

        finally {	_servant_postinvoke(servantobject);	}

        

} while(true);

		}

	/**
	 * Void operation with one SubtransactionAwareResource argument. Inactive and NotSubtransaction
	 * are the declared user exceptions, and they are checked in that order.
	 */
	public void register_subtran_aware(SubtransactionAwareResource resource)
        throws Inactive, NotSubtransaction
{	
    do
    {
        if(!_is_local())
        {
            org.omg.CORBA.portable.InputStream inputstream = null;
            org.omg.CORBA.portable.OutputStream outputstream = null;
            try
            {
                outputstream = _request("register_subtran_aware", true);
                // SubtransactionAwareResourceHelper.write marshals the argument as an object
                // reference.
                SubtransactionAwareResourceHelper.write(outputstream, resource);
                inputstream = _invoke(outputstream);
                
                // Nothing follows in the reply, so the method returns once _invoke completes
                // without an exception.
                return;
            }
            catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException applicationexception)
            {
                java.lang.String s = applicationexception.getId();
                // Inactive is matched first, then NotSubtransaction; any other ID becomes UNKNOWN.
                if(s.equals(InactiveHelper.id()))
                    throw InactiveHelper.read(applicationexception.getInputStream());
                if(s.equals(NotSubtransactionHelper.id()))
                    throw NotSubtransactionHelper.read(applicationexception.getInputStream());
                throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("register_subtran_aware", _opsClass);
        if(servantobject == null)
            continue;
        CoordinatorOperations coordinatoroperations = (TransactionOperations)servantobject.servant;
        try
        {
            coordinatoroperations.register_subtran_aware(resource);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
        // Leaves the loop after the in-process call, as in commit.
        break;
    } while(true);
}

	/**
	 * Void operation with one Synchronization argument. Inactive and SynchronizationUnavailable
	 * are the declared user exceptions.
	 */
	public void register_synchronization(Synchronization synchronization)
        throws Inactive, SynchronizationUnavailable
{

do
{
	if(!_is_local())
	{
		org.omg.CORBA.portable.InputStream inputstream = null;
		org.omg.CORBA.portable.OutputStream outputstream = null;
		try
		{
			outputstream = _request("register_synchronization", true);
			// SynchronizationHelper.write marshals the argument as an object reference.
			SynchronizationHelper.write(outputstream, synchronization);
			inputstream = _invoke(outputstream);
			
			return;
		}
		catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
		{
			continue;
		}
		catch(org.omg.CORBA.portable.ApplicationException applicationexception)
		{
			java.lang.String s = applicationexception.getId();
			// Inactive is matched first, then SynchronizationUnavailable; any other ID becomes
			// UNKNOWN.
			if(s.equals(InactiveHelper.id()))
				throw InactiveHelper.read(applicationexception.getInputStream());
			if(s.equals(SynchronizationUnavailableHelper.id()))
				throw SynchronizationUnavailableHelper.read(applicationexception.getInputStream());
			throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}
	org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("register_synchronization", _opsClass);
	if(servantobject == null)
		continue;
	CoordinatorOperations coordinatoroperations = (TransactionOperations)servantobject.servant;
	try
	{
		coordinatoroperations.register_synchronization(synchronization);
	}
	finally
	{
		_servant_postinvoke(servantobject);
	}
	// Leaves the loop after the in-process call.
	break;
} while(true);

}

	/**
	 * The RecoveryCoordinator operation: sends a Resource reference and reads back a Status.
	 * NotPrepared is the only declared user exception.
	 */
	public Status replay_completion(Resource resource)
        throws NotPrepared
{

do
{
	if(!_is_local())
	{
		org.omg.CORBA.portable.InputStream inputstream = null;
		org.omg.CORBA.portable.OutputStream outputstream = null;
		try
		{
			outputstream = _request("replay_completion", true);
			ResourceHelper.write(outputstream, resource);
			inputstream = _invoke(outputstream);
			
			// Decoded with StatusHelper, like the status getters.
			Status status = StatusHelper.read(inputstream);
			return status;
			
		}
		catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
		{
			continue;
		}
		catch(org.omg.CORBA.portable.ApplicationException applicationexception)
		{
			java.lang.String s = applicationexception.getId();
			// NotPrepared is read and rethrown; any other ID becomes UNKNOWN.
			if(s.equals(NotPreparedHelper.id()))
				throw NotPreparedHelper.read(applicationexception.getInputStream());
			throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}
	org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("replay_completion", _opsClass);
	if(servantobject == null)
		continue;
	// The only call in this class made through the RecoveryCoordinatorOperations view of the
	// servant.
	RecoveryCoordinatorOperations recoverycoordinatoroperations = (TransactionOperations)servantobject.servant;
	try
	{
		Status status1 = recoverycoordinatoroperations.replay_completion(resource);
		return status1;
	}
	finally
	{
		_servant_postinvoke(servantobject);
	}
} while(true);

}

	/**
	 * Void, with no arguments and no declared user exceptions, so any ApplicationException reply
	 * surfaces as UNKNOWN.
	 */
	public void rollback()
{

do
{
	if(!_is_local())
	{
		org.omg.CORBA.portable.InputStream inputstream = null;
		org.omg.CORBA.portable.OutputStream outputstream = null;
		try
		{
			outputstream = _request("rollback", true);
			// Because a reply is requested, the call blocks until the server has processed
			// rollback or reported a failure.
			inputstream = _invoke(outputstream);
			return;
		}
		catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
		{
			continue;
		}
		catch(org.omg.CORBA.portable.ApplicationException applicationexception)
		{
			java.lang.String s = applicationexception.getId();
			throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}
	org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("rollback", _opsClass);
	if(servantobject == null)
		continue;
	// Called through the TerminatorOperations view, like commit.
	TerminatorOperations terminatoroperations = (TransactionOperations)servantobject.servant;
	try
	{
		terminatoroperations.rollback();
	}
	finally
	{
		_servant_postinvoke(servantobject);
	}
	// Leaves the loop after the in-process call.
	break;
} while(true);

}

	/**
	 * Void, with no arguments; Inactive is the only declared user exception.
	 */
	public void rollback_only()
        throws Inactive
{
	do
	{
		if(!_is_local())
		{
			org.omg.CORBA.portable.InputStream inputstream = null;
			org.omg.CORBA.portable.OutputStream outputstream = null;
			try
			{
				outputstream = _request("rollback_only", true);
				inputstream = _invoke(outputstream);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException remarshalexception)
			{
				continue;
			}
			catch(org.omg.CORBA.portable.ApplicationException applicationexception)
			{
				java.lang.String s = applicationexception.getId();
				// Inactive is read and rethrown; any other ID becomes UNKNOWN.
				if(s.equals(InactiveHelper.id()))
					throw InactiveHelper.read(applicationexception.getInputStream());
				throw new UNKNOWN((new StringBuffer("Unexpected User Exception;")).append(s).toString());
			}
			finally
			{
				_releaseReply(inputstream);
			}
		}
		org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("rollback_only", _opsClass);
		if(servantobject == null)
			continue;
		// Called through the CoordinatorOperations view, where rollback_only is declared.
		CoordinatorOperations coordinatoroperations = (TransactionOperations)servantobject.servant;
		try
		{
			coordinatoroperations.rollback_only();
		}
		finally
		{
			_servant_postinvoke(servantobject);
		}
		// Leaves the loop once the servant call and _servant_postinvoke have both run.
		break;
	} while(true);
}
}
