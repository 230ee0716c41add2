package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.ComponentFactory;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INV_POLICY;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.Policy;
import org.omg.IOP.TaggedComponent;
import org.omg.PortableInterceptor.IORInfo;
import org.omg.PortableInterceptor.ObjectReferenceFactory;
import org.omg.PortableInterceptor.ObjectReferenceTemplate;

/**
 * IORInfo given to IOR interceptors; it collects the tagged components they add in a growable
 * array.
 */
class PIIORInfoImpl 
	extends LocalObject
    implements IORInfo
{

    private PIPerORBStateImpl m_per_orb_state;
    private EffectivePolicySet m_policies;		 // Effective policies from all PolicyFactorys and policies set on POA
    private Component[]          m_component_assembly;	 // IOR components added by the various IORInterceptors
    /**
     * Count of used slots in m_component_assembly; slots beyond it are unused capacity.
     */
    private int                  m_component_count;          // number of IOR components added by the various IORInterceptors
						 
    private int                  m_registered_ior_interceptor_count;	 // Number of registered IORInterceptors

    /**
     * @method PIIORInfoImpl
     * @param  per_orb_state
     * @param  policies
     * @param  component_assembly
     * @param  registered_ior_interceptor_count
     */
    PIIORInfoImpl(PIPerORBStateImpl per_orb_state,
	          EffectivePolicySet policies,
	          Component[] component_assembly,
		  int registered_ior_interceptor_count)
    {
	super();

	m_per_orb_state = per_orb_state;
	m_policies = policies;
	m_registered_ior_interceptor_count      = registered_ior_interceptor_count;
	// Existing components are kept and space is added for one component per registered IOR
	// interceptor.
	if(component_assembly != null)
	{
	    m_component_count      = component_assembly.length;
	    m_component_assembly = extend_component_assembly(component_assembly);
	}
	else
	{
	    m_component_count = 0;
	    m_component_assembly = new Component[m_registered_ior_interceptor_count];
	}
    }

    /**
     * @method add_ior_component
     * @param  tagged_component
     * @return void
     */
    public void add_ior_component(TaggedComponent tagged_component)
    {
	ComponentFactory component_factory = m_per_orb_state.ior_manager().
	    find_component_factory(tagged_component.tag);

	// When the array is full it grows by the registered interceptor count; with a count of zero it
	// would not grow and the store below would fail.
	if (m_component_count == m_component_assembly.length)
	    m_component_assembly = extend_component_assembly(m_component_assembly);

	// Throws NullPointerException if no factory is registered for the tag.
	m_component_assembly[m_component_count++] = component_factory.get_component(
	    tagged_component.tag,
	    tagged_component.component_data);
    }

    /**
     * @method add_ior_component_to_profile
     * the profile_id is ignored; components are not differentiated by profile
     * @param  tagged_component
     * @param  profile_id
     * @return void
     */
    public void add_ior_component_to_profile(TaggedComponent tagged_component, int profile_id)
    {
	add_ior_component(tagged_component);
    }
    
    /**
     * @method component_assembly
     * @return Component[]
     */
    Component[] component_assembly()
    {
	// Drops unused slots and keeps the trimmed array, so later additions start by growing it. For
	// example, capacity 5 with 3 components returns a length-3 array.
	m_component_assembly = trim_component_assembly(m_component_assembly, m_component_count);
	return m_component_assembly;
    }

    /**
     * @method extend_component_assembly
     * @param  component_assembly
     * @return Component[]
     */
    private Component[] extend_component_assembly(Component[] component_assembly)
    {
	// For example, 2 existing components with 3 registered interceptors give a length-5 array.
	Component[] result_component_assembly =
	    new Component[component_assembly.length + m_registered_ior_interceptor_count];

	System.arraycopy(component_assembly,
		         0,
		         result_component_assembly,
		         0,
		         component_assembly.length);

	return result_component_assembly;
    }

    /**
     * @method get_effective_policy
     * @param  type
     * @return Policy
     */
    public Policy get_effective_policy (int type)
    {
	Policy policy = null;

	policy = m_policies.get_policy(type);

        // if 'type' is not in policy set, then ...
	if(policy == null)
        {
            // Thrown when the requested policy type is not in the effective set.
            throw new INV_POLICY(
                1330446338,
                CompletionStatus.COMPLETED_NO);
        }

	return policy;
    }

    /**
     * Object reference templates (CORBA 3.0) are not supported: the IOR is built from components
     * by the IOR manager, so the ORT attributes raise NO_IMPLEMENT.
     * @method manager_id
     * @return int
     */
    public int manager_id()
    {
	throw new NO_IMPLEMENT();
    }

    /**
     * @method state
     * @return short
     */
    public short state()
    {
	throw new NO_IMPLEMENT();
    }

    /**
     * @method adapter_template
     * @return ObjectReferenceTemplate
     */
    public ObjectReferenceTemplate adapter_template()
    {
	throw new NO_IMPLEMENT();
    }

    /**
     * @method current_factory
     * @return ObjectReferenceFactory
     */
    public ObjectReferenceFactory current_factory()
    {
	throw new NO_IMPLEMENT();
    }

    /**
     * @method current_factory
     * @param  factory
     * @return void
     */
    public void current_factory(ObjectReferenceFactory factory)
    {
	throw new NO_IMPLEMENT();
    }

    /**
     * @method toString
     * @return java.lang.String
     */
    public String toString ()
    {
	return "PIIORInfoImpl";
    }

    /**
     * @method trim_component_assembly
     * @param  component_assembly
     * @param  component_count
     * @return Component[]
     */
    private Component[] trim_component_assembly(Component[] component_assembly,
	                       	                int         component_count)
    {

	Component[] result_component_assembly = component_assembly;

	// The same array is returned when it is already full.
	if (component_count < component_assembly.length)
        {
	    result_component_assembly = new Component[component_count];

	    System.arraycopy(component_assembly,
		             0,
		    	     result_component_assembly,
		    	     0,
		    	     component_count);
        }

	return result_component_assembly;
    }
}
