/*
 * Connects this ORB to an endpoint activator registry and keeps it registered while adapter
 * activators are in use. on_demand_connect must run first. It builds a dedicated POA, installs the
 * shared EndpointActivatorImpl as its default servant and creates the activator reference.
 * register_activator and unregister_activator then keep a count, so the registry is contacted only
 * when the count reaches one (add) or falls to zero (remove). shutdown destroys the activator POA.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivator;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorHelper;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistry;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryAlreadyExists;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryNotExist;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointIdListHolder;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;
import com.gallerel.corba.IT_WorkQueue.WorkQueueHelper;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.AdapterActivator;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.ServantRetentionPolicyValue;

/**
 * The domain manager interface defines operations the POA
 * adapter needs to communicate with the domain manager.
 */

class ActivatorRegistry
{
    /**
     * construct the registry class.
     *
     * @param orb_data  link to the per-orb data.
     */

    protected ActivatorRegistry (POAPerORBState orb_data)
    {
        m_orb_data = orb_data;

        // Created once here so that on_demand_connect installs this same servant on the activator
        // POA.
        m_activator_impl = new EndpointActivatorImpl (m_orb_data);
    }

    /**
     * register to act as an endpoint activator for POAs
     *
     * @param registry  the registry object
     */

    protected void on_demand_connect (EndpointActivatorRegistry registry,
                                      POAManagerImpl manager)
    {
        // The registry is stored only as the last step of a successful connect, so once it is set,
        // later calls return without building a second activator POA.
        if (m_activator_registry != null)
            // already registered
            return;
     
        // NON_RETAIN with USE_DEFAULT_SERVANT sends every request on this POA to one default
        // servant without keeping an active object map, and MULTIPLE_ID lets that servant serve
        // any object id.
        Policy[] policies = new Policy[3];

        policies[0] = POAPolicyFactoryImpl.get_servant_retention_policy (ServantRetentionPolicyValue.
                                                                         NON_RETAIN);
        policies[1] = POAPolicyFactoryImpl.get_request_processing_policy(RequestProcessingPolicyValue.
                                                                         USE_DEFAULT_SERVANT);
        policies[2] = POAPolicyFactoryImpl.get_id_uniqueness_policy (IdUniquenessPolicyValue.MULTIPLE_ID);

        POAMutex shared_mutex = m_orb_data.shared_mutex();
        try
        {
            // The POA has no parent and shares the ORB-wide mutex, so other work items that lock
            // it are serialised with this adapter.
            POAImpl poa = new POAImpl (m_orb_data.orb(),
                                       null,
                                       ACTIVATOR_POA_NAME,
                                       manager,
                                       policies,
                                       m_orb_data,
                                       shared_mutex);
            // setup and run are called with the shared mutex held, and the finally block frees it
            // even if either one throws.
            shared_mutex.acquire();
            try
            {
                poa.setup();
                poa.run();
            }
            finally
            {
                shared_mutex.release();
            }
            
            // The adapter is stored only after setup and run succeed, so shutdown never acts on an
            // adapter that failed to start.
            m_activator_poa = poa;

            try
            {
                m_activator_poa.set_servant (m_activator_impl);
            }
            catch (WrongPolicy exc)
            {
                // set_servant raises WrongPolicy only without USE_DEFAULT_SERVANT, and that policy
                // is always set above.
                throw new INTERNAL(); // can't happen
            }

            // The POA generates the object id itself; the reference carries the activator's
            // repository id and is narrowed to EndpointActivator.
            m_activator =
                EndpointActivatorHelper.narrow(m_activator_poa.
                                               create_reference (EndpointActivatorHelper.id()));
            m_activator_registry = registry;
        }
        catch (InvalidPolicy exc)
        {
            // The policy list and adapter name are fixed, so InvalidPolicy, a duplicate adapter
            // name or WrongPolicy from create_reference all surface as INTERNAL.
            throw new INTERNAL();
        }
        catch (AdapterAlreadyExists exc)
        {
            throw new INTERNAL();
        }
        catch (WrongPolicy exc)
        {
            throw new INTERNAL();
        }
    }

    /**
     * inform the domain manager that this ORB is present.
     */

