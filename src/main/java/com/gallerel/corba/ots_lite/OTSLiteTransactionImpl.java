package com.gallerel.corba.ots_lite;

import com.gallerel.corba.IT_OTS_Lite.TransactionPOA;
import com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID;
import com.gallerel.corba.IT_UUID.UUIDHolder;
import com.gallerel.corba.ots.OTS_OTID_Utils;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Vector;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IMP_LIMIT;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.ControlHelper;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.CoordinatorHelper;
import org.omg.CosTransactions.HeuristicCommit;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.Inactive;
import org.omg.CosTransactions.InvalidControl;
import org.omg.CosTransactions.NotPrepared;
import org.omg.CosTransactions.NotSubtransaction;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.RecoveryCoordinatorHelper;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.ResourceOperations;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionAwareResource;
import org.omg.CosTransactions.SubtransactionsUnavailable;
import org.omg.CosTransactions.Synchronization;
import org.omg.CosTransactions.SynchronizationUnavailable;
import org.omg.CosTransactions.Terminator;
import org.omg.CosTransactions.TerminatorHelper;
import org.omg.CosTransactions.TransIdentity;
import org.omg.CosTransactions.Unavailable;
import org.omg.CosTransactions.otid_t;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * An implementation of the OTS_Lite transaction interface.
 */
