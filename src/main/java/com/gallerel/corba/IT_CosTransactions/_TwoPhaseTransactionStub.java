/*
 * Client-side proxy for a two-phase transaction object, exposing the CosTransactions Control,
 * Coordinator and Terminator operations through one reference. Each operation first asks _is_local
 * whether the target is served in this process. If not, it writes the operation name and arguments
 * into a request stream, sends it with _invoke, reads any result from the reply and then releases
 * the reply, starting over whenever the ORB asks for the request to be rebuilt. For a co-located
 * target it gets the servant through _servant_preinvoke, calls the same method on it as
 * TwoPhaseTransactionOperations, and pairs that with _servant_postinvoke. Declared user exceptions
 * are rebuilt from the reply by repository id, and any other id becomes an UNKNOWN system
 * exception.
 */
package com.gallerel.corba.IT_CosTransactions;

import org.omg.CORBA.UNKNOWN;

/**
 * Extends ObjectImpl, whose delegate supplies _is_local, _request, _invoke, _releaseReply and the
 * servant pre- and post-invoke hooks that every method here uses. The class declares only static
 * fields, so the delegate is its only per-reference state.
 */
public class _TwoPhaseTransactionStub extends org.omg.CORBA.portable.ObjectImpl implements com.gallerel.corba.IT_CosTransactions.TwoPhaseTransaction, org.omg.CosTransactions.Control, org.omg.CosTransactions.Coordinator, org.omg.CosTransactions.Terminator
{

    /**
     * Passed to every _servant_preinvoke call as the type a local servant must have. The cast to
     * TwoPhaseTransactionOperations in each local branch relies on the ORB returning only a
     * servant of that type.
     */
    public static final java.lang.Class _opsClass = TwoPhaseTransactionOperations.class;

    /**
     * Repository ids of the four IDL interfaces this reference supports, in the order listed. _ids
     * returns this array, which is how ObjectImpl reports the types of this reference.
     */
    public static final java.lang.String[] _interfaces = 
    {
        "IDL:omg.org/CosTransactions/Control:1.0", "IDL:iona.com/IT_CosTransactions/TwoPhaseTransaction:1.0", "IDL:omg.org/CosTransactions/Terminator:1.0", "IDL:omg.org/CosTransactions/Coordinator:1.0"
    }
;

