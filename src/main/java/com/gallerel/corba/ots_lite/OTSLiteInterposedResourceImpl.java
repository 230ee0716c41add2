package com.gallerel.corba.ots_lite;

import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.SystemException;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.ControlOperations;
import org.omg.CosTransactions.HeuristicCommit;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.HeuristicRollback;
import org.omg.CosTransactions.NotPrepared;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.RecoveryCoordinatorOperations;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.ResourceHelper;
import org.omg.CosTransactions.ResourcePOA;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.TerminatorOperations;
import org.omg.CosTransactions.Unavailable;
import org.omg.CosTransactions.Vote;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Server side of an interposed transaction: it receives two-phase calls from the superior and
 * drives the local transaction's terminator, while a timer polls the recovery coordinator.
 */
class OTSLiteInterposedResourceImpl extends ResourcePOA
    implements OTSLiteTimeoutHandler
{
    // Constructor.

    public OTSLiteInterposedResourceImpl(POA poa,
                                         OTSLitePerORBState per_orb_state,
                                         int recovery_coordinator_ping_timeout,
                                         byte[] oid)
    {
        m_poa = null;
        m_per_orb_state = null;
        m_timeout_obj = null;
        m_resource = null;
        m_control = null;
        m_recovery_coordinator = null;

        // Build up resource oid from application oid.

        m_oid = new byte[oid.length + 3];

        // A three-byte prefix is put before the application oid so resource ids stay distinct from
        // other ids on the same POA.
        m_oid[0] = 73;
        m_oid[1] = 73;
        m_oid[2] = 46;

        for (int i = 0; i < oid.length; i++)
        {
            m_oid[i + 3] = oid[i];
        }

        // Put the reference to the POA and the recovery coordinator
        // ping timeout into member fields.

        m_poa = poa;
        m_per_orb_state = per_orb_state;
        m_recovery_coordinator_ping_timeout = recovery_coordinator_ping_timeout;
        m_raised_heuristic = false;

        // Initialise mutex.

        m_timeout_obj_mutex = new OTSLiteMutex();
    }

    // IDL to Java Mapping.

    // Operations on Resource.

    public Resource activate()
    {
        try
        {
            // Uses the prefixed oid, so the same application oid cannot be activated twice without
            // first deactivating.
            m_deactivated = false;
            m_poa.activate_object_with_id(m_oid, this);
            m_resource = ResourceHelper.narrow(m_poa.servant_to_reference(this));
        }
        catch (ObjectAlreadyActive _e)
        {
            throw new INTERNAL(_e.toString());
        }
        catch (ServantNotActive _e)
        {
            throw new INTERNAL(_e.toString());
        }
        catch (ServantAlreadyActive _e)
        {
            throw new INTERNAL(_e.toString());
        }
        catch (WrongPolicy _e)
        {
            throw new INTERNAL(_e.toString());
        }

        return m_resource;
    }

    public void commit()
        throws NotPrepared,
               HeuristicRollback,
               HeuristicMixed,
               HeuristicHazard
    {
        // Commit is handled as one-phase because prepare always votes commit and never contacts
        // the local transaction.
        commit_one_phase();
    }

    public void commit_one_phase()
        throws HeuristicHazard
    {
        // Once a heuristic hazard has been raised it is raised again
        // on every later commit.

        if (m_raised_heuristic)
            throw new HeuristicHazard();

        try
        {
            // m_control must have been set through set_control first; a null control throws here
            // before any commit.
            TerminatorOperations terminator_ops =
                    ((ControlOperations) m_control).get_terminator();

            terminator_ops.commit(true);
            // Deactivated only on success or a non-hazard failure; after a hazard the object stays
            // active so a later commit or forget can reach it.
            deactivate();
        }
        catch (HeuristicHazard _e)
        {
            // Recorded so every later commit fails fast with HeuristicHazard without driving the
            // terminator again.
            m_raised_heuristic = true;
            throw _e;
        }
        catch (HeuristicMixed _e)
        {
            deactivate();
            // HeuristicMixed is not in commit_one_phase's throws clause, so it is reported as
            // INTERNAL.
            throw new INTERNAL(_e.toString());
        }
        catch (SystemException _e)
        {
            deactivate();
            throw _e;
        }
        catch (Unavailable _e)
        {
            deactivate();
            throw new INTERNAL(_e.toString());
        }
    }

    public void deactivate()
    {
        // Termination of the transaction has occurred so cancel any
        // recovery coordinator pings.

        m_deactivated = true;
        cancel_recovery_coordinator_ping();
        // Cleared before deactivation; no ping timer is armed again after this point.
        m_resource = null;

        try
        {
            m_poa.deactivate_object(m_oid);
        }
        catch (ObjectNotActive _e)
        {
            // Calling this twice, for example forget after a completed commit, throws INTERNAL.
            throw new INTERNAL(_e.toString());
        }
        catch (WrongPolicy _e)
        {
            throw new INTERNAL(_e.toString());
        }
    }

    public void forget()
    {
        deactivate();
    }

    /**
     * Always votes commit without checking local state, so any outcome is decided at commit or
     * rollback time.
     */
    public Vote prepare()
        throws HeuristicMixed,
               HeuristicHazard
    {
        // We always vote commit.

        return Vote.VoteCommit;
    }

    public void rollback()
        throws HeuristicCommit,
               HeuristicMixed,
               HeuristicHazard
    {
        try
        {
            TerminatorOperations terminator_ops =
                    ((ControlOperations) m_control).get_terminator();

            terminator_ops.rollback();
            // Deactivated on both success and failure so the servant does not outlive the
            // transaction.
            deactivate();
        }
        catch (SystemException _e)
        {
            deactivate();
            throw _e;
        }
        catch (Unavailable _e)
        {
            deactivate();
            throw new INTERNAL(_e.toString());
        }
    }

    // Operations to set fields in the resource.

    public void set_control(Control control)
    {
        m_control = control;
    }

    public void set_recovery_coordinator(RecoveryCoordinator rc)
    {
        m_recovery_coordinator = rc;
        // Arms the first ping timer as soon as a recovery coordinator is known.
        register_recovery_coordinator_ping();
    }

    // OTSLiteTimeoutHandler interface.

    public void timed_out()
    {
        // If we are called then this object has timed out and so we
        // should interrogate the RecoveryCoordinator.

        try
        {
            // Clearing m_timeout_obj under the lock stops this from racing a cancel; a timer that
            // was already cancelled returns early.
            m_timeout_obj_mutex.acquire();

            if (m_timeout_obj == null)
                return;

            m_timeout_obj = null;
        }
        finally
        {
            m_timeout_obj_mutex.release();
        }

        // Interrogate the recovery coordinator.

        try
        {
            RecoveryCoordinatorOperations rc_ops =
                    (RecoveryCoordinatorOperations) m_recovery_coordinator;

            // Every status except StatusNoTransaction re-arms the timer, so polling goes on until
            // the superior completes the resource or the transaction is gone.
            Status rc_status = rc_ops.replay_completion(m_resource);

            if (m_deactivated)
                return;

            // The replay_completion did not raise an excception
            // so either the resource has been terminated or the
            // recovery coordinator is still "processing" the
            // request.

            if (rc_status.value() == Status._StatusUnknown)
            {
                // If status is StatusUnknown then the recovery
                // coordinator wishes it to try again.

                register_recovery_coordinator_ping();
            }
            else if (rc_status.value() == Status._StatusNoTransaction)
            {
                // If status is StatusNoTransaction then the
                // transaction is gone, so roll back.

                rollback();
            }
            else if (rc_status.value() == Status._StatusMarkedRollback)
            {
                // The transaction is marked for rollback but has not
                // completed yet, so wait.

                register_recovery_coordinator_ping();
            }
            else if ((rc_status.value() == Status._StatusPrepared) ||
                     (rc_status.value() == Status._StatusPreparing) ||
                     (rc_status.value() == Status._StatusCommitting) ||
                     (rc_status.value() == Status._StatusRollingBack))
            {
                // The transaction is still being completed, so wait.

                register_recovery_coordinator_ping();
            }
            else if ((rc_status.value() == Status._StatusCommitted) ||
                     (rc_status.value() == Status._StatusRolledBack))
            {
                // The transaction has completed; just wait for the
                // superior to complete this resource.

                register_recovery_coordinator_ping();
            }
            else if (rc_status.value() == Status._StatusActive)
            {
                // The transaction is still active, so wait.

                register_recovery_coordinator_ping();
            }
        }
        catch (NotPrepared _e)
        {
            // Register a recovery_coordinator_ping timer for a
            // later time. (This should not happen)

            register_recovery_coordinator_ping();
        }
        catch (Exception _e)
        {
            // On a comms failure or any other exception roll back,
            // and forget on a heuristic.

            if (m_deactivated)
                return;

            try
            {
                // Any failure, including a communication error, is taken as loss of the superior
                // and rolls back locally; on a heuristic the resource is forgotten.
                rollback();
            }
            catch (HeuristicHazard _e2)
            {
                forget();
            }
            catch (HeuristicCommit _e2)
            {
                forget();
            }
            catch (HeuristicMixed _e2)
            {
                forget();
            }
        }
    }

    // Other operations on OTSLiteInterposedResource.

    public void cancel_recovery_coordinator_ping()
    {
        try
        {
            m_timeout_obj_mutex.acquire();

            if (m_timeout_obj != null)
            {
                // The timer is removed from the manager under the lock, so timed_out sees null and
                // does nothing.
                m_timeout_obj.cancel();
                m_timeout_obj = null;
            }
        }
        finally
        {
            m_timeout_obj_mutex.release();
        }
    }

    public void register_recovery_coordinator_ping()
    {
        try
        {
            m_timeout_obj_mutex.acquire();

            if (m_deactivated)
                return;

            // Register a recovery_coordinator_ping timer for a later
            // time. The timeout value is in seconds, but the
            // OTSLiteTimeout wants milliseconds.

            m_timeout_obj = new OTSLiteTimeout(m_recovery_coordinator_ping_timeout * 1000,
                                               this,
                                               m_per_orb_state);
        }
        finally
        {
            m_timeout_obj_mutex.release();
        }
    }

    // Private members.

    private POA m_poa;
    private byte[] m_oid;
    private OTSLitePerORBState m_per_orb_state;
    private OTSLiteTimeout m_timeout_obj;
    private OTSLiteMutex m_timeout_obj_mutex;
    private int m_recovery_coordinator_ping_timeout;
    private Resource m_resource;
    private Control m_control;
    private RecoveryCoordinator m_recovery_coordinator;
    private boolean m_raised_heuristic;
    private volatile boolean m_deactivated;
}
