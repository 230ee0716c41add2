package com.gallerel.corba.iiop;

import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_ATLI.TimeoutExc;
import com.gallerel.corba.IT_ATLI_TCP.DomainNotFound;
import com.gallerel.corba.IT_ATLI_TCP.InvalidAddress;
import com.gallerel.corba.IT_IIOP_Profile.AlternateAddrComponentFactory;
import com.gallerel.corba.IT_IIOP_Profile.AlternateAddrComponentFactoryHelper;
import com.gallerel.corba.IT_IIOP_Profile.ProfileFactory2;
import com.gallerel.corba.IT_IIOP_Profile.ProfileFactory2Helper;
import com.gallerel.corba.IT_IIOP_Profile.SSLComponentHelper;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.ComponentHolder;
import com.gallerel.corba.IT_IOR.ComponentSeqHolder;
import com.gallerel.corba.IT_IOR.ProfileEndpointSeqHolder;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.atli_tcp_utils.AddrSpecification;
import com.gallerel.corba.atli_tcp_utils.AddrSpecificationList;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.TRANSIENT;

/**
 * Publishes IIOP profiles and alternate address components for object references, listening on
 * each address before its port is published.
 */
class    IIOPServiceEndpointManagerImpl
    extends     ServiceEndpointManagerBase
{
    //////////////////
    // Constructors //
    //////////////////

    //
    // Constructor.
    //
    IIOPServiceEndpointManagerImpl(IIOPPerORBState per_orb_state)
    {
        //
        // Initialize the base class.
        //
        super(per_orb_state);

        //
        // Save off a copy of the perORB state singleton.
        //
        m_per_orb_state = per_orb_state;
    } // IIOPServiceEndpointManagerImpl()



    ///////////////////////
    // Service Contracts //
    ///////////////////////


    public
    void    add_components(
                byte[]              object_key,
                EffectivePolicySet  client_query,
                ComponentSeqHolder  components)
    {
        //
        // Add a CodeSets component if required.
        //
        ArrayList comps = new ArrayList();
        // Codeset and alternate address components are collected into one list and appended
        // together after both have run.
        get_codeset_components(client_query, components, comps);

        //
        // Add extra alternate address components if required.
        //
        get_secondary_address_components(client_query, components, comps);

        // now add the components to the array specified by the
        // sequence holder
        add_components(components, comps);
    } // add_components()


    public
    void    add_profile_endpoints(
                byte[]            object_key,
                EffectivePolicySet  server_query,
                Component[]         tagged_comps,
                ProfileEndpointSeqHolder    endpoints)
    {
        //
        // If we are disabling insecure transports, then we dont
        // publish any of this.
        //
        if (are_insecure_transports_disabled(tagged_comps)) {
            return;
        }

        // Address specifications are read on every call, so each endpoint request walks the
        // configured IIOP addresses afresh.
        AddrSpecificationList list =
            get_addr_spec_list("iiop", server_query);

        //
        // With a server version policy below 2, a profile is
        // published for every address specification.
        //
        if ((m_per_orb_state.server_version_policy() & 0xff) < 2) {
            // Every address gets both a listener and, if publishable, its own profile.
            while (list.hasNext()) {
                AddrSpecification spec = list.nextSpec();

                //
                // Listen first so a wildcard port is resolved
                // before publishing.
                //
                listen_to_if_needed(spec, server_query);

                publish_profile_if_needed(
                    spec,
                    object_key,
                    tagged_comps,
                    endpoints);
            }
        }
        //
        // Otherwise only one profile is published; the remaining
        // addresses are added as alternate address components.
        //
        else {
            //
            // Only ever publish one.  This is really just a loop
            // to find the address/port tuple we wish to publish.
            //
            boolean first = true;
            // The loop stops after the first publishable address; addresses that are not
            // publishable are skipped without listening.
            while (list.hasNext() && first) {
                AddrSpecification spec = list.nextSpec();

                if (spec.should_publish()) {
                    //
                    // Listen...
                    //
                    listen_to_if_needed(spec, server_query);

                    //
                    // ...then publish.
                    //
                    publish_profile_if_needed(
                        spec,
                        object_key,
                        tagged_comps,
                        endpoints);
                    first = false;
                }
            }
        }
    } // add_profile_endpoints()


    private
    boolean    are_insecure_transports_disabled(Component[] tagged_comps)
    {
        //
        // Insecure transports are disabled when an SSL component is
        // present whose target supports lack the no protection bit.
        //
        ComponentHolder ct_holder =
            new ComponentHolder();

        // The target supports value is masked with 1; when that bit is clear, no unprotected IIOP
        // endpoint or alternate address is published.
        if (component_is_present(
                tagged_comps,
                1230266177,
                ct_holder)
            && (SSLComponentHelper.narrow(ct_holder.value).target_supports()
                & 1) == 0x0000) {
            return true;
        }

        return false;
    } // are_insecure_transports_disabled()


    //
    // This method finds the current effective code set policy,
    // and adds a component to the list of components if found.
    //
    private
    void    get_codeset_components(
                EffectivePolicySet          client_query,
                ComponentSeqHolder          components,
                List                        comps)
    {

        // An existing code sets component is kept as is, so the component never appears twice.
        if (!component_is_present(
                components.value,
                org.omg.IOP.TAG_CODE_SETS.value)) {

            Component comp = get_code_sets_component(client_query);

            if (comp != null) {
                comps.add(comp);
            }
        }
    } // get_codeset_components()


    //
    // This method finds the secondary IIOP addresses and adds an
    // Alternate Address component for each one, as required.
    //
    private
    void    get_secondary_address_components(
                EffectivePolicySet          client_query,
                ComponentSeqHolder          components,
                List                        comps)
    {
        //
        // With a server version policy below 2 every address is
        // published as its own profile, so no alternate address
        // components are needed.
        //
        if ((m_per_orb_state.server_version_policy() & 0xff) < 2) {
            // Below version 2 each address already has a full profile, so alternate addresses
            // would duplicate them.
            return;
        }

        //
        // If we are disabling insecure transports, then we dont
        // publish any of this.
        //
        if (are_insecure_transports_disabled(components.value)) {
            return;
        }

        //
        // Obtain the factory for alternate address components.
        //
        AlternateAddrComponentFactory comp_factory =
            AlternateAddrComponentFactoryHelper.narrow(
                m_per_orb_state.ior_manager().find_component_factory(
                    org.omg.IOP.TAG_ALTERNATE_IIOP_ADDRESS.value));


        //
        // Iterate over the IIOP address specifications.
        //
        AddrSpecificationList list =
            get_addr_spec_list("iiop", client_query);

        //
        // This tracks the first published profile.
        //
        boolean first_publish = true;
        // This skip must pick the same first publishable address that add_profile_endpoints
        // published, or an address would be missed or repeated.
        while (list.hasNext()) {
            AddrSpecification spec = list.nextSpec();

            //
            // Skip over the first address which will have
            // already been added from the primary address
            // of the OA.
            //
            if (spec.should_publish() && first_publish) {
                first_publish = false;
                // The skipped address is not listened to here, since add_profile_endpoints already
                // handles it.
                continue;
            }

            //
            // We listen_to first so that the port number is resolved
            // if it has originally been left as 0 (wildcard port).
            //
            listen_to_if_needed(spec, client_query);

            //
            // Only publishable addresses become alternate
            // address components.
            //
            if (spec.should_publish()) {
                // The port read here is the one set by listen_to_if_needed above, so a wildcard
                // port of 0 is not published.
                comps.add(
                    comp_factory.get_alternate_addr_component(
                        spec.get_published_host(),
                        spec.get_port()));
            }
        }

    } // get_secondary_address_components()


    private
    void    listen_to_if_needed(
                AddrSpecification     spec,
                EffectivePolicySet    client_query)
    {
        try {
            // An address specification that should not be listened to is left untouched, with its
            // configured port kept.
            if (spec.should_listen_to()) {
                //
                // Get all known addresses for this spec.
                //
                List addrs =
                    spec.get_listening_addresses(
                        m_per_orb_state.transport(),
                        UTCUtility.INFINITE_TIME);

                // One listener is created per resolved address; the spec's port ends up as the
                // port of the last listener created.
                for (java.util.Iterator iter = addrs.iterator();
                     iter.hasNext(); ) {

                    // extract the address to listen to
                    IIOPProfileData profile_data =
                        new IIOPProfileData(
                                spec.get_published_host(),
                                spec.get_port(),
                                (byte[])iter.next(),
                                (byte)m_per_orb_state.server_version_policy());

                    //
                    // Create a listener for the address given and
                    // store the port it listens on.
                    //
                    int new_port =
                        create_atli_listener(
                            client_query,
                            profile_data).port();
                    // Writing the port back lets later publishing use the real port instead of a
                    // wildcard 0.
                    spec.set_port((short) new_port);
                }
            }
        }
        catch (DomainNotFound ex)
        {
            //
            // Log an error message, and then abort.
            //
            m_per_orb_state.log_message(
                15,
                (short)32,
                IIOPEventMessages.HOST_LOOKUP_FAILED_MSG,
                ex.toString(),
                ex.domain_name);

            // Both lookup failures become TRANSIENT with status COMPLETED_NO, so callers see one
            // error kind and may retry.
            throw(new TRANSIENT(
                        0x4954030D,
                        CompletionStatus.COMPLETED_NO));
        }
        catch (InvalidAddress ex)
        {
            //
            // Log an error message, and then abort.
            //
            m_per_orb_state.log_message(
                15,
                (short)32,
                IIOPEventMessages.HOST_LOOKUP_FAILED_MSG,
                ex.toString(),
                "unknown");

            throw(new TRANSIENT(
                        0x4954030D,
                        CompletionStatus.COMPLETED_NO));
        }
        catch (TimeoutExc ex)
        {
            // can't occur because of INFINITE_TIME
        }
    } // listen_to_if_needed()


    /**
     * Publishing uses the spec's current port, so listen_to_if_needed must run first for wildcard
     * ports.
     */
    private
    void    publish_profile_if_needed(
                AddrSpecification     spec,
                byte[]                object_key,
                Component[]           tagged_comps,
                ProfileEndpointSeqHolder  endpoints)
    {
        //
        // Obtain the profile factory for IIOP.
        //
        ProfileFactory2 factory =
            ProfileFactory2Helper.narrow(
                m_per_orb_state.ior_manager().find_profile_factory(0));

        //
        // If we should publish this spec...
        //
        if (spec.should_publish()) {
            //
            // ...add a new profile endpoint.
            //
            add_profile_endpoint(
                endpoints,
                factory.get_endpoint(
                    object_key,
                    (byte)m_per_orb_state.server_version_policy(),
                    spec.get_published_host(),
                    spec.get_port(),
                    tagged_comps));
        }
    } // publish_profile_if_needed()

    //////////////////////////////////
    // Public methods from Object //
    //////////////////////////////////

    public
    String  toString()
    {
        return "IIOPServiceEndpointManager";
    } // toString()


    ///////////////
    // Variables //
    ///////////////

    //
    // This variable holds a reference to the IIOPPerORBState instance
    // for this instance.
    //
    private IIOPPerORBState       m_per_orb_state;

} // IIOPServiceEndpointManagerImpl
