package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_IOR.ServiceEndpointManager;
import com.gallerel.corba.IT_IOR.ServiceEndpointManagerSeqHolder;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.PortableInterceptor.IORInterceptor;
import org.omg.PortableInterceptor.ORBInitInfoPackage.DuplicateName;

/**
 *  PIService implementation.
 */
class PIServiceImpl 
    extends    org.omg.CORBA.LocalObject 
    implements com.gallerel.corba.IT_IOR.Service
{
   /**
    * Service endpoint manager implementation.
    */
    private PIServiceEndpointManagerImpl    m_service_endpoint_manager;

    /**
     * Reference to the per ORB singleton data. 
     */
    private PIPerORBStateImpl               m_per_orb_state;
    
    PIServiceImpl(PIPerORBStateImpl per_orb_state)
    {
        // Initialise.
        m_per_orb_state = per_orb_state;
        // Each service owns exactly one endpoint manager, and the same instance is added to every
        // sequence.
        m_service_endpoint_manager = new PIServiceEndpointManagerImpl(m_per_orb_state);
    }

   /**
    * Add an IORInterceptor used when adding a component
    * to a ServiceEndpointManager.
    *
    * @param ior_interceptor the wrapped PortableInterceptor.
    */
    void add_ior_interceptor(IORInterceptor ior_interceptor)
        throws DuplicateName
    {
        // Register the interceptor with the ServiceEndpointManager.
        m_service_endpoint_manager.add_ior_interceptor(ior_interceptor);
    }

   /**
    * Indicate init is complete.
    */
    void init_complete()
    {
        // Complete the ServiceEndpointManager initialization.
        m_service_endpoint_manager.init_complete();
    }
        
    /**
     * Append this service's ServiceEndpointManager to the
     * sequence of ServiceEndpointManagers.
     *
     * @param               the context.
     * @param               sequence of ServiceEndpointManager's.
     */
    public void new_endpoint_manager(final EffectivePolicySet       context,
		                            final ServiceEndpointManagerSeqHolder  endpoint_managers_holder)
    {
        // Allocate the ServiceEndpointManager sequence and append this service's ServiceEndpointManager.
        ServiceEndpointManager[]  service_endpoint_managers = null;
        // A null sequence is treated as empty; otherwise a one-longer copy is made, e.g. 2
        // managers become 3 with this one last.
        if(endpoint_managers_holder.value != null)
        {
            service_endpoint_managers = new ServiceEndpointManager[ endpoint_managers_holder.value.length + 1 ];
            System.arraycopy(
                endpoint_managers_holder.value, 0, 
                service_endpoint_managers, 0, 
                endpoint_managers_holder.value.length);
            service_endpoint_managers[ endpoint_managers_holder.value.length ] = m_service_endpoint_manager;
        }
        else
        {
            service_endpoint_managers = new ServiceEndpointManager[1];
            service_endpoint_managers[0] = m_service_endpoint_manager;
        }

        // Return the extended sequence.
        endpoint_managers_holder.value = service_endpoint_managers;
    }

    /**
     * To string.
     *
     * @return              the description.
     */
    public String toString()
    {
        return "PIServiceImpl";
    }
}
