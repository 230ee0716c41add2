/*
 * Ties CORBA transactions to threads and carries them between client and server in request and
 * reply service contexts. The client-side operations create, commit, roll back, suspend and resume
 * a thread's transaction by reading and replacing its OTSTransactionContextData in
 * m_tran_thread_context. A new transaction first holds the shared empty service context as a
 * placeholder, and need_transaction_now later asks the configured TransactionFactory for a real
 * one; this happens at once unless JIT transactions are configured. The hooks sending_request and
 * received_reply on the client, and received_request and sending_reply on the server, run
 * policy_check and write or read the encoded PropagationContext under context id 0. Under ri_point
 * 8 the server may create the transaction and return it in the reply. OTSTransactionCache maps
 * encoded context bytes to context data, so the same propagated transaction reuses one data
 * object.
 */
package com.gallerel.corba.ots;

import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestStatus;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_OTS.ProxyTransaction;
import com.gallerel.corba.IT_OTS.TSCallback;
import com.gallerel.corba.art.cdr.InStreamImpl;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.Any;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Environment;
import org.omg.CORBA.INVALID_TRANSACTION;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.TRANSACTION_MODE;
import org.omg.CORBA.TRANSACTION_REQUIRED;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.ControlOperations;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.CoordinatorOperations;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.Inactive;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.PropagationContextHelper;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;
import org.omg.CosTransactions.Terminator;
import org.omg.CosTransactions.TerminatorOperations;
import org.omg.CosTransactions.TransactionFactory;
import org.omg.CosTransactions.TransactionFactoryHelper;
import org.omg.CosTransactions.TransactionFactoryOperations;
import org.omg.CosTransactions.Unavailable;
import org.omg.IOP.ServiceContext;

