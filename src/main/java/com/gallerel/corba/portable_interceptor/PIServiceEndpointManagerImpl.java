package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.ComponentSeqHolder;
import com.gallerel.corba.IT_IOR.EndpointState;
import com.gallerel.corba.IT_IOR.ProfileEndpointSeqHolder;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;
import org.omg.PortableInterceptor.IORInterceptor;
import org.omg.PortableInterceptor.ORBInitInfoPackage.DuplicateName;

/**
 * ServiceEndpointManager implementation that fires the IORInterceptors.
 */
class PIServiceEndpointManagerImpl
    extends    org.omg.CORBA.LocalObject 
    implements com.gallerel.corba.IT_IOR.ServiceEndpointManager
{
    /**
     * Reference to the per ORB singleton data. 
     */
    private PIPerORBStateImpl               m_per_orb_state;

    /**
     * The IORInterceptor List.
     */
    private List                            m_ior_interceptor_list;


    /**
     * True if init is complete indicating the Interceptor 
     * List can be read.
     */
    private boolean                         m_init_complete;
    
    PIServiceEndpointManagerImpl(PIPerORBStateImpl per_orb_state)
    {
        // Initialisation.
        m_per_orb_state = per_orb_state;
        // The list keeps registration order, which is the order establish_components is called in.
        m_ior_interceptor_list = new LinkedList();
    }
                                            
    /**
     * ServiceEndpointManager AddComponent() operation.
     *
     * @param               object key.
     * @param               effective policies.
     * @param               components
     */
    public void add_components(             byte[]                  object_key,
			                               EffectivePolicySet      policies,
			                        final  ComponentSeqHolder      components_holder)
    {
        // Allocate the PI IORInfo implementation.
        PIIORInfoImpl   ior_info = new PIIORInfoImpl(
                                                m_per_orb_state,
                                                policies,
                                                components_holder.value,
                                                m_ior_interceptor_list.size());


        // Only fire the interceptors once init is complete.
        if(m_init_complete)
        {
            // Fire each of the interceptors.
            for(Iterator iter = 
                            m_ior_interceptor_list.iterator(); 
                iter.hasNext();)
            {
                // A failing interceptor is logged and skipped, so the later ones still run and the
                // components are still collected.
                IORInterceptor ior_interceptor = 
                                    (IORInterceptor)iter.next();

                try 
                {
                    ior_interceptor.establish_components(ior_info);
                } 
                catch (Exception excp) 
                {
                    // Dump the exception message and continue.
                    m_per_orb_state.log_message(
                            201,
                            (short) 16,
                            PIExceptionMessages.IORINTERCEPTOR_THREW_EXCEPTION_MSG,
                            ior_interceptor.name(), excp.toString());
                }
            }

            // Recover any changes made to the ioR.
            components_holder.value = ior_info.component_assembly();
        }
    }

    /**
     * ServiceEndpointManager AddProfileEndpoints() operation.
     *
     * @param               effective policies.
     * @param               tagged profile assembly.
     * @param               profile components
     */
    public void add_profile_endpoints(     byte[]                     object_key,
			                               EffectivePolicySet         policies,
			                               Component[]                tagged_profile_assembly,
			                        final  ProfileEndpointSeqHolder   endpoints)
    {
    }

    /**
     * ServiceEndpointManager ChangeState() operation.
     *
     * @param               operation_state.
     */
    public void change_state(EndpointState operation_state)
    {
    }

    /**
     * ServiceEndpointManager PendCompletion() operation.
     *
     */
    public void pend_completion()
    {
    }

    /**
     * Add an IORInterceptor invoked when a ServiceEndpointManager
     * adds an additional component.
     *
     * @param ior_interceptor the Interceptor.
     * 
     * @exception           DuplicateName if the Interceptor name already exists.
     */
    void add_ior_interceptor(IORInterceptor ior_interceptor)
        throws DuplicateName
    {
        String name = ior_interceptor.name();
        synchronized(m_ior_interceptor_list)
        {
            // Registration is refused once init is complete, so the list is never changed while
            // add_components reads it.
            if(m_init_complete)
            {
                throw new BAD_INV_ORDER(
                        1330446346,
                        CompletionStatus.COMPLETED_NO);
            }
            
            // If the string is not null and not empty, then search
            // for the name in the existing Interceptor names.
            if(name != null && !"".equals(name))
            {
                // Iterate through the existing Interceptors names looking for a match.
                for(Iterator iter = 
                                m_ior_interceptor_list.iterator(); 
                    iter.hasNext();)
                {
                    // Only named interceptors are checked for duplicates; any number of null or
                    // empty-named ones can be added.
                    if(name.equals(((IORInterceptor)iter.next()).name()))
                    {
                        throw new DuplicateName();
                    }
                }
            }

            // Add the new Interceptor.
            m_ior_interceptor_list.add(ior_interceptor);
        }    
    }
                          

    /**
     * Indicate init is complete.
     */
    void init_complete()
    {
        // This flag is written without the list lock, while add_ior_interceptor reads it under
        // that lock.
        m_init_complete = true;
    }

    /**
     * To string.
     *
     * @return              the description.
     */
    public String toString()
    {
        return "PIServiceEndpointManagerImpl";
    }
}
