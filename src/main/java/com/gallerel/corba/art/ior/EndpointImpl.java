/*
 * Builds the profile endpoints for one object endpoint and turns them into an IOR. The first
 * constructor starts a component list with an ORB type component and lets every service endpoint
 * manager add components, then profile endpoints. If no resulting endpoint reports standard(), it
 * appends a multiple-components profile endpoint whose components end with two surrogates and the
 * local code set component. The second constructor takes a finished endpoint list. get_ior asks
 * each endpoint for a profile and hands them, in order, to the IOR manager.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_IOR.CodeSetComponent;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.IOREndpoint;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CONV_FRAME.CodeSetComponentInfo;

public class EndpointImpl extends org.omg.CORBA.LocalObject implements IOREndpoint
{
    private IORManagerImpl m_manager;
    private ProfileEndpoint[]  m_profile_endpoints;
    private byte[]         m_endpoint_id;

    public EndpointImpl(EndpointManagerImpl endpoint_manager,
                        byte[]              endpoint_id,
                        EffectivePolicySet  effective_policies)
    {
        m_manager     = endpoint_manager.get_ior_manager();
        m_endpoint_id = endpoint_id;

        // One holder is passed to every service in turn, so each sees the components added before
        // it and may replace the array.
        com.gallerel.corba.IT_IOR.ComponentSeqHolder    components            = new com.gallerel.corba.IT_IOR.ComponentSeqHolder();
        com.gallerel.corba.IT_IOR.ServiceEndpointManager services[]           = null;
        com.gallerel.corba.IT_IOR.ProfileEndpointSeqHolder   profile_endpoints_holder = null;

        // Add the components for the ORB type
        components.value    = new Component[1];
        // The list starts with exactly one entry, which the services then extend through the
        // holder.
        components.value[0] = m_manager.get_orb_type_component_factory().get_orb_type_component(1230266177);

        // Call the add_components method on the service endpoint managers
        services = endpoint_manager.get_service_endpoint_managers();

        if (services != null)
        {
            for (int i = 0 ; i < services.length; i++)
            {
               services[i].add_components(endpoint_id, effective_policies, components) ;
            }
        }

        // Get the ProfileEndpoints.
        profile_endpoints_holder = new com.gallerel.corba.IT_IOR.ProfileEndpointSeqHolder();

        // All components are gathered before any profile endpoints are requested, so every
        // add_profile_endpoints call receives the complete list.
        if (services != null)
        {
            for (int i = 0; i < services.length; i++)
            {
                services[i].add_profile_endpoints(endpoint_id,effective_policies,components.value, profile_endpoints_holder);
            }
        }

        // This stays null if no service filled the holder, which the null checks below handle.
        m_profile_endpoints = profile_endpoints_holder.value;

        /*
         * If there is at least one ProfileEndpoint and one of them is "standard",
         * we're done. If not, we need to add a multiple_components profile endpoint.
         */
        boolean add_multiple_components_endpoint = true;

        if (m_profile_endpoints != null)
        {
            for (int i = 0; i < m_profile_endpoints.length; i++)
            {
                if (m_profile_endpoints[i].standard())
                {
                    add_multiple_components_endpoint = false;
                    break;
                }
            }
        }

        if (add_multiple_components_endpoint == true)
        {
            // A service may have left the array null; an empty array keeps the length reads and
            // the copy below valid.
            if (components.value == null)
            {
                components.value = new Component[0];
            }

            // Add the multiple_components components.

            // Always add the component surrogate for tag 5
            int size = components.value.length;

            Component orb_type_component = m_manager.get_component_surrogate(5);

            size++;

            Component endpoint_id_component   = null;

            // The tag 6 surrogate is added only for a non-empty endpoint id, so an empty id needs
            // one slot fewer.
            if (m_endpoint_id.length != 0)
            {
                size++;

                endpoint_id_component = m_manager.get_component_surrogate(6);
            }

            CodeSetComponentInfo ncsinfo = com.gallerel.corba.art.cdr.CodeSetUtility.get_local_codesets();

            CodeSetComponent code_set_component = m_manager.get_codeset_component_factory().get_codeset_component(ncsinfo);

            // For example, with two existing components and a non-empty id, size is 2 + 1 + 1 + 1
            // = 5: the originals at 0 and 1, tag 5 at 2, tag 6 at 3 and the code set at 4. With an
            // empty id, size is 4 and the code set takes index 3.
            size++;

            Component[] new_components = new Component[size];
            System.arraycopy(components.value, 0, new_components, 0, components.value.length);

            // Add the tag 5 component
            new_components[components.value.length] = orb_type_component;

            // Add the Endpoint Id component
            if (endpoint_id_component != null)
            {
                new_components[components.value.length + 1] =  endpoint_id_component;
            }

            // The code set component always goes last
            new_components[size - 1] =  code_set_component;
            components.value = new_components;

            // Finish creating the MC Profile Endpoint
            ProfileEndpoint mc_profile_endpoint = m_manager.get_mc_profile_factory().get_endpoint(m_endpoint_id, components.value);

            int num_endpoints = 0;

            if (m_profile_endpoints != null)
            {
                num_endpoints = m_profile_endpoints.length;
            }

            // The new endpoint goes after those from the services; for example, three existing
            // endpoints give four, with it at index 3.
            ProfileEndpoint[] new_profile_endpoints = new ProfileEndpoint[num_endpoints+1];

            if (m_profile_endpoints != null)
            {
                System.arraycopy(m_profile_endpoints,0,new_profile_endpoints,0,m_profile_endpoints.length);
            }

            new_profile_endpoints[num_endpoints] = mc_profile_endpoint;
            m_profile_endpoints = new_profile_endpoints;
        }
    }

    /**
     * The array is stored as given, without adding components; a null array makes get_ior produce
     * an IOR with no profiles.
     */
    public EndpointImpl(IORManagerImpl  manager,
                        byte[]          endpoint_id,
                        ProfileEndpoint[]   profile_endpoints)
    {
        m_manager           = manager;
        m_endpoint_id       = endpoint_id;
        m_profile_endpoints = profile_endpoints;
    }

    public byte[] endpoint_id()
    {
        return m_endpoint_id;
    }

    public IOR get_ior(byte[] poa_id, String repository_id)
    {
        int                     length     = 0;
        int                     i          = 0;
        Profile[]               profiles   = null;

        // With no endpoints, an IOR is still built, with an empty profile list.
        if (m_profile_endpoints == null)
        {
            profiles = new Profile[0];

            return m_manager.get_ior(repository_id, profiles);
        }
        else
        {
            length   = m_profile_endpoints.length;
            profiles = new Profile[length];

            for (i = 0; i < length; i++)
            {
                // Profiles keep the endpoint order; each is built from the same poa_id with null
                // as the first argument.
                profiles[i] = m_profile_endpoints[i].get_profile(null, poa_id);
            }

            return m_manager.get_ior(repository_id, profiles);
        }
    }

    public String toString()
    {
        return "EndpointImpl";
    }
}