public class OTSLiteTransactionImpl
    extends TransactionPOA
    implements OTSLiteTimeoutHandler
{

    /**
     * Timeout of zero means no timer; otherwise the timer is started here and calls timed_out when
     * it expires. The value is scaled by 1000 before it reaches the timer, so a timeout of 30 is
     * passed as 30000.
     */
    public OTSLiteTransactionImpl(int timeout, POA poa,
                                  OTSLitePerORBState per_orb_state,
                                  OTSLiteTransactionRegister register)
    {
	m_poa = poa;
	m_timeout = timeout;
	m_per_orb_state = per_orb_state;
	m_transaction_register = register;
        m_completion_started = false;
        m_outcome_decided = false;
        m_mutex = new OTSLiteMutex();
	m_resource = null;
	m_status = Status.StatusActive;
	m_synchronization_obj_list = new Vector();

        // Create a timer if we have a non-zero timeout value

        if (m_timeout != 0)
            m_timeout_obj = new OTSLiteTimeout(m_timeout*1000,this,m_per_orb_state);
        else
            m_timeout_obj = null;
    }

    /**
     * The POA object id is the tid of the otid, so the otid is fixed here, before any other
     * reference to this servant can be requested. POA errors mean a policy or id clash and are
     * turned into INTERNAL.
     */
    public Control activate()
    {
	Control           result = null;

	try
	{
	    otid_t otid;


	    // Builds a new id unless one was already supplied through otid(otid_t).
	    otid = otid();

	    m_poa.activate_object_with_id(otid.tid,this);

	    org.omg.CORBA.Object obj = 
		m_poa.id_to_reference(otid.tid);

	    result = ControlHelper.narrow(obj);
	}
	catch(ObjectAlreadyActive e)
	{
	    throw new INTERNAL(e.toString());
	}
	catch(ServantAlreadyActive e)
	{
	    throw new INTERNAL(e.toString());
	}
	catch(ObjectNotActive e)
	{
	    throw new INTERNAL(e.toString());
	}
	catch(WrongPolicy e)
	{
	    throw new INTERNAL(e.toString());
	}

	return result;
    }

    /**
     * Every synchronization is told the final status. A system exception from one is ignored so
     * the rest are still called. The list is cleared even if something else escapes, so no
     * synchronization is notified twice.
     */
    void after_completion()
    {
	try
	{
	    Iterator it = m_synchronization_obj_list.iterator();

	    while(it.hasNext())
	    {
		Synchronization sync = (Synchronization)it.next();

		try
		{
		    sync.after_completion(m_status);
		}
		catch(org.omg.CORBA.SystemException e)
		{
		}

	    }
	}
	finally
	{
	    m_synchronization_obj_list.clear();
	}
    }

    /**
     * Nothing is done when no synchronization is registered. Otherwise this transaction becomes
     * current on the calling thread for the duration of the callbacks, so a synchronization can
     * act on it.
     */
    void before_completion()
    {
	Iterator it = m_synchronization_obj_list.iterator();

        if (it.hasNext())
	{
	    try
	    {
		// Set the current transaction

		org.omg.CORBA.Object obj = 
		    m_poa.servant_to_reference(this);

		Control ctrl = ControlHelper.narrow(obj);

		m_per_orb_state.current().resume(ctrl);
	    }
	    catch(InvalidControl e)
	    {
		throw new INTERNAL(e.toString());
	    }
	    catch(ServantNotActive e)
	    {
		throw new INTERNAL(e.toString());
	    }
	    catch(WrongPolicy e)
	    {
		throw new INTERNAL(e.toString());
	    }

	    try
	    {
		// Now call the before_completion methods on each one
		// of the synchronization objects

		while(it.hasNext())
		{
		    Synchronization sync = (Synchronization)it.next();

		    try
		    {
			sync.before_completion();
		    }
		    catch(org.omg.CORBA.SystemException e)
		    {
			// A failing synchronization vetoes the commit.
			m_status = Status.StatusMarkedRollback;
		    }

		    // Stops at the first veto, whether it came from an exception or from a synchronization
		    // calling rollback_only. The remaining synchronizations get no before_completion call.
		    if (m_status.value() == Status._StatusMarkedRollback)
			break;
		}
	    }
	    finally
	    {
		// Suspended in finally so the thread is never left associated with this transaction after
		// an exception.
		m_per_orb_state.current().suspend();
	    }
        }
    }

    /**
     **  Implementation of CosTransactions::Terminator::commit method
     **/

    public void commit(boolean report_heuristics)
	throws HeuristicMixed, HeuristicHazard
    {
	// The mutex guards only the state checks. It is released before completion so that callbacks
	// such as rollback_only or register_resource from a synchronization can take it while
	// completion runs.
	try
	{
	    Status status = null;

	    m_mutex.acquire();

	    // If the transaction has already timed out then it has
	    // been rolled back.

	    if (m_timeout > 0 && m_timeout_obj == null)
                throw new TRANSACTION_ROLLEDBACK(0x49540A00,CompletionStatus.COMPLETED_YES);

            // Cancelling the timer here, and setting m_completion_started, keeps timed_out from
            // starting a second completion.
            if (m_timeout_obj != null)
            {
                m_timeout_obj.cancel();
                m_timeout_obj = null;
            }

	    // A second completion request on the same transaction is rejected.
	    if (m_completion_started)
                throw new BAD_INV_ORDER(0x49540A00,CompletionStatus.COMPLETED_NO);

            m_completion_started = true;

            m_mutex.release();

	    // One-element array used as an out parameter for the heuristic flag.
	    boolean[] heuristic_detected = new boolean[1];

	    heuristic_detected[0] = false;

	    complete_transaction(true,heuristic_detected);

	    // The status is read before deactivation, which ends the servant's life in the POA.
	    status = get_status();

	    deactivate();

	    // See if we are supposed to report a heuristic hazard or
	    // not.

	    if (report_heuristics)
	    {
		// Only HeuristicHazard is reported. A hazard during commit still leaves the status
		// Committed, so this exception replaces TRANSACTION_ROLLEDBACK.
		if (heuristic_detected[0] == true)
		    throw new HeuristicHazard();
	    }

	    // Any rolled-back outcome surfaces here after deactivation. This includes a veto, a marked
	    // rollback, or a resource raising OBJECT_NOT_EXIST or TRANSACTION_ROLLEDBACK.
	    if (status.value() != Status._StatusCommitted)
		throw new TRANSACTION_ROLLEDBACK(0x49540A01,CompletionStatus.COMPLETED_YES);
	}
	finally
	{
            m_mutex.release();
	}

    }

    /**
     * Completes the single resource and sets the final status from the commit flag. With no
     * resource, only the status is set. The heuristic flag is reset first, so the caller sees only
     * this call's result.
     */
    void complete_resource(boolean commit,boolean[] heuristic_detected)
    {
	Action    action = null;

	// For convenience we convert the commit parameter to an
	// action.

	if (commit)
	    action = Action.doCommit;
	else
	    action = Action.doRollback;

	heuristic_detected[0] = false;

	// If we have a resource then we need to complete the
	// transaction with it.

	if (m_resource != null)
	{
	    try
	    {
		// Here, we decide what we want to do with the resource,
		// whether it is to commit, rollback, or forget.

		if (action == Action.doCommit)
		{
		    ResourceOperations r = (ResourceOperations)m_resource;

		    // One-phase commit is enough because register_resource accepts at most one resource,
		    // so no prepare round is needed.
		    r.commit_one_phase();
		}
		else if (action == Action.doRollback)
		{
		    ResourceOperations r = (ResourceOperations)m_resource;

		    r.rollback();
		}
		else if (action == Action.doForget)
		{
		    ResourceOperations r = (ResourceOperations)m_resource;

		    r.forget();
		}
	    }
	    catch(HeuristicCommit ex)
	    {
		if (m_per_orb_state.logging(1))
		{
		    String resource_string = null;

		    // We would like to report what resource we were
		    // dealing with.  This will help with processing
		    // the trace file.

		    try
		    {
			resource_string = 
			    m_per_orb_state.internal_orb().object_to_string(m_resource);
		    }
		    catch(Exception e)
		    {
		    }

		    Any[] parms = new Any[2];

		    parms[0] = m_per_orb_state.internal_orb().create_any();
		    parms[1] = m_per_orb_state.internal_orb().create_any();

		    parms[0].insert_string(resource_string);
		    parms[1].insert_string(OTS_OTID_Utils.toString(m_otid));

		    m_per_orb_state.event_log().report_message(
					   "IT_OTS_LITE",
						       209,
						       (short)1,
						       "Resource <%0> raised HeuristicCommit for transaction with id: %1",
						       parms);
		}
	    }
	    catch(HeuristicHazard ex)
	    {
		// Only a hazard sets the flag that commit reports. HeuristicCommit and HeuristicMixed are
		// only logged.
		heuristic_detected[0] = true;

		if (m_per_orb_state.logging(1))
		{
		    String resource_string = null;

		    // We would like to report what resource we were
		    // dealing with.  This will help with processing
		    // the trace file.

		    try
		    {
			resource_string = 
			    m_per_orb_state.internal_orb().object_to_string(m_resource);
		    }
		    catch(Exception e)
		    {
		    }

		    Any[] parms = new Any[2];

		    parms[0] = m_per_orb_state.internal_orb().create_any();
		    parms[1] = m_per_orb_state.internal_orb().create_any();

		    parms[0].insert_string(resource_string);
		    parms[1].insert_string(OTS_OTID_Utils.toString(m_otid));

		    m_per_orb_state.event_log().report_message(
				               "IT_OTS_LITE",
					               210,
					               (short)1,
						       "Resource <%0> raised HeuristicHazard for transaction with id: %1",
						       parms);
		}

		// After a hazard on commit, the resource is told it may discard its heuristic record.
		// Failures are ignored because the outcome is already settled.
		if (action == Action.doCommit)
		{
		    try
		    {
			((ResourceOperations)m_resource).forget();
		    }
		    catch(Exception e)
		    {
		    }
		}
	    }
	    catch(HeuristicMixed ex)
	    {
		if (m_per_orb_state.logging(1))
		{
		    // We would like to report what resource we were
		    // dealing with.  This will help with processing
		    // the trace file.

		    String resource_string = null;

		    try
		    {
			resource_string = 
			    m_per_orb_state.internal_orb().object_to_string(m_resource);
		    }
		    catch(Exception e)
		    {
		    }

		    Any[] parms = new Any[2];

		    parms[0] = m_per_orb_state.internal_orb().create_any();
		    parms[1] = m_per_orb_state.internal_orb().create_any();

		    parms[0].insert_string(resource_string);
		    parms[1].insert_string(OTS_OTID_Utils.toString(m_otid));

		    m_per_orb_state.event_log().report_message(
				               "IT_OTS_LITE",
					               211,
					               (short)1,
						       "Resource <%0> raised HeuristicMixed for transaction with id: %1",
						       parms);
		}
	    }
	    catch(OBJECT_NOT_EXIST e)
	    {
		// If the object does not exist then it is the same as
		// rollback so just fall into our finally block.

                commit = false;
	    }
	    catch(TRANSACTION_ROLLEDBACK e)
	    {
		// This exception indicates that the resource should abort
		// so we implement that action by changing our commit state
		// variable.

                commit = false;
	    }
	    catch(org.omg.CORBA.SystemException e)
	    {
		// Other system exceptions propagate. The finally still drops the resource, but the status
		// assignment below is skipped, as are the register removal and after_completion in
		// complete_transaction.
		throw e;
	    }
	    finally
	    {
		// When we have completed with the resource we
		// set it to nil to indicate that it is no longer
		// in use.

		m_resource = null;
	    }
	}

	// A heuristic exception does not change the final status;
	// it is taken from the commit flag alone.

	if (commit)
            m_status = Status.StatusCommitted;
	else
            m_status = Status.StatusRolledBack;
    }

    /**
     * The order matters. before_completion runs only on commit and may veto. The resource is
     * completed next. The transaction then leaves the register, and after_completion last sees the
     * final status.
     */
    private void complete_transaction(boolean commit,boolean[] heuristic_detected)
    {
	if (m_status.value() == Status._StatusMarkedRollback)
	    commit = false;

	// Decide what to do with the synchronization objects and how
	// the final transaction response will be.

	if (commit)
	{
	    before_completion();

            m_mutex.acquire();
            try
            {
                // Set only after before_completion, so synchronizations can still register the
                // resource or call rollback_only. From here on, both calls throw Inactive.
                m_outcome_decided = true;
            }
            finally
            {
                m_mutex.release();
            }

	    // We check the status again just before we complete
	    // the resource.

	    if (m_status.value() == Status._StatusMarkedRollback)
		commit = false;
	}

	// It is possible that by performing all of the synchronization
	// before_completion methods the transaction was marked to
	// rollback so we check that again at this point.

	if (!commit || m_status.value() == Status._StatusMarkedRollback)
	    m_status = Status.StatusRollingBack;

	// On rollback the status reads RollingBack while the resource is being rolled back.
	complete_resource(commit,heuristic_detected);

	// Now we remove the transaction from the transaction register.

	m_transaction_register.remove(m_otid);

	// We now make sure that we have called all registered
	// synchronizations

	after_completion();
    }

    public Control create_subtransaction()
	throws SubtransactionsUnavailable, Inactive
    {
	// Since we have a top-level only implementation we do not
	// support subtransactions.

	throw new SubtransactionsUnavailable();
    }

    /**
     * Must run once per activation. A second call finds the id inactive and throws INTERNAL.
     */
    public void deactivate()
    {
	try
	{
	    m_poa.deactivate_object(m_otid.tid);
	}
	catch(ObjectNotActive e)
	{
	    throw new INTERNAL(e.toString());
	}
	catch(WrongPolicy e)
	{
	    throw new INTERNAL(e.toString());
	}
    }

    /**
     * The same servant serves Control, Coordinator, Terminator and RecoveryCoordinator. Each
     * getter needs the servant active, which activate provides.
     */
    public Coordinator get_coordinator()
	throws org.omg.CosTransactions.Unavailable
    {
	Coordinator result = null;

	try
	{
	    // Request a reference to the control object but as a coordinator.
	    // We narrow the control object to a Coordinator.

	    org.omg.CORBA.Object obj = m_poa.servant_to_reference(this);

	    result = CoordinatorHelper.narrow(obj);
	}
	catch(ServantNotActive e)
	{
	    throw new INTERNAL(e.toString());
	}
	catch(WrongPolicy e)
	{
	    throw new INTERNAL(e.toString());
	}

	return result;
    }

    public Status get_parent_status()
    {
	// Since this is a top-level only implementation the parent
	// status is the same as the current status.

	return get_status();
    }

    public Status get_status()
    {
	return m_status;
    }

    public Terminator get_terminator()
	throws org.omg.CosTransactions.Unavailable
    {
	Terminator result = null;

	try
	{
	    org.omg.CORBA.Object obj = m_poa.servant_to_reference(this);

	    // Request a reference to the control object but as a terminator.
	    // We narrow the control object to a Terminator.

	    result = TerminatorHelper.narrow(obj);
	}
	catch(ServantNotActive e)
	{
	    throw new INTERNAL(e.toString());
	}
	catch(WrongPolicy e)
	{
	    throw new INTERNAL(e.toString());
	}

	return result;
    }

    public Status get_top_level_status()
    {
	// Since this is a top level only implementation the top level
	// status is the same as any other current transaction status.

	return get_status();
    }

    public String get_transaction_name()
    {
	return OTS_OTID_Utils.toString(m_otid);		   
    }

    /**
     * Built once and cached. The method is synchronized so concurrent callers share one context.
     * It holds the timeout as given and has no parents. Unlike the other getters, a missing
     * activation yields Unavailable here, not INTERNAL.
     */
    public synchronized PropagationContext get_txcontext()
	throws org.omg.CosTransactions.Unavailable
    {
	if (m_context == null)
	{
	    TransIdentity current = null;

	    try
	    {
		// In the case of OTS_Lite the coordinator, terminator, and
		// control object are the same thing.

		org.omg.CORBA.Object obj = m_poa.servant_to_reference(this);

		current = new TransIdentity(
                                CoordinatorHelper.narrow(obj),
                                TerminatorHelper.narrow(obj),
			        m_otid);
	    }
	    catch(ServantNotActive e)
	    {
		throw new Unavailable();
	    }
	    catch(WrongPolicy e)
	    {
		throw new Unavailable();
	    }

	    // Since our implementation is a top-level then we
	    // construct the propagation context without any
	    // parent context.

	    m_context = new PropagationContext(m_timeout,current,new TransIdentity[0],
			    	               m_per_orb_state.internal_orb().create_any());
	}

	return m_context;
    }

    public int hash_top_level_tran()
    {
	// Since this is a top level only implementation hashing the top
	// level leaves us in the same hash code.

	return hash_transaction();
    }

    public int hash_transaction()
    {
	return OTS_OTID_Utils.hashCode(m_otid);
    }

    public boolean is_ancestor_transaction(Coordinator coord)
    {
	// Since our model has only one transaction we check to
	// see if you are asking if it is an ancestor relationship
	// but asking about ourself so we are really asking if this
	// is the same transaction.

	return is_same_transaction(coord);
    }

    public boolean is_descendant_transaction(Coordinator coord)
    {
	// Since our model has only one transaction we check to
	// see if you are asking if it is an descendant relationship
	// but asking about ourself so we are really asking if this
	// is the same transaction.

	return is_same_transaction(coord);
    }

    public boolean is_related_transaction(Coordinator coord)
    {
	// Since our model has only one transaction we check to
	// see if you are asking if it is a related transaction
	// but asking about ourself so we are really asking if this
	// is the same transaction.

	return is_same_transaction(coord);
    }

    /**
     * Makes a remote get_txcontext call on the other coordinator and compares otids by content.
     * Unavailable from that coordinator becomes INTERNAL.
     */
    public boolean is_same_transaction(Coordinator coord)
    {
	otid_t other_otid = null;
	PropagationContext context;

	try
	{
	    context = coord.get_txcontext();
	}
	catch(Unavailable e)
	{
	    throw new INTERNAL(e.toString());
	}

	other_otid = context.current.otid;

	return OTS_OTID_Utils.equals(m_otid,context.current.otid);
    }

    public boolean is_top_level_transaction()
    {
	// Only top-level transactions are supported.

	return true;
    }

    /**
     * Synchronized so that concurrent first calls produce one id. The tid is the 8-byte uuid
     * followed by the application id, and bqual_length marks that trailing part. For example, a
     * 4-byte application id gives a 12-byte tid with bqual_length 4.
     */
    public synchronized otid_t otid()
    {
	if (m_otid == null)
	{
	    byte[] app_id   = m_per_orb_state.application_id();
	    UUIDHolder uuid = new UUIDHolder();

	    try
	    {	
		OTSLiteUUID_FactoryImpl.instance().create(uuid);
	    }
	    catch(CANNOT_CREATE_UUID e)
	    {
		throw new INTERNAL(e.toString());
	    }

	    // Build a byte array out of the uuid and the application
	    // id.  This means we write the bytes from the uuid into
	    // the array of bytes then append the bytes from the
	    // application id to the end.  We use this array as the
	    // transaction id.

	    ByteArrayOutputStream byte_array = new ByteArrayOutputStream();

	    try
	    {
		byte_array.write(uuid.value);
		byte_array.write(app_id);
	    }
	    catch(Exception e)
	    {
		throw new INTERNAL(e.toString());
	    }

	    byte[] tid = byte_array.toByteArray();
	
	    m_otid = new otid_t();

	    m_otid.formatID = m_per_orb_state.config().otid_format_id();
	    m_otid.tid = tid;
	    m_otid.bqual_length = app_id.length;
	}

	return m_otid;
    }

    /**
     * Takes effect only before an id exists; once otid() has built or received one, later calls
     * are ignored.
     */
    public synchronized void otid(otid_t otid)
    {
	if (m_otid == null)
	    m_otid = otid;
    }

    /**
     * At most one resource per transaction; a second one gets IMP_LIMIT. The servant's own
     * reference is returned as the recovery coordinator, although replay_completion always throws
     * NotPrepared.
     */
    public RecoveryCoordinator register_resource(Resource resource)
	throws Inactive
    {
	RecoveryCoordinator res = null;

	try
	{
	    m_mutex.acquire();

	    if (m_outcome_decided)
		throw new Inactive();
	    
	    if (m_status.value() == Status._StatusMarkedRollback)
		throw new TRANSACTION_ROLLEDBACK(0x49540A02,CompletionStatus.COMPLETED_YES);

	    if (m_resource != null)
		throw new IMP_LIMIT(0x49540A00,CompletionStatus.COMPLETED_NO);

	    m_resource = resource;

            m_mutex.release();

	    // Now get our reference as a recovery coordinator.

	    try
	    {
		org.omg.CORBA.Object obj = 
			m_poa.servant_to_reference(this);

		res = RecoveryCoordinatorHelper.narrow(obj);
	    }
	    catch(ServantNotActive e)
	    {
		throw new INTERNAL(e.toString());
	    }
	    catch(WrongPolicy e)
	    {
		throw new INTERNAL(e.toString());
	    }
	}
        finally
        {
            m_mutex.release();
        }

	return res;
    }

    public void register_subtran_aware(SubtransactionAwareResource r)
	throws Inactive, NotSubtransaction
    {
	// Registering subtransaction aware resources is meaningless in
	// the context of a top-level transaction.  They are rejected.

	throw new NotSubtransaction();
    }

    /**
     * Registration closes when completion starts, which is earlier than resource registration
     * closes. The same object added twice is called twice.
     */
    public void register_synchronization(Synchronization s)
	throws Inactive, SynchronizationUnavailable
    {
	try
	{
	    m_mutex.acquire();

	    if (m_completion_started)
		throw new Inactive();
	    
	    if (m_status.value() == Status._StatusMarkedRollback)
		throw new TRANSACTION_ROLLEDBACK(0x49540A02,CompletionStatus.COMPLETED_YES);

	    m_synchronization_obj_list.add(s);
	}
        finally
        {
            m_mutex.release();
        }
    }

    public Status replay_completion(Resource r)
	throws NotPrepared
    {
	// Replay of completion is not supported by this
	// implementation.

	throw new NotPrepared();
    }

    /**
     ** To clean up and prevent the buildup of state a rollback
     ** by-passes the call to the synchronization objects
     ** before_completion methods.  But it is still necessary
     ** to perform the coordinated operations on any resource
     ** so we call the resource's rollback without calling
     ** any of the before_completion methods of registered
     ** synchronization objects.
     **/

    public void rollback()
    {
        // Synchronizations get no before_completion call on rollback. A transaction that already
        // timed out returns quietly rather than throwing.
        try
        {
            m_mutex.acquire();

            // If the transaction has already timed out then it has
            // already been rolled back.

            if (m_timeout > 0 && m_timeout_obj == null)
                return;

            if (m_timeout_obj != null)
            {
                m_timeout_obj.cancel();
                m_timeout_obj = null;
            }

            if (m_completion_started)
                throw new BAD_INV_ORDER(0x49540A00,CompletionStatus.COMPLETED_NO);

            m_completion_started = true;

            // Since this is a rollback the outcome has been decided.

            m_outcome_decided = true;

            m_mutex.release();

            complete_transaction(false,new boolean[1]);

            deactivate();
        }
        finally
        {
            m_mutex.release();
        }
    }

    /**
     * Still allowed after commit has started, until the outcome is decided. This is how a
     * synchronization can veto a commit.
     */
    public void rollback_only()
	throws Inactive
    {
	try
	{
	    m_mutex.acquire();

	    // If the transaction to be marked rollback has already passed
	    // the commit point then this method may not be called.

	    if (m_outcome_decided)
		throw new Inactive();
	    
	    // Having checked that we are not too late to mark the
	    // transaction rollback, we do so.

	    m_status = Status.StatusMarkedRollback;
	}
        finally
        {
            m_mutex.release();
        }
    }

    /**
     * Returns null for a value not listed.
     */
    public static String status_to_string(Status status)
    {
	String string_value = null;

	switch(status.value())
	{
	    case Status._StatusActive:
	        string_value = new String("StatusActive");
		break;
	    case Status._StatusMarkedRollback:
	        string_value = new String("StatusMarkedRollback");
		break;
	    case Status._StatusPrepared:
	        string_value = new String("StatusPrepared");
		break;
	    case Status._StatusCommitted:
	        string_value = new String("StatusCommitted");
		break;
	    case Status._StatusRolledBack:
	        string_value = new String("StatusRolledBack");
		break;
	    case Status._StatusUnknown:
	        string_value = new String("StatusUnknown");
		break;
	    case Status._StatusNoTransaction:
	        string_value = new String("StatusNoTransaction");
		break;
	    case Status._StatusPreparing:
	        string_value = new String("StatusPreparing");
		break;
	    case Status._StatusCommitting:
	        string_value = new String("StatusCommitting");
		break;
	    case Status._StatusRollingBack:
	        string_value = new String("StatusRollingBack");
		break;
	}

	return string_value;
    }

    /**
     **   This function is called from the timer class when the timer expires.
     **/

    public void timed_out()
    {
        // Called on the timer's thread. Clearing the timer makes later commit and rollback calls
        // treat the transaction as already rolled back. If a commit or rollback already started
        // completion, it owns the outcome and nothing more is done.
        try
        {
            m_mutex.acquire();

            if (m_timeout_obj != null)
                m_timeout_obj = null;

            if (m_completion_started)
                return;

            m_completion_started = true;

            // Since this is a rollback the outcome has been decided.

            m_outcome_decided = true;

            m_mutex.release();

            complete_transaction(false,new boolean[1]);

            deactivate();
        }
        finally
        {
            m_mutex.release();
        }
    }

    public String toString()
    {
	StringBuffer temp = new StringBuffer("[com.gallerel.corba.ots_lite.TransactionImpl, otid=");

	temp.append(OTS_OTID_Utils.toString(m_otid));
	temp.append("]");

	return new String(temp.toString());
    }

    private otid_t            m_otid;
    private Status            m_status;
    private PropagationContext         m_context;
    private Resource          m_resource;
    private POA               m_poa;
    private int               m_timeout;
    private OTSLiteTimeout    m_timeout_obj;
    private OTSLitePerORBState        m_per_orb_state;
    private OTSLiteTransactionRegister m_transaction_register;

    // List of synchronization obj to be notified when the transaction
    // is completing

    private java.util.Vector  m_synchronization_obj_list = null;

    // Used to make all of the transaction methods mutually exclusive
    // so that there will be a defined order of operations.

    private OTSLiteMutex  m_mutex;

    // Indicates that completion has been requested by the
    // application program.

    private boolean          m_completion_started;

    // Indicates that the decision for this transaction
    // has been made.  At this point no new resources
    // will be accepted.

    private boolean          m_outcome_decided;
}