public class OTSTSCallbackImpl 
    extends LocalObject
    implements TSCallback
{
    // Empty parameter list for event log messages.
    private final static Any[]          NO_EVENT_PARAMS = new Any[ 0 ];

    /**
     * Placeholder marking a thread's transaction as not yet backed by a coordinator. Every test
     * compares by reference (== or !=), so only this exact instance counts; another context with
     * id 0 and no bytes does not. Id 0 is also the id under which encoded PropagationContexts are
     * sent and looked up.
     */
    private static ServiceContext       sm_empty_scontext =
        new ServiceContext( 0, new byte[ 0 ] ); 
    // Service context that signals a commit on completion of the call.
    private static ServiceContext       sm_commit_indication =
        new ServiceContext( 1230266177, new byte[ 0 ] ); 

    private OTSPerORBState              m_per_orb_state;
    /**
     * A value of 0 makes received_request recreate an incoming, uncached transaction through the
     * factory; any other value builds a local proxy instead.
     */
    private OTSInterpositionStyle       m_style;
    private OTSProxyTransactionFactory  m_proxy_tran_factory;
    /**
     * Stays null until get_transaction_factory resolves it, and is then kept for the life of this
     * object.
     */
    private TransactionFactory          m_transaction_factory;
    /**
     * Shared by the client and server paths and keyed by the bytes of the encoded propagation
     * context.
     */
    private OTSTransactionCache         m_cache;
    /**
     * Per-thread slot holding each thread's current OTSTransactionContextData; every public method
     * reads, sets or clears it.
     */
    private OTSTransactionThreadContext m_tran_thread_context;
    /**
     * When true, sending_reply appends the thread's context to the reply; under ri_point 8 it is
     * replaced by the outcome of the inline-commit test.
     */
    private boolean                     m_context_in_reply;
    /**
     * When true, a system exception seen in a client reply, or raised by a server request, marks
     * the transaction rollback_only.
     */
    private boolean                     m_rollback_only_on_system_ex;
    /**
     * When true, create_transaction leaves the placeholder in place until some method actually
     * needs a coordinator.
     */
    private boolean                     m_jit_transactions;

    /**
     * The configuration flags are copied once into fields, so later changes to the per-ORB config
     * do not reach this object. The factory is left null so that it is resolved lazily.
     */
    public
    OTSTSCallbackImpl( final OTSPerORBState per_orb_state ) 
        throws InvalidName
    {
        m_per_orb_state             = per_orb_state;
        m_cache                     = new OTSTransactionCache(
            m_per_orb_state );
        m_tran_thread_context       = new OTSTransactionThreadContext(
            m_per_orb_state.application_orb() );
        m_context_in_reply          = 
            m_per_orb_state.config().context_in_reply();
        m_rollback_only_on_system_ex  =
            m_per_orb_state.config().rollback_only_on_system_ex();
        m_jit_transactions           = 
            m_per_orb_state.config().jit_transactions();
        m_style                     = 
            m_per_orb_state.config().interposition_style();
        m_proxy_tran_factory = new OTSProxyTransactionFactory();
        m_transaction_factory       = null;
    }

    /**
     * Only sets a flag on the thread's context data. sending_request reads the flag and appends
     * the commit indication to each outgoing request whose ri_point is not 8.
     */
    public void
    commit_on_completion_of_next_call( ThreadContext ctx )
        throws NoTransaction
    {
        if (!m_tran_thread_context.transaction_exists( ctx ))
        {
            throw new NoTransaction();
        }

        m_tran_thread_context.get_context( ctx ).
            commit_on_next_call( true );
    }

    /**
     * Commits through the thread's Terminator, and the finally block clears the thread's context
     * in every outcome, so even a failed commit leaves the thread with no transaction. A
     * placeholder transaction is only cleared, and no coordinator is contacted.
     */
    public void
    commit_transaction( 
        ThreadContext ctx,
        boolean report_heuristics )

        throws
            NoTransaction,
            HeuristicMixed,
            HeuristicHazard
    {
        final OTSTransactionContextData context =
            m_tran_thread_context.get_context ( ctx );

        if (context == null)
        {
            throw new NoTransaction();
        }

        // The transaction was created under JIT and never needed a coordinator, so there is
        // nothing remote to commit.
        if (context.get_service_context() == sm_empty_scontext)
        {
            // This is an empty transaction...nothing to commit/rollback
            // so this is pretty much a no-op.  Clean up and pack up
            // and go home.
            m_tran_thread_context.clear_context( ctx );
            return;
        }

        final TerminatorOperations ops = context.get_terminator();

        try
        {
            // report_heuristics is passed through unchanged, and heuristic exceptions and
            // TRANSACTION_ROLLEDBACK reach the caller as they are.
            ops.commit( report_heuristics );
        }
        catch (org.omg.CORBA.TRANSACTION_ROLLEDBACK e)
        {
            // No need to rollback here...
            throw e;
        }
        catch (HeuristicHazard e)
        {
            throw e;
        }
        catch (HeuristicMixed e)
        {
            throw e;
        }
        catch (org.omg.CORBA.OBJECT_NOT_EXIST e)
        {
            // Report the rollback as a TRANSACTION_ROLLEDBACK.
            throw new org.omg.CORBA.TRANSACTION_ROLLEDBACK();
        }
        finally
        {
            // Whatever, the transaction context is dead.
            m_tran_thread_context.clear_context( ctx );
        }
    }

    /**
     * Builds a proxy for an incoming propagation context. Only top-level contexts are accepted: a
     * context with any parent entries fails with NO_IMPLEMENT, COMPLETED_NO, before the proxy
     * factory is called.
     */
    private ProxyTransaction
    create_proxy( final PropagationContext ctx )
    {
        ProxyTransaction proxy = null;
        if (ctx.parents.length > 0)
        {
            // Nested parent contexts are not supported.
            throw new NO_IMPLEMENT(
                1230244096, CompletionStatus.COMPLETED_NO );
        }
        else
        {
            proxy =
                m_proxy_tran_factory.get_proxy(
                    ctx );
        }
        return proxy;
    }

    /**
     * Installs the placeholder with the requested timeout, so the thread counts as transactional
     * at once. When JIT is off, the coordinator is created here. Otherwise it is created on first
     * need by get_control, get_transaction_name, rollback_only, suspend_transaction, or a
     * sending_request whose ri_point is not 8.
     */
    public void
    create_transaction( 
        final ThreadContext      new_ctx,
        int timeout )
        throws SubtransactionsUnavailable
    {
        if (m_tran_thread_context.transaction_exists( new_ctx ))
        {
            // Nested transactions are not supported.
            throw new SubtransactionsUnavailable();
        }

        // This creates an 'empty' OTSTransactionContextData with 
        // zero service context. The real transaction is created
        // later by need_transaction_now.

        final OTSTransactionContextData tc = new OTSTransactionContextData(
            timeout,
            sm_empty_scontext,
            false );
            
        // The timeout is stored on the placeholder data so that need_transaction_now can later
        // pass it to the factory's create.
        m_tran_thread_context.set_context(
            tc, new_ctx );

        // Now, we had better get a distributed transaction going if
        // jit_transactions is false.
        if (!m_jit_transactions)
        {
            need_transaction_now( new_ctx );
        }
    }

    /**
     * Reads a PropagationContext from the CDR bytes of a service context using the application
     * ORB. The boolean flag matches the one used in encode_standard_service_context, so both
     * directions use the same stream setting.
     */
    private org.omg.CosTransactions.PropagationContext
    decode_standard_service_context (
        final ServiceContext ctx )
    {
        return PropagationContextHelper.read(
            new InStreamImpl(
                m_per_orb_state.application_orb(),
                ctx.context_data,
                true ) );
    }

    /**
     * Marshals the context into a new ServiceContext with id 0, the id the receiving side looks
     * up. Each call returns a fresh object, so the result is never the placeholder instance.
     */
    private ServiceContext
    encode_standard_service_context (
        final PropagationContext ctx )
    {
        OutStreamImpl out =
            new OutStreamImpl(
                m_per_orb_state.application_orb(),
                true );
        PropagationContextHelper.write( out, ctx );
        return new ServiceContext( 0, out.octets() );
    }        

    // Finds the service context with the given id.
    private ServiceContext
    find_service_context(
        final ServiceContext[] contexts,
        int context_id )
    {
        // Returns the first match. Null comes back when the array is null or holds no entry with
        // that id, and later entries with the same id are ignored.
        ServiceContext ctx = null;
        if (contexts != null)
        {
            for (int i = 0; i < contexts.length; i ++)
            {
                if (contexts[ i ].context_id == context_id)
                {
                    ctx = contexts[ i ];
                    break;
                }
            }
        }
        return ctx;
    }
    
    /**
     * Returns null for a thread with no transaction. Otherwise it first turns a placeholder into a
     * factory-created transaction, so the Control comes from a real transaction.
     */
    public Control
    get_control( ThreadContext ctx )
    {
        if (!m_tran_thread_context.transaction_exists(ctx))
        {
            return null;
        }

        // Must have one real, bona fide coordinator. If this is not
        // jit_transactions then it has been done earlier.
        need_transaction_now( ctx );

        return m_tran_thread_context.get_context( ctx ).get_control();
    }

    /**
     * Resolves the configured initial reference once and caches it. If InvalidName is thrown, the
     * first message is logged when logging(1) is enabled. Because the field is then still null,
     * the second check also runs.
     */
    private TransactionFactory
    get_transaction_factory()
    {
        final String factory_name =
            m_per_orb_state.config().transaction_factory_name();

        if (m_transaction_factory == null)
        {
            try
            {
                m_transaction_factory =
                    TransactionFactoryHelper.narrow(
                        m_per_orb_state.application_orb().resolve_initial_references(
                            factory_name ) );
            }
            catch (InvalidName e)
            {
                if (m_per_orb_state.logging( 
                    1 ))
                {
                    Any[] params = { m_per_orb_state.application_orb().create_any() };
                    params[ 0 ].insert_string( factory_name );
                    m_per_orb_state.event_log().report_message(
                        "IT_OTS",
                        101,
                        (short) 1, 
                        "TransactionFactory initial reference <%0> is not registered" ,          
                        params );
                }
            }

            // Reached after InvalidName and after a narrow that yields null. In both cases the
            // call ends in INITIALIZE, and the second message is logged when logging(16) is
            // enabled.
            if (m_transaction_factory == null)
            {
                if (m_per_orb_state.logging( 
                    16 ))
                {
                    Any[] params = { m_per_orb_state.application_orb().create_any() };
                    params[ 0 ].insert_string( factory_name );
                    m_per_orb_state.event_log().report_message(
                        "IT_OTS",
                        101,
                        (short) 1, 
                        "TransactionFactory initial reference <%0> does not support CosTransactions::TransactionFactory interface",          
                        params );
                }

                throw new org.omg.CORBA.INITIALIZE();
            }
            
        }
        return m_transaction_factory;
    }    
        
    /**
     * Returns the empty string, not null, for a thread with no transaction. Otherwise it creates a
     * deferred coordinator if needed and asks that coordinator for the name.
     */
    public String
    get_transaction_name (
        ThreadContext ctx )
    {
        if (!m_tran_thread_context.transaction_exists(ctx))
        {
            return "";
        }
        
        // Need one real, bona fide coordinator.
        // If jit_transactions is true, this will then be done only when
        // needed.
        need_transaction_now(ctx);

        return (
            (CoordinatorOperations) m_tran_thread_context.get_context( 
                ctx ).get_coordinator() ).get_transaction_name();
 
    }

    /**
     * Unlike get_transaction_name, a placeholder reports StatusActive without contacting any
     * factory, so querying status never triggers creation.
     */
    public org.omg.CosTransactions.Status
    get_transaction_status ( final ThreadContext ctx )
    {
        final OTSTransactionContextData data =
            m_tran_thread_context.get_context( ctx );

        if (data == null)
        {
            return Status.StatusNoTransaction;
        }
        
        if (data.get_service_context() == sm_empty_scontext)
        {
            return Status.StatusActive;
        }
        return (
            (CoordinatorOperations) m_tran_thread_context.get_context( 
                ctx ).get_coordinator() ).get_status();
    }

    /**
     * Replaces the thread's placeholder with a factory-created transaction. It creates the
     * transaction with the stored timeout, fetches the coordinator, terminator and propagation
     * context, encodes the context, and stores the new data in both the cache and the thread slot.
     * It does nothing when the thread has no data or already holds a real context, so repeated
     * calls create at most one transaction.
     */
    private void
    need_transaction_now( ThreadContext ctx )
    {
        // At this point there must always be a coordinator. However,
        // if the JIT feature has been turned on, we wait to the
        // last possible moment to create one.
        final OTSTransactionContextData old_context_data =
            m_tran_thread_context.get_context( ctx );

        // This happens when the transaction has been removed from
        // thread-specific data.
        if (old_context_data == null)
        {
            return;
        }
       
        // Any data whose context is not the placeholder instance already has a coordinator.
        if (old_context_data.get_service_context() != sm_empty_scontext)
        {
            return;
        }

        try
        {
            // We always use the same configured TS factory.
            final TransactionFactory tran_factory =
                (TransactionFactory) get_transaction_factory();

            // Create the transaction.
            final Control control =
                ((TransactionFactoryOperations)tran_factory).create(
                    old_context_data.get_timeout() );
            // get_coordinator, get_terminator and get_txcontext can throw Unavailable, which is
            // handled by the catch below.
            final Coordinator coordinator =
                ((ControlOperations)control).get_coordinator();
            final Terminator terminator =
                ((ControlOperations)control).get_terminator();
            final PropagationContext prop_ctx =
                ((CoordinatorOperations)coordinator).get_txcontext();

            // Keep the old value of commit_in_reply bit.
            boolean commit_in_reply =
                old_context_data.commit_in_reply();

            // Now, update the OTSTransactionContextData.
            final ServiceContext new_sc =
                encode_standard_service_context( prop_ctx );
            OTSTransactionContextData new_context_data =
                new OTSTransactionContextData(
                    control,
                    coordinator,
                    terminator,
                    new_sc );

            // Put in the preserved commit_in_reply bit.
            new_context_data.commit_in_reply( commit_in_reply );

            // Now, place the new context data in to the
            // thread-specific slot.
            m_cache.add_context(
                new_context_data, new_sc );
            // Caching under the encoded bytes lets a later received_request or resume_transaction
            // carrying the same bytes find this data instead of building new data.
            m_tran_thread_context.set_context(
                new_context_data, ctx );
        }
        catch (Unavailable e)
        {
            // The thread keeps its placeholder, because the thread slot is updated only after
            // every step above has succeeded.
            throw new org.omg.CORBA.NO_IMPLEMENT();
        }
    }
    
    // Checks the transaction policy against whether a transaction is
    // associated with the call.
    private void
    policy_check(
        short ri_point,
        boolean tran_active )
    {
        // With a transaction present, ri_point 0, 2, 4, 6, 7 and 8 pass, 1 gives
        // INVALID_TRANSACTION, and 3, 5 and any other value give TRANSACTION_MODE with distinct
        // minor codes. Every exception uses COMPLETED_NO because both callers check before the
        // call proceeds.
        if (tran_active)
        {
            switch (ri_point)
            {
                case 0:
                case 2:
                case 4:
                case 6:
                case 7:
                case 8:
                    break;
                case 1:
                    throw new INVALID_TRANSACTION(
                        1230244096, 
                        CompletionStatus.COMPLETED_NO );
                case 3:
                    throw new TRANSACTION_MODE(
                        1230244096, 
                        CompletionStatus.COMPLETED_NO );
                case 5:
                    throw new TRANSACTION_MODE(
                        1230244097, 
                        CompletionStatus.COMPLETED_NO );
                default:
                    throw new TRANSACTION_MODE(
                        1230244098, 
                        CompletionStatus.COMPLETED_NO );
            }
        }
        else
        {
            // Without a transaction, ri_point 0, 1, 3, 4, 7 and 8 pass, 2, 5 and 6 give
            // TRANSACTION_REQUIRED, and other values give TRANSACTION_MODE. For example, 2 and 6
            // pass only with a transaction, 1 and 3 only without one, and 5 or an unknown value
            // fails either way.
            switch (ri_point)
            {
                case 0:
                case 1:
                case 3:
                case 4:
                case 7:
                case 8:
                    break;
                case 2:
                    throw new TRANSACTION_REQUIRED(
                        1230244099, 
                        CompletionStatus.COMPLETED_NO );
                case 5:
                    throw new TRANSACTION_REQUIRED(
                        1230244098, 
                        CompletionStatus.COMPLETED_NO );
                case 6:
                    throw new TRANSACTION_REQUIRED(
                        1230244100, 
                        CompletionStatus.COMPLETED_NO );
                default:
                    throw new TRANSACTION_MODE(
                        1230244098, 
                        CompletionStatus.COMPLETED_NO );
            }
        }
    }

    /**
     * Client-side reply hook. It does nothing for a thread without a transaction. Otherwise it may
     * mark rollback_only after a system exception, and then under ri_point 8 it either adopts a
     * transaction the server created or resets the thread when the server reports a commit.
     */
    public void
    received_reply( 
        final ClientRequest req,
        short ri_point )
    {
        final ThreadContext ctx = req.thread_context();
        if (m_tran_thread_context.transaction_exists(ctx))
        {
            final OTSTransactionContextData context =
                m_tran_thread_context.get_context( ctx );

            // NOP if not rollback only on system exception
            // feature turned on.
            if (m_rollback_only_on_system_ex)
            {
                // Stream requests expose their Environment directly, while other requests reach it
                // through their wrapped Request.
                Environment env = null;
                if (req instanceof com.gallerel.corba.IT_StreamBinding.ClientStreamRequest)
                {
                    env = ((com.gallerel.corba.IT_StreamBinding.ClientStreamRequest)req).environment();
                }
                else
                {
                    env = req.request().env();
                }

                if (env != null &&
                    env.exception() instanceof org.omg.CORBA.SystemException)
                {
                    // Every failure here is swallowed, including Inactive from an ended
                    // transaction, so marking rollback_only never changes the reply the caller
                    // sees.
                    try
                    {
                        CoordinatorOperations op = context.get_coordinator();
                        // A null coordinator skips the mark, and nothing is logged.
                        if (op != null)
                        {
                            op.rollback_only();

                            if (m_per_orb_state.logging( 16 ))
                            {
                                m_per_orb_state.event_log().report_message(
                                    "IT_OTS",
                                    206,
                                    (short) 16,
                                    "System exception on reply results in exception being systematically marked rollback_only",
                                    NO_EVENT_PARAMS );
                            }
                        }
                    }
                    catch (Exception ignore)
                    {
                        // Oh well. :-(.  Maybe next time.
                    }
                }
            }

            if (ri_point == 8)
            {
                // Under ri_point 8, sending_request skips need_transaction_now and sends the
                // placeholder's empty bytes, so the reply must carry the real context under id 0.
                // If that context is absent, the result is INTERNAL.
                if (context.get_service_context() == sm_empty_scontext)
                {
                    // The server created the transaction; take it
                    // from the reply.
                    final org.omg.IOP.ServiceContext sc =
                        find_service_context( req.reply_contexts(), 0 );
                    
                    if (sc == null)
                    {
                        throw new org.omg.CORBA.INTERNAL();
                    }
                    
                    PropagationContext prop_ctx = decode_standard_service_context( sc );
                    
                    // Create, manage and cache a bona fide proxy for this transaction.
                    ProxyTransaction tc = create_proxy( prop_ctx );
                    
                    // The proxy stands in as the control, and the coordinator and terminator come
                    // straight from the decoded context. The received context object is kept as it
                    // is, so later requests resend exactly the bytes the server cached.
                    OTSTransactionContextData tcd =
                        new OTSTransactionContextData(
                            tc,
                            prop_ctx.current.coord,
                            prop_ctx.current.term,
                            sc );
                    
                    m_cache.add_context( 
                        tcd,
                        sc );
                    m_tran_thread_context.set_context(
                        tcd, ctx );

                }
                else if (context.commit_on_next_call())
                {
                    // If the server reports the commit, reset the
                    // transaction on this thread.
                    if (find_service_context(
                        req.reply_contexts(), 1230266177) != 
                        null)
                    {
                        // The thread goes back to a placeholder with timeout 0 rather than to no
                        // transaction, so transaction_exists stays true. Without the indication in
                        // the reply, the thread's data is left unchanged.
                        OTSTransactionContextData tcd = 
                            new OTSTransactionContextData(
                                0,
                                sm_empty_scontext,
                                false );
                        m_tran_thread_context.set_context(
                            tcd, ctx );
                    }
                }
            }
        }
    }


    /**
     * Server-side request hook. It looks for the id 0 context, runs policy_check, and installs
     * matching data on the dispatch thread. With a context, an empty payload under ri_point 8
     * makes the server create the transaction; otherwise the data comes from the cache or, on a
     * miss, from the factory's recreate or a proxy, depending on m_style. Without a context, only
     * ri_point 7 creates a transaction, and that one commits in the reply.
     */
    public void
    received_request( 
        ServerRequestData txn_ctx,
        short ri_point )
    {
        ServiceContext sc = find_service_context(
            txn_ctx.request_contexts(),
            0 );
            
        boolean created_transaction = false;
        if (sc != null)
        {
            // This implies a transaction already exists, make sure that
            // this is okay.
            policy_check( ri_point, true );

            if (ri_point == 8)   
            {
                // An empty context_data means the client has no
                // coordinator yet, so a new transaction must be
                // created here.
                if (sc.context_data.length == 0)
                {
                    // Tells the code below that the thread already holds the new data, so the
                    // cache lookup is skipped.
                    created_transaction = true;
                    
                    Control control = null;
                    Coordinator coordinator = null;
                    Terminator terminator = null;
                    PropagationContext prop_ctx = null;
                    // The placeholder sends no timeout on the wire, so the configured default
                    // timeout is used instead.
                    try
                    {
                        // We always use the same configured TS factory.
                        TransactionFactory tran_factory =
                            (TransactionFactory)get_transaction_factory();

                        // Create the transaction.
                        control =
                            ((TransactionFactoryOperations)tran_factory).create(
                                m_per_orb_state.config().default_transaction_timeout());
                        coordinator = ((ControlOperations)control).get_coordinator();
                        terminator = ((ControlOperations)control).get_terminator();
                        prop_ctx = ((CoordinatorOperations)coordinator).get_txcontext();
                    }
                    catch (Unavailable e)
                    {
                        throw new org.omg.CORBA.NO_IMPLEMENT();
                    }
                    
                    // Now, update the OTSTransactionContextData
                    ServiceContext new_sc = encode_standard_service_context( prop_ctx );
                    OTSTransactionContextData new_context_data =
                        new OTSTransactionContextData(
                            control,
                            coordinator,
                            terminator,
                            new_sc );
                                
                    // Cache this and set this as the thread context.
                    m_cache.add_context(
                        new_context_data,
                        new_sc );
                    m_tran_thread_context.set_context(
                        new_context_data, txn_ctx.thread_context() );

                    sc = new_sc;
                }

                // Marks the data currently on the dispatch thread so that sending_reply commits
                // inline.
                if (find_service_context(
                    txn_ctx.request_contexts(), 1230266177) != null)
                {
                    OTSTransactionContextData tcd =
                        m_tran_thread_context.get_context(
                            txn_ctx.thread_context() );
                    tcd.commit_in_reply( true );
                }
            }
            
            // A transaction created above is already set on the
            // thread.
            if (created_transaction == false)
            {
                // Alright, this previously existed.  So, lets see if it
                // is in our transaction cache.
                OTSTransactionContextData cached_data =
                    m_cache.find_context( sc );
                // The lookup compares the payload bytes of the received context, not object
                // identity.
                if (cached_data != null)
                {
                    // Nice and simple!
                    m_tran_thread_context.set_context(
                        cached_data, txn_ctx.thread_context() );
                }
                else
                {
                    PropagationContext prop_ctx =
                      decode_standard_service_context( sc );
                  
                    Control control = null;
                    // Recreated or proxied, the new data is cached under the received bytes, so
                    // later requests carrying the same transaction hit the cache.
                    if (m_style.value() == 0)
                    {
                        control =
                            (Control)((TransactionFactoryOperations)get_transaction_factory()).recreate( 
                                prop_ctx );
                    }
                    else
                    {
                        control = 
                            (Control)create_proxy( prop_ctx );
                    }
                
                    OTSTransactionContextData tcd =
                        new OTSTransactionContextData(
                            control,
                            prop_ctx.current.coord,
                            prop_ctx.current.term,
                            sc );
                    
                    m_cache.add_context( 
                        tcd, sc );
                    m_tran_thread_context.set_context(
                        tcd, txn_ctx.thread_context() );
                }
            }
        }
        else
        {
            // No transaction was propagated; see if this is okay.
            policy_check( ri_point, false );

            // This transaction is not added to the cache, and sending_reply commits it before the
            // reply leaves.
            if (ri_point == 7)
            {
                // Create a transaction that is committed in the reply.
                Control control = null;
                Coordinator coordinator = null;
                Terminator terminator = null;
                PropagationContext prop_ctx = null;
                try
                {
                    // We always use the same configured TS factory.
                    TransactionFactory tran_factory =
                        (TransactionFactory)get_transaction_factory();

                    // Create the transaction.
                    control =
                        ((TransactionFactoryOperations)tran_factory).create(
                            m_per_orb_state.config().default_transaction_timeout());
                    coordinator = ((ControlOperations)control).get_coordinator();
                    terminator = ((ControlOperations)control).get_terminator();
                    prop_ctx = ((CoordinatorOperations)coordinator).get_txcontext();
                }
                catch (Unavailable e)
                {
                    throw new org.omg.CORBA.NO_IMPLEMENT();
                }
                        
                // Now, update the OTSTransactionContextData
                ServiceContext new_sc = encode_standard_service_context( prop_ctx );
                OTSTransactionContextData new_context_data =
                    new OTSTransactionContextData(
                        control,
                        coordinator,
                        terminator,
                        new_sc );

                // Forces an inline commit in sending_reply. For ri_point 7, do_reply_context keeps
                // its configured value there, so the context may still be appended to the reply.
                new_context_data.commit_in_reply( true );

                m_tran_thread_context.set_context(
                    new_context_data, txn_ctx.thread_context() );
            }
        }
    }

    /**
     * Sets the thread's data to the transaction behind an existing Control; a null Control leaves
     * the thread unchanged. The Control's context is encoded and looked up in the cache, so a
     * transaction seen before reuses its data object and an unseen one is cached.
     */
    public void
    resume_transaction (
        ThreadContext     ctx,
        final Control  control )
    {
        if (control == null)
        {
            return;
        }

        try
        {
            Coordinator coordinator = ((ControlOperations)control).get_coordinator();
            final PropagationContext prop_ctx =
                ((CoordinatorOperations)coordinator).get_txcontext();
            
            // The lookup succeeds only when these freshly encoded bytes equal those passed to an
            // earlier add_context.
            final ServiceContext txn_service_context =
                encode_standard_service_context( prop_ctx );

            // First, check the cache for information.
            OTSTransactionContextData txn_data =
                m_cache.find_context( txn_service_context );

            // No joy, then cache it!
            if (txn_data == null)
            {
                txn_data =
                    new OTSTransactionContextData(
                        control,
                        coordinator,
                        ((ControlOperations)control).get_terminator(),
                        txn_service_context );
                        
                m_cache.add_context(
                    txn_data, txn_service_context );
            }

            m_tran_thread_context.set_context(
                txn_data, ctx );
        }
        catch (Unavailable e)
        {
            // Unavailable from get_txcontext or get_terminator becomes NO_IMPLEMENT, and the
            // thread's data is left as it was.
            throw new org.omg.CORBA.NO_IMPLEMENT();
        }
    }

    /**
     * For a deferred transaction, this creates the coordinator first so that the mark has
     * something to act on. Inactive from the coordinator is reported as NoTransaction.
     */
    public void
    rollback_only( final ThreadContext ctx )
        throws NoTransaction
    {
        if (!m_tran_thread_context.transaction_exists( ctx ))
        {
            throw new NoTransaction();
        }
        
        need_transaction_now( ctx );

        CoordinatorOperations ops =
            m_tran_thread_context.get_context( ctx ).get_coordinator();

        try
        {
            ops.rollback_only();
        }
        catch (Inactive e)
        {
            throw new NoTransaction();
        }
    }

    /**
     * Rolls back through the terminator only when a real transaction exists, and ignores any
     * rollback failure. It always clears the thread's context, so on return the thread has no
     * transaction; a placeholder is simply dropped.
     */
    public void
    rollback_transaction( ThreadContext ctx )
        throws NoTransaction
    {
        OTSTransactionContextData data =
            m_tran_thread_context.get_context( ctx );

        if (data == null)
        {
            throw new NoTransaction();
        }

        if (data.get_service_context() != sm_empty_scontext)
        {
            TerminatorOperations op =
                m_tran_thread_context.get_context( ctx ).get_terminator();
    
            try
            {
                op.rollback();
            }
            catch (Exception ignore)
            {
                // Ignore
            }
        }
        
        m_tran_thread_context.clear_context( ctx );
    }

    /**
     * Server-side reply hook. It may mark rollback_only after a system exception, decides whether
     * to return the transaction context, and carries out the inline commit requested by
     * received_request. Under ri_point 8, the context goes back only when no inline commit
     * happens; when one does, the commit indication goes back instead.
     */
    public void
    sending_reply(
        final ServerRequestData txn_ctx,
        short ri_point )
    {
        final ThreadContext ctx = txn_ctx.thread_context();
        
        if (!m_tran_thread_context.transaction_exists(ctx))
        {
            return;
        }

        boolean do_reply_context = m_context_in_reply;
        final OTSTransactionContextData in_data = 
            m_tran_thread_context.get_context( ctx );
        
        // NOP if not rollback only on system exception
        // feature turned on.
        if (m_rollback_only_on_system_ex)
        {
            ServerRequestStatus sstatus =
                txn_ctx.status();
            if (ServerRequestStatus.REQUEST_SYSTEM_EXCEPTION == sstatus)
            {
                try
                {
                    // Any failure here, including a null coordinator, is swallowed so that the
                    // reply is still sent.
                    CoordinatorOperations op = in_data.get_coordinator();
                    op.rollback_only();

                    if (m_per_orb_state.logging( 16 ))
                    {
                        m_per_orb_state.event_log().report_message(
                            "IT_OTS",
                            206,
                            (short) 16,
                            "System exception on reply results in exception being systematically marked rollback_only",
                            NO_EVENT_PARAMS );
                    }
                }
                catch (Exception ignore)
                {
                    // Oh well. :-(.  Maybe next time.
                }
            }
        }

        boolean commit_inline = false;

        if (in_data.commit_in_reply())
        {
            commit_inline = true;
        }

        // Example: ri_point 8 with commit_in_reply set gives do_reply_context false. Without it,
        // the context is returned even when context_in_reply is off, which is how a client learns
        // about a transaction the server created.
        if (ri_point == 8)
        {
            do_reply_context = !commit_inline;
        }

        if (do_reply_context)
        {
            // Appends after any contexts the servant already set, growing the array by one; a null
            // array becomes a one-element array.
            ServiceContext[] servant_contexts =
                txn_ctx.reply_contexts();
            ServiceContext[] final_contexts = null;
            int index = 0;
            if (servant_contexts == null)
            {
                final_contexts = new ServiceContext[1];
            }
            else
            {
                index = servant_contexts.length;
                final_contexts = new ServiceContext[ index + 1 ];
                System.arraycopy(
                    servant_contexts, 0, final_contexts, 0, index );
            }
            final_contexts[ index ] = in_data.get_service_context();
            txn_ctx.reply_contexts( final_contexts );
        }

        // Commit the transaction before the reply goes out.
        if (commit_inline)
        {
            final TerminatorOperations op = in_data.get_terminator();

            // Clear the flag so the commit is done only once.
            in_data.commit_in_reply( false );
    
            try
            {
                // Commits without heuristic reporting. Heuristic exceptions are dropped and system
                // exceptions propagate, and the finally block clears the thread's context in every
                // case.
                op.commit( false );

                // The indication is added only after commit returns normally, and received_reply
                // on the client uses it to reset its thread.
                if (ri_point == 8)
                {
                    ServiceContext[] servant_contexts =
                        txn_ctx.reply_contexts();
                    ServiceContext[] final_contexts = null;
                    int index = 0;
                    if (servant_contexts == null)
                    {
                        final_contexts = new ServiceContext[1];
                    }
                    else
                    {
                        index = servant_contexts.length;
                        final_contexts = new ServiceContext[ index + 1 ];
                        System.arraycopy(
                            servant_contexts, 0, final_contexts, 0, index );
                    }
                    final_contexts[ index ] = sm_commit_indication;
                    txn_ctx.reply_contexts( final_contexts );
                }

            }
            catch (HeuristicHazard e)
            {
                // Heuristic outcomes are ignored here.
            }
            catch (HeuristicMixed e)
            {
                // Heuristic outcomes are ignored here.
            }
            catch (org.omg.CORBA.SystemException e)
            {
                throw e;
            }
            finally
            {
                // Be a good TS and clean up after yourself.
                m_tran_thread_context.clear_context( ctx );
            }
        }
    }
    
    /**
     * Client-side request hook. The policy is checked first, so a disallowed call fails before any
     * context is built. Then the thread's context is appended and, when requested, the commit
     * indication.
     */
    public void
    sending_request (
        final ClientRequest req,
        short ri_point )
    {
        final ThreadContext ctx = req.thread_context();
        boolean tran_active =
            m_tran_thread_context.transaction_exists( ctx );

        // The policy check needs to factor in the desired
        // policy for this particular operation before doing
        // anything else.
        policy_check(
            ri_point, tran_active );

        // Add something to the service context.
        if (tran_active)
        {
            // This is placed here to implement 'jit_transaction'
            // semantics.  If jit_transactions has been set,
            // then the transaction may not have been created
            // beforehand.
            if (ri_point != 8)
            {
                need_transaction_now( ctx );
            }

            ServiceContext[] contexts = req.request_contexts();
            ServiceContext[] final_contexts = null;
            int index = 0;
            if (contexts == null)
            {
                final_contexts = new ServiceContext[1];
            }
            else
            {
                index = contexts.length;
                final_contexts = new ServiceContext[ index + 1 ];
                System.arraycopy(
                    contexts, 0, final_contexts, 0, index );
            }

            // Under ri_point 8 with a deferred transaction, this is the placeholder's empty
            // payload, which received_request treats as a request to create the transaction.
            final_contexts[ index ] =
                m_tran_thread_context.get_context( ctx ).get_service_context();
            req.request_contexts( final_contexts );

            // This handles a commit on next call hint to the
            // OTS.
            if (ri_point != 8 && 
                m_tran_thread_context.get_context( ctx ).commit_on_next_call())
            {
                // Copies into an array one element longer so that the indication comes last.
                // ri_point 8 requests never carry it.
                final ServiceContext[] temp_sc = final_contexts;
                final_contexts = new ServiceContext[ temp_sc.length + 1 ];
                System.arraycopy(
                    temp_sc,
                    0,
                    final_contexts,
                    0,
                    temp_sc.length );
                final_contexts[ final_contexts.length - 1 ] =
                    sm_commit_indication;
            }
            // This second set publishes the extended array whenever the indication was appended.
            req.request_contexts( final_contexts );
        }
    }

    /**
     * Creates the coordinator if it is still deferred so that a usable Control can be returned,
     * then detaches the data from the thread. The cache entry is not removed here.
     */
    public Control
    suspend_transaction(ThreadContext ctx)
    {
        if (!m_tran_thread_context.transaction_exists( ctx ))
        {
            return null;
        }

        need_transaction_now( ctx );

        // Easy, just remove the associated thread-specific data
        // from the current thread and return the Control ref.
        final Control control =
            m_tran_thread_context.get_context( ctx ).get_control();
        m_tran_thread_context.clear_context( ctx );

        return control;
    }
}