    /**
     * Sends report_heuristics as a single boolean. A normal reply has no body, so the reply stream
     * is only released, never read. HeuristicMixed and HeuristicHazard are the only user
     * exceptions this method rebuilds as checked exceptions.
     */
    public void commit(boolean report_heuristics) throws org.omg.CosTransactions.HeuristicMixed, org.omg.CosTransactions.HeuristicHazard
    {
        // The delegate decides whether the servant lives in this process; remote invocation is the
        // path taken otherwise.
        if(!(this)._is_local())
        {
            // Declared outside the loop so the finally block can release whatever reply was
            // received. It stays null on a first pass where _invoke did not return.
            org.omg.CORBA.portable.InputStream _is = null;

            // Each pass builds a new request from scratch. A RemarshalException sends control back
            // to the top, so the argument is written again into a fresh stream rather than reusing
            // a half-sent one.
            for(; ; )
            {
                try
                {
                    // The true flag marks the request as expecting a reply, so _invoke waits for
                    // it and reports a raised user exception as ApplicationException instead of
                    // returning.
                    org.omg.CORBA.portable.OutputStream _os = _request("commit", true);
                    _os.write_boolean(report_heuristics);
                    // On a normal reply _is holds the reply body. On a user exception or a
                    // remarshal request, _invoke throws and _is keeps its previous value.
                    _is = _invoke(_os);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    // The finally block still runs before continue takes effect, so the reply slot
                    // is released before the request is rebuilt.
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    // The repository id names which IDL user exception the server raised. The
                    // exception's fields are still unread in _ax.getInputStream().
                    java.lang.String _id = _ax.getId();

                    // The id is compared with each declared exception's helper id. The first match
                    // unmarshals and throws; order only matters if two ids could be equal.
                    if(_id.equals(org.omg.CosTransactions.HeuristicMixedHelper.id()))
                    {
                        // The helper reads the exception's fields from the reply body, and the
                        // resulting object is thrown as the checked HeuristicMixed this method
                        // declares.
                        throw org.omg.CosTransactions.HeuristicMixedHelper.read(_ax.getInputStream());
                    }

                    if(_id.equals(org.omg.CosTransactions.HeuristicHazardHelper.id()))
                    {
                        throw org.omg.CosTransactions.HeuristicHazardHelper.read(_ax.getInputStream());
                    }

                    // An id matching no declared exception cannot be thrown as a checked type, so
                    // it is wrapped in the CORBA UNKNOWN system exception. The message is the
                    // fixed text with the id appended directly after the semicolon, with no space.
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    // Runs on success, on retry and on every throw, handing the reply stream back
                    // to the ORB once per pass.
                    _releaseReply(_is);
                }

                // Reached only after a reply with no exception, and ends the retry loop.
                break ;
            }
        }

        else
        {
            // Yields a ServantObject wrapping a co-located servant of type _opsClass, or null when
            // the ORB will not serve this call locally.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("commit", _opsClass);

            if(_so == null)
            {
                // On null the method calls itself with the same argument, which evaluates
                // _is_local again and picks a branch afresh.
                commit(report_heuristics);
            }

            else
            {
                try
                {
                    ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).commit(report_heuristics);
                }

                finally
                {
                    // Matches the successful preinvoke even when the servant throws, so the ORB's
                    // bookkeeping for the local call is always closed.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Asks for a new subtransaction and returns its Control, read from the reply with
     * ControlHelper. SubtransactionsUnavailable and Inactive are the two user exceptions mapped
     * back to checked types.
     */
    public org.omg.CosTransactions.Control create_subtransaction() throws org.omg.CosTransactions.SubtransactionsUnavailable, org.omg.CosTransactions.Inactive
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                // Declared inside the loop so each pass starts unassigned. The return below
                // compiles because every path that skips the assignment leaves by continue or
                // throw.
                org.omg.CosTransactions.Control $_tmpVal;

                try
                {
                    // The operation takes no arguments, so the request carries only the operation
                    // name.
                    org.omg.CORBA.portable.OutputStream _os = _request("create_subtransaction", true);
                    _is = _invoke(_os);
                    // The value must come out of the reply stream here, before the finally block
                    // hands the stream back to the ORB.
                    $_tmpVal = org.omg.CosTransactions.ControlHelper.read(_is);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();

                    // Checked in the order of the throws clause. A reply whose id matches neither
                    // helper falls through to UNKNOWN below.
                    if(_id.equals(org.omg.CosTransactions.SubtransactionsUnavailableHelper.id()))
                    {
                        throw org.omg.CosTransactions.SubtransactionsUnavailableHelper.read(_ax.getInputStream());
                    }

                    if(_id.equals(org.omg.CosTransactions.InactiveHelper.id()))
                    {
                        throw org.omg.CosTransactions.InactiveHelper.read(_ax.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                // Reached only after a successful read. The finally block has already released the
                // reply by the time the value is returned.
                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("create_subtransaction", _opsClass);

            if(_so == null)
            {
                return create_subtransaction();
            }

            else
            {
                try
                {
                    // In the local branch the servant's Control is returned directly, with no
                    // marshalling step.
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).create_subtransaction();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the Coordinator of this transaction. Unavailable is the only user exception rebuilt;
     * any other reported id becomes UNKNOWN.
     */
    public org.omg.CosTransactions.Coordinator get_coordinator() throws org.omg.CosTransactions.Unavailable
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                org.omg.CosTransactions.Coordinator $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("get_coordinator", true);
                    _is = _invoke(_os);
                    // CoordinatorHelper.read turns the object reference carried in the reply into
                    // a Coordinator-typed reference.
                    $_tmpVal = org.omg.CosTransactions.CoordinatorHelper.read(_is);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();

                    // Unavailable is matched by its repository id, so the server must report
                    // exactly that id for the checked exception to reach the caller.
                    if(_id.equals(org.omg.CosTransactions.UnavailableHelper.id()))
                    {
                        throw org.omg.CosTransactions.UnavailableHelper.read(_ax.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            // The operation name given to preinvoke is the same string sent remotely.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_coordinator", _opsClass);

            if(_so == null)
            {
                return get_coordinator();
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).get_coordinator();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * No user exceptions are declared, so any ApplicationException reply ends in UNKNOWN rather
     * than a checked throw.
     */
    public org.omg.CosTransactions.Status get_parent_status()
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                org.omg.CosTransactions.Status $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("get_parent_status", true);
                    _is = _invoke(_os);
                    // StatusHelper.read decodes the enumerated value in the reply into a Status.
                    $_tmpVal = org.omg.CosTransactions.StatusHelper.read(_is);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();
                    // With nothing declared to match, the id is used only in the UNKNOWN message.
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_parent_status", _opsClass);

            if(_so == null)
            {
                return get_parent_status();
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).get_parent_status();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same structure as get_parent_status but sends the operation name get_status. The string must
     * match the IDL operation name, since it is what the server dispatches on.
     */
    public org.omg.CosTransactions.Status get_status()
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                org.omg.CosTransactions.Status $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("get_status", true);
                    _is = _invoke(_os);
                    // The reply carries a single enumerated value, read through the Status helper.
                    $_tmpVal = org.omg.CosTransactions.StatusHelper.read(_is);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_status", _opsClass);

            if(_so == null)
            {
                // A null ServantObject re-enters this method, repeating the local or remote
                // decision.
                return get_status();
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).get_status();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the Terminator for this transaction. Unavailable is the single checked exception
     * rebuilt from a reply.
     */
    public org.omg.CosTransactions.Terminator get_terminator() throws org.omg.CosTransactions.Unavailable
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                org.omg.CosTransactions.Terminator $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("get_terminator", true);
                    _is = _invoke(_os);
                    // TerminatorHelper.read turns the reply's object reference into a
                    // Terminator-typed reference.
                    $_tmpVal = org.omg.CosTransactions.TerminatorHelper.read(_is);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();

                    // Any id other than Unavailable's falls through to UNKNOWN.
                    if(_id.equals(org.omg.CosTransactions.UnavailableHelper.id()))
                    {
                        throw org.omg.CosTransactions.UnavailableHelper.read(_ax.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_terminator", _opsClass);

            if(_so == null)
            {
                return get_terminator();
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).get_terminator();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the status of the top-level transaction as a Status enum value. It declares no user
     * exceptions, so every reported one becomes UNKNOWN.
     */
    public org.omg.CosTransactions.Status get_top_level_status()
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                org.omg.CosTransactions.Status $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("get_top_level_status", true);
                    _is = _invoke(_os);
                    // Decoded with the same Status helper as the other status queries.
                    $_tmpVal = org.omg.CosTransactions.StatusHelper.read(_is);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_top_level_status", _opsClass);

            if(_so == null)
            {
                return get_top_level_status();
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).get_top_level_status();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns a string read directly from the reply, with no helper needed for this primitive IDL
     * type.
     */
    public java.lang.String get_transaction_name()
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                java.lang.String $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("get_transaction_name", true);
                    _is = _invoke(_os);
                    // read_string must run before the finally block releases the reply.
                    $_tmpVal = _is.read_string();
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            // The local branch returns the servant's string unchanged.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_transaction_name", _opsClass);

            if(_so == null)
            {
                return get_transaction_name();
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).get_transaction_name();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the propagation context of this transaction. Unavailable is the only user exception
     * rebuilt as a checked type.
     */
    public org.omg.CosTransactions.PropagationContext get_txcontext() throws org.omg.CosTransactions.Unavailable
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                org.omg.CosTransactions.PropagationContext $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("get_txcontext", true);
                    _is = _invoke(_os);
                    // PropagationContextHelper.read unmarshals the whole structure from the reply
                    // in field order.
                    $_tmpVal = org.omg.CosTransactions.PropagationContextHelper.read(_is);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();

                    // A matching id throws the rebuilt Unavailable; the structure above is never
                    // read in that case.
                    if(_id.equals(org.omg.CosTransactions.UnavailableHelper.id()))
                    {
                        throw org.omg.CosTransactions.UnavailableHelper.read(_ax.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_txcontext", _opsClass);

            if(_so == null)
            {
                return get_txcontext();
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).get_txcontext();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the top-level transaction's hash as an IDL unsigned long held in a Java int.
     */
    public int hash_top_level_tran()
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                int $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("hash_top_level_tran", true);
                    _is = _invoke(_os);
                    // read_ulong stores the unsigned 32-bit value in a signed int, so large values
                    // come out negative. For example, 4294967295 arrives as -1 and 2147483648 as
                    // -2147483648, while equal hashes still compare equal.
                    $_tmpVal = _is.read_ulong();
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("hash_top_level_tran", _opsClass);

            if(_so == null)
            {
                // The null-servant case re-enters this method rather than sending the request from
                // here.
                return hash_top_level_tran();
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).hash_top_level_tran();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns this transaction's hash as an unsigned long. The same sign caveat as
     * hash_top_level_tran applies.
     */
    public int hash_transaction()
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                int $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("hash_transaction", true);
                    _is = _invoke(_os);
                    // Values above 2147483647 appear negative after this read.
                    $_tmpVal = _is.read_ulong();
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("hash_transaction", _opsClass);

            if(_so == null)
            {
                return hash_transaction();
            }

            else
            {
                try
                {
                    // The local branch returns the servant's int as is, so there is no unsigned
                    // conversion step here either.
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).hash_transaction();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends other_coord and returns the boolean the server replies with. No user exceptions are
     * declared.
     */
    public boolean is_ancestor_transaction(org.omg.CosTransactions.Coordinator other_coord)
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                boolean $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("is_ancestor_transaction", true);
                    // The argument is written as an object reference before _invoke, and written
                    // again on each remarshal retry.
                    org.omg.CosTransactions.CoordinatorHelper.write(_os, other_coord);
                    _is = _invoke(_os);
                    // The reply body is a single boolean.
                    $_tmpVal = _is.read_boolean();
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("is_ancestor_transaction", _opsClass);

            if(_so == null)
            {
                return is_ancestor_transaction(other_coord);
            }

            else
            {
                try
                {
                    // The same Coordinator reference is handed to the local servant without being
                    // marshalled.
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).is_ancestor_transaction(other_coord);
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same exchange as is_ancestor_transaction: one Coordinator reference is sent and one boolean
     * is read. Only the operation name differs.
     */
    public boolean is_descendant_transaction(org.omg.CosTransactions.Coordinator other_coord)
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                boolean $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("is_descendant_transaction", true);
                    // The argument is marshalled through CoordinatorHelper so any Coordinator
                    // reference can be passed.
                    org.omg.CosTransactions.CoordinatorHelper.write(_os, other_coord);
                    _is = _invoke(_os);
                    $_tmpVal = _is.read_boolean();
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("is_descendant_transaction", _opsClass);

            if(_so == null)
            {
                return is_descendant_transaction(other_coord);
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).is_descendant_transaction(other_coord);
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends other_coord and returns the server's boolean answer. Any reported user exception
     * becomes UNKNOWN.
     */
    public boolean is_related_transaction(org.omg.CosTransactions.Coordinator other_coord)
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                boolean $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("is_related_transaction", true);
                    // The argument is written on every pass, so a retry never sends a request
                    // without it.
                    org.omg.CosTransactions.CoordinatorHelper.write(_os, other_coord);
                    _is = _invoke(_os);
                    $_tmpVal = _is.read_boolean();
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("is_related_transaction", _opsClass);

            if(_so == null)
            {
                return is_related_transaction(other_coord);
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).is_related_transaction(other_coord);
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends other_coord and returns the boolean answer from the server or the local servant.
     */
    public boolean is_same_transaction(org.omg.CosTransactions.Coordinator other_coord)
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                boolean $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("is_same_transaction", true);
                    org.omg.CosTransactions.CoordinatorHelper.write(_os, other_coord);
                    _is = _invoke(_os);
                    // Read before the finally block releases the reply.
                    $_tmpVal = _is.read_boolean();
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("is_same_transaction", _opsClass);

            if(_so == null)
            {
                return is_same_transaction(other_coord);
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).is_same_transaction(other_coord);
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Takes no arguments and returns a boolean read from the reply.
     */
    public boolean is_top_level_transaction()
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                boolean $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("is_top_level_transaction", true);
                    _is = _invoke(_os);
                    // The reply body is one boolean.
                    $_tmpVal = _is.read_boolean();
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("is_top_level_transaction", _opsClass);

            if(_so == null)
            {
                return is_top_level_transaction();
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).is_top_level_transaction();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Registers resource and returns the RecoveryCoordinator the server replies with. Inactive is
     * the only user exception mapped to a checked type.
     */
    public org.omg.CosTransactions.RecoveryCoordinator register_resource(org.omg.CosTransactions.Resource resource) throws org.omg.CosTransactions.Inactive
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                org.omg.CosTransactions.RecoveryCoordinator $_tmpVal;

                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("register_resource", true);
                    // The Resource reference is written through its helper before the request is
                    // sent.
                    org.omg.CosTransactions.ResourceHelper.write(_os, resource);
                    _is = _invoke(_os);
                    // RecoveryCoordinatorHelper.read turns the reply's object reference into a
                    // typed reference.
                    $_tmpVal = org.omg.CosTransactions.RecoveryCoordinatorHelper.read(_is);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();

                    // On Inactive no RecoveryCoordinator is read, and the checked exception is
                    // thrown instead.
                    if(_id.equals(org.omg.CosTransactions.InactiveHelper.id()))
                    {
                        throw org.omg.CosTransactions.InactiveHelper.read(_ax.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                return $_tmpVal;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("register_resource", _opsClass);

            if(_so == null)
            {
                return register_resource(resource);
            }

            else
            {
                try
                {
                    return ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).register_resource(resource);
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Registers resource and expects no reply body. Inactive and NotSubtransaction are the two
     * user exceptions rebuilt.
     */
    public void register_subtran_aware(org.omg.CosTransactions.SubtransactionAwareResource resource) throws org.omg.CosTransactions.Inactive, org.omg.CosTransactions.NotSubtransaction
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("register_subtran_aware", true);
                    // The SubtransactionAwareResource reference is the only argument sent.
                    org.omg.CosTransactions.SubtransactionAwareResourceHelper.write(_os, resource);
                    _is = _invoke(_os);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();

                    if(_id.equals(org.omg.CosTransactions.InactiveHelper.id()))
                    {
                        throw org.omg.CosTransactions.InactiveHelper.read(_ax.getInputStream());
                    }

                    // Checked after Inactive. An id matching neither falls through to UNKNOWN.
                    if(_id.equals(org.omg.CosTransactions.NotSubtransactionHelper.id()))
                    {
                        throw org.omg.CosTransactions.NotSubtransactionHelper.read(_ax.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                // A void operation leaves the loop with break once the reply arrives, instead of
                // returning a value.
                break ;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("register_subtran_aware", _opsClass);

            if(_so == null)
            {
                register_subtran_aware(resource);
            }

            else
            {
                try
                {
                    ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).register_subtran_aware(resource);
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Registers synchronization and expects no reply body. Inactive and SynchronizationUnavailable
     * are the two user exceptions rebuilt.
     */
    public void register_synchronization(org.omg.CosTransactions.Synchronization synchronization) throws org.omg.CosTransactions.Inactive, org.omg.CosTransactions.SynchronizationUnavailable
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("register_synchronization", true);
                    // The Synchronization reference is marshalled through its helper before the
                    // request is sent.
                    org.omg.CosTransactions.SynchronizationHelper.write(_os, synchronization);
                    _is = _invoke(_os);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();

                    if(_id.equals(org.omg.CosTransactions.InactiveHelper.id()))
                    {
                        throw org.omg.CosTransactions.InactiveHelper.read(_ax.getInputStream());
                    }

                    // SynchronizationUnavailable is matched only after Inactive has been ruled
                    // out.
                    if(_id.equals(org.omg.CosTransactions.SynchronizationUnavailableHelper.id()))
                    {
                        throw org.omg.CosTransactions.SynchronizationUnavailableHelper.read(_ax.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                break ;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("register_synchronization", _opsClass);

            if(_so == null)
            {
                // A null ServantObject re-enters this method with the same argument.
                register_synchronization(synchronization);
            }

            else
            {
                try
                {
                    ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).register_synchronization(synchronization);
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a request with no arguments and reads no reply body. Because no user exceptions are
     * declared, any reported one surfaces as UNKNOWN.
     */
    public void rollback()
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                try
                {
                    // The request carries only the operation name.
                    org.omg.CORBA.portable.OutputStream _os = _request("rollback", true);
                    _is = _invoke(_os);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                break ;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("rollback", _opsClass);

            if(_so == null)
            {
                rollback();
            }

            else
            {
                try
                {
                    ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).rollback();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a request with no arguments and no reply body. Inactive is the only user exception
     * rebuilt from the reply.
     */
    public void rollback_only() throws org.omg.CosTransactions.Inactive
    {
        if(!(this)._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;

            for(; ; )
            {
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("rollback_only", true);
                    _is = _invoke(_os);
                }

                catch(org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue ;
                }

                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    java.lang.String _id = _ax.getId();

                    if(_id.equals(org.omg.CosTransactions.InactiveHelper.id()))
                    {
                        // The rebuilt Inactive is thrown to the caller as a checked exception.
                        throw org.omg.CosTransactions.InactiveHelper.read(_ax.getInputStream());
                    }

                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }

                finally
                {
                    _releaseReply(_is);
                }

                // Ends the retry loop once a plain reply has been received and released.
                break ;
            }
        }

        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("rollback_only", _opsClass);

            if(_so == null)
            {
                rollback_only();
            }

            else
            {
                try
                {
                    ((com.gallerel.corba.IT_CosTransactions.TwoPhaseTransactionOperations)_so.servant).rollback_only();
                }

                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the shared static array itself, the same object for every instance of this class.
     */
    public java.lang.String[] _ids()
    {
        return _interfaces;
    }
}