    protected void register_activator (AdapterActivator activator)
    {
        try 
        {
            // Counts callers. For example, the first of two callers adds the ORB to the registry,
            // and the second only raises the count to 2.
            m_activator_count++;

            if (m_activator_count == 1)
            {
                // registering for the 1st time, need to pick up a list of endpoints.

                EndpointIdListHolder id_holder = new EndpointIdListHolder();

                // Requires on_demand_connect to have stored the registry. add records the ORB name
                // with the activator reference and fills id_holder with the endpoint ids to
                // activate.
                m_activator_registry.add (m_orb_data.orb_name(),
                                          m_activator,
                                          id_holder);

                byte[] [] id_list = id_holder.value;

                // With an empty id list nothing is queued, but the ORB is still reported as
                // registered.
                if (id_list.length > 0)
                { 
                    // activate the endpoints on the automatic work queue,
                    // not in-line with this thread.
                    WorkQueue work_queue =
                        WorkQueueHelper.narrow (m_orb_data.orb().resolve_initial_references("IT_MultipleThreadWorkQueue"));
            
                    // The queued item later calls activate on the activator reference with the
                    // whole id list, on a work queue thread.
                    work_queue.enqueue (new AsynchEndpointActivateItem (m_activator, id_list), -1);
                }          
                m_orb_data.report_message (207,
                                           (short) 1,
                                           POAEventMessages.ORB_REGISTERED_WITH_DOMAIN_MSG,
                                           m_orb_data.orb_name());
            }
        }
        catch (InvalidName ex)
        {
            // InvalidName can only come from resolving the multiple-thread work queue.
            throw new INTERNAL(POAExceptionMessages.INVALIDNAME_IT_AUTOMATICWORKQUEUE_MSG);
        }        
        catch (EntryAlreadyExists exc)
        {
            // The ORB name is already held in the registry. This is logged and turned into
            // NO_PERMISSION with COMPLETED_NO.
            m_orb_data.report_message (2,
                                       (short) 32,
                                       POAEventMessages.ORB_ALREADY_REGISTERED_MSG,
                                       m_orb_data.orb_name());

            throw new NO_PERMISSION (POAExceptionMessages.ENDPOINT_ACTIVATOR_ALREADY_REGISTERED_MSG, 
                                     1230243073,
                                     CompletionStatus.COMPLETED_NO);
        }
        catch (NO_PERMISSION exc)
        {
            // NO_PERMISSION is a SystemException, so this branch has to stay ahead of the general
            // one. Here the exception is logged and rethrown unchanged.
            m_orb_data.report_message (11,
                                       (short) 32,
                                       POAEventMessages.ORB_REGISTRATION_DENIED_MSG,
                                       m_orb_data.orb_name());
            throw exc;
        }
        catch (SystemException exc)
        {
            // Any other system exception is only logged, so the caller continues without being
            // registered.
            m_orb_data.report_message (100,
                                       (short) 16,
                                       POAEventMessages.ORB_REGISTRATION_SYSTEM_ERROR_MSG,
                                       m_orb_data.orb_name(),
                                       exc.toString());
        }
    }

    protected void shutdown()
    {
        // Clearing the field after destruction makes a second shutdown call do nothing.
        if (m_activator_poa != null)
        {
            m_activator_poa.perform_destruction (true);
            m_activator_poa = null;
        }
    }

    /**
     * inform the domain manager that this ORB is no longer present.
     */

    protected void unregister_activator (AdapterActivator activator)
    {
        try
        {
            // The mirror of register_activator: only the call that brings the count back to zero
            // removes the ORB name from the registry.
            m_activator_count--;

            if (m_activator_count == 0)
                m_activator_registry.remove (m_orb_data.orb_name());
        }
        catch (EntryNotExist exc)
        {
            // A missing registry entry is logged and not thrown.
            m_orb_data.report_message (102,
                                       (short) 16,
                                       POAEventMessages.ORB_NOT_REGISTERED_MSG,
                                       m_orb_data.orb_name());  
        }
        catch (SystemException exc)
        {
            // System errors while deregistering are logged with the exception text and swallowed.
            m_orb_data.report_message (101,
                                       (short) 16,
                                       POAEventMessages.ORB_DEREGISTRATION_SYSTEM_ERROR_MSG,
                                       m_orb_data.orb_name(),
                                       exc.toString());
        }
    }   

    /**
     * the per-orb data object.
     */
    private POAPerORBState m_orb_data;

    private int m_activation_count;
    
    private EndpointActivatorImpl m_activator_impl;

    /**
     * Reference to the default servant on the activator POA. It is given to the registry and to
     * the endpoint activation work item.
     */
    private EndpointActivator m_activator;

    private POAImpl m_activator_poa;

    /**
     * Calls to register_activator minus calls to unregister_activator.
     */
    private int m_activator_count;

    /**
     * Fixed adapter name. Creating the POA a second time under it would raise
     * AdapterAlreadyExists.
     */
    private static String ACTIVATOR_POA_NAME = "Orbix:EndpointActivator";

    POAMutex m_mutex;

    /**
     * Null until on_demand_connect completes. register_activator and unregister_activator call
     * methods on it directly.
     */
    EndpointActivatorRegistry m_activator_registry;
}
