/*
 * Connects one ORB's POA layer to the location daemon lazily and routes registration of persistent
 * POAs and adapter activators through it. The first call that needs the daemon resolves it,
 * records its domain name and resolves the POA registry and activator registry services. It then
 * creates and activates a callback POA manager, and later calls see m_is_connected and skip all of
 * this. Each register and unregister method hands the connected service and the callback manager
 * to the matching local registry before delegating the operation. The whole step runs as an
 * UnlockedAction built on the ORB's shared mutex.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_IOR.IOREndpoint;
import com.gallerel.corba.IT_IOR.IOREndpointHolder;
import com.gallerel.corba.IT_Location.LocatorHelper;
import com.gallerel.corba.IT_Location.LocatorOperations;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistry;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryHelper;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistry;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryHelper;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.IntHolder;

class IMRSubsystem 
{
    private POAPerORBState          m_orb_data;
    /**
     * Set only after every connection step has succeeded; read and written inside the synchronized
     * on_demand_connect.
     */
    private boolean                 m_is_connected = false;
    private String                  m_location_domain;
    

    /**
     * Filled in by on_demand_connect; the register and unregister methods call it before passing
     * these to the local registries.
     */
    EndpointRegistry                m_poa_loc_registry;
    EndpointActivatorRegistry   m_poa_loc_activator_registry;
    
    PersistentPOARegistry           m_adapter_registry;
    ActivatorRegistry               m_activator_registry;
    POAManagerImpl                  m_callback_manager;

    /**
     * The local registries are created at once, but nothing contacts the daemon until the first
     * call that needs it.
     */
    protected IMRSubsystem(POAPerORBState orb_data)
    {
        m_orb_data = orb_data;
        m_activator_registry = new ActivatorRegistry(orb_data);
        m_adapter_registry   = new PersistentPOARegistry(orb_data);
    }

    /**
     * Can throw OBJ_ADAPTER, because reading the domain name first forces a connection to the
     * daemon.
     */
    String location_domain ()
    {
        on_demand_connect();
        return m_location_domain;
    }

    /**
     * Synchronized on this object, so concurrent callers connect only once. Any failure throws
     * OBJ_ADAPTER with COMPLETED_NO before m_is_connected is set, so the next call repeats every
     * step from the start.
     */
    synchronized void on_demand_connect ()
    {
        // Enter only if not previously connected
        if (!m_is_connected)
        {
            org.omg.CORBA.Object locator_ref = null;
            try 
            {
                locator_ref = m_orb_data.orb().resolve_initial_references("IT_Locator");
            }            
            catch (org.omg.CORBA.ORBPackage.InvalidName ex)
            {
                // A missing initial reference is logged as an invalid locator IOR and reported to
                // the caller as no locator being configured.
                m_orb_data.report_message (
                    8, 
                    (short) 32,
                    POAEventMessages.INVALID_LOCATOR_IOR_MSG);
                throw new org.omg.CORBA.OBJ_ADAPTER 
                    (POAExceptionMessages.NO_LOCATOR_REF_CONFIGURED_MSG,
                    1230243072,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            }
            catch (org.omg.CORBA.SystemException ex)
            {
                m_orb_data.report_message (
                    12, 
                    (short) 32,
                    POAEventMessages.CONNECTION_SYSTEM_ERROR_MSG,
                    ex.toString());
                throw new org.omg.CORBA.OBJ_ADAPTER 
                    (POAExceptionMessages.NO_LOCATOR_REF_FOUND_MSG + ex,
                    1230243072,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            }

            LocatorOperations locator_daemon = null;
            try 
            {
                // A reference of the wrong type raises BAD_PARAM here; it is ignored and caught by
                // the null check below.
                locator_daemon = LocatorHelper.narrow(locator_ref);
            }
            catch (org.omg.CORBA.BAD_PARAM ex)
            {
            }
            
            if (locator_daemon == null)
            {
                throw new org.omg.CORBA.OBJ_ADAPTER 
                    (POAExceptionMessages.BAD_LOCATOR_REF_MSG,
                    1230243074,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            }

            try 
            {
                m_location_domain = locator_daemon.domain_name();
                m_poa_loc_registry = 
                    EndpointRegistryHelper.narrow(
                        locator_daemon.resolve_service("IT_POA_PersistentServer::POA_Registry" ));
		// Both services must resolve; if either narrow yields null, the check below fails the
		// connection.
		m_poa_loc_activator_registry = 
		    EndpointActivatorRegistryHelper.narrow(
			 locator_daemon.resolve_service("IT_POA_PersistentServer::POA_Activator_Registry" ));
            }
            catch (com.gallerel.corba.IT_Location.LocatorPackage.InvalidName ex)
            {
                m_orb_data.report_message (
                    12, 
                    (short) 32,
                    POAEventMessages.CONNECTION_SYSTEM_ERROR_MSG,
                    ex.toString());  

              throw new org.omg.CORBA.OBJ_ADAPTER 
                  (ex.toString(),
                   1230243072,
                   org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            }
            catch (org.omg.CORBA.SystemException ex)
            {
                m_orb_data.report_message (
                    12,
                    (short) 32,
                    POAEventMessages.CONNECTION_SYSTEM_ERROR_MSG,
                    ex.toString());                
                throw new org.omg.CORBA.OBJ_ADAPTER 
                    (ex.toString(),
                    1230243072,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            }

            
            if (m_poa_loc_registry == null || m_poa_loc_activator_registry == null)
            {
                m_orb_data.report_message (
                    6,
                    (short) 32,
                    POAEventMessages.POA_LOCATOR_NOT_FOUND_MSG);                      
                throw new org.omg.CORBA.OBJ_ADAPTER 
                    (POAExceptionMessages.POA_LOCATOR_REGISTRY_NOT_FOUND_MSG, 
                    1230243072,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            }
            
            // Reached only when the domain name and both registries are known.
            m_orb_data.report_message (
                200,
                (short) 1,
                POAEventMessages.CONNECTED_TO_DOMAIN_MSG,
                m_location_domain);                
                        
            
            // POA manager used for callbacks from the locator daemon;
            // it is not associated with any POA of this ORB
            org.omg.CORBA.Policy policies[] = new org.omg.CORBA.Policy[0];
            // An empty policy list, so the callback manager gets whatever the binding manager
            // resolves when no explicit policies are given.
            EffectivePolicySet eff_pol_set = m_orb_data.binding_manager().resolve_server_policies (policies);
            m_callback_manager = new POAManagerImpl (m_orb_data, eff_pol_set);

            try 
            {
                // Activated before m_is_connected is set, so no caller sees a connected subsystem
                // whose callback manager was never activated.
                m_callback_manager.activate();
            }
            catch (org.omg.PortableServer.POAManagerPackage.AdapterInactive ex)
            {
                // this won't happen here - the object is brand new.
                throw new org.omg.CORBA.INTERNAL();
            }
            
            m_is_connected = true;
        }
    }

    void register_activator (final org.omg.PortableServer.AdapterActivator activator)
    {
        // Runs as an UnlockedAction over the shared mutex: the subsystem and the activator
        // registry connect inside the synchronized block, then registration happens outside it.
        UnlockedAction lockit = new UnlockedAction (m_orb_data.shared_mutex())
        {
            public void action()
            {
                synchronized (this)
                {
                    on_demand_connect();
                    m_activator_registry.on_demand_connect(m_poa_loc_activator_registry,
            					      m_callback_manager);
                }
                m_activator_registry.register_activator(activator);
            }
        }; 
        lockit.execute();
    }

    /**
     * Same connect-then-delegate pattern as register_activator, but with the POA registry;
     * endpoint, resolved_endpoint and activation go straight to the persistent POA registry.
     */
    void register_adapter (final POAImpl adapter, final IOREndpoint endpoint, 
                           final IOREndpointHolder resolved_endpoint, final IntHolder activation)
    {
        UnlockedAction lockit = new UnlockedAction (m_orb_data.shared_mutex())
        {
            public void action()
            {
                synchronized (this)
                {
                    on_demand_connect();
                    m_adapter_registry.on_demand_connect(m_poa_loc_registry,
            					m_callback_manager);
                }
                m_adapter_registry.register_adapter(adapter, endpoint, resolved_endpoint, activation);
            }
        }; 
        lockit.execute();
    }

    /**
     * Shuts down the adapter registry before the activator registry; it does not call
     * on_demand_connect.
     */
    void shutdown()
    {
        m_adapter_registry.shutdown();
        m_activator_registry.shutdown();
    }

    /**
     * Mirrors register_activator: both layers connect, then the activator is removed from the
     * local registry.
     */
    void unregister_activator (final org.omg.PortableServer.AdapterActivator activator)
    {
        UnlockedAction lockit = new UnlockedAction (m_orb_data.shared_mutex())
        {
            public void action()
            {
                synchronized (this)
                {
                    on_demand_connect();
                    m_activator_registry.on_demand_connect(m_poa_loc_activator_registry,
            	                                  m_callback_manager);
                }
                m_activator_registry.unregister_activator(activator);
            }
        }; 
        lockit.execute();
    }

    /**
     * Mirrors register_adapter: both layers connect, then the POA and its endpoint are
     * deregistered through the local registry.
     */
    protected void unregister_adapter (final POAImpl poa, final IOREndpoint endpoint)
    {
        UnlockedAction lockit = new UnlockedAction (m_orb_data.shared_mutex())
        {
            public void action()
            {
                synchronized (this)
                {
                    on_demand_connect();
                    m_adapter_registry.on_demand_connect(m_poa_loc_registry,
        				     m_callback_manager);
                }
                m_adapter_registry.unregister_adapter(poa, endpoint);
            }
        }; 
        lockit.execute();
    }
}
