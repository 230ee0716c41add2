/*
 * Builds and looks up client bindings, the interceptor chains that carry requests for a target
 * object reference. initialise parses each binding string into an ordered list of interceptor
 * factories. try_ior first checks every pair of factory list and IOR profile against the policies.
 * It then asks the factories of each tryable pair to build an interceptor stack, and wraps the
 * result in an endpoint or object binding. Location forwards restart the search recursively on the
 * forwarded IOR. Two caches map endpoints and profiles to existing bindings, and the lookups that
 * read them are guarded by the binding manager's mutex.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ClientInterceptor;
import com.gallerel.corba.IT_Binding.ClientInterceptorFactory;
import com.gallerel.corba.IT_Binding.ClientRequestInterceptor;
import com.gallerel.corba.IT_Binding.ClientRequestInterceptorHelper;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_IOR.EndpointProfile;
import com.gallerel.corba.IT_IOR.EndpointProfileHelper;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.IOREndpointHolder;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;
import com.gallerel.corba.IT_IOR.ProfileHolder;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.art.CoreEventMessages;
import com.gallerel.corba.art.CoreExceptionMessages;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.BooleanSeqHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.OctetSeqHolder;
import org.omg.CORBA.PolicyListHolder;
import org.omg.CORBA.TRANSIENT;

class ClientBindery
{
    // Constructors
    // ------------

    ClientBindery(BindingManagerImpl binding_manager)
    {
        m_binding_manager = binding_manager;
        // A new bindery starts valid; invalidate() clears the flag, and ClientBinding.valid()
        // reads it through every binding made here.
        m_valid = true;
        m_initialised = false;
        m_factory_lists = new LinkedList();
        m_object_binding_cache = new ClientBindingCache();
        m_endpoint_binding_cache = new ClientBindingCache();
    }

    // Service Methods
    // ---------------

    final BindingManagerImpl binding_manager()
    {
        return m_binding_manager;
    }

    /**
     * Compares two byte sequences element by element and returns true only when the lengths and
     * all bytes match. For example, {1,2,3} against {1,2,4} stops the loop at i = 2, so i != 3 and
     * the result is false. Both arrays must be non-null.
     */
    static final boolean compare_octet_seq(byte[] target, byte[] source)
    {
        if(target.length != source.length)
             return false;
        int i;
        for(i = 0; i < target.length && target[i] == source[i]; i++);
        return i == target.length;
    }

    /**
     * Chooses the binding kind. An EndpointClientBinding is made only when the IOR yields an
     * endpoint with a non-empty id and both profiles are endpoint profiles with equal object keys.
     * In every other case an ObjectClientBinding holding the bound profile and IOR is returned, so
     * the result is never null.
     */
    ClientBinding create_client_binding
    (
        EffectivePolicySet incompatible_policies,
        Profile            bound_profile, 
	    IOR                bound_ior, 
	    int                bound_profile_index, 
	    Profile            advertised_profile, 
	    ClientRequestInterceptor first_interceptor
    ) 
    {
        ProfileEndpoint endpoint = null;
        IOREndpointHolder bound_endpoint = new IOREndpointHolder();
        OctetSeqHolder    private_data   = new OctetSeqHolder();
        // find_endpoint fills both holders; only bound_endpoint is used below, and private_data is
        // discarded.
        boolean           found          = bound_ior.find_endpoint(bound_endpoint, private_data); 
        ClientBinding binding = null;
        if(found)
        {
            // Get the end point information.
            byte[] endpoint_id = bound_endpoint.value.endpoint_id();
            // If the IOR endpoint is a tagged profile
            // endpoint, extract the profile endpoint.
            EndpointProfile bound_profile_endpoint = null;
            try
            {
                // Narrowing a profile that is not an endpoint profile throws BAD_PARAM, which is
                // swallowed so the reference stays null and the endpoint binding test fails.
                bound_profile_endpoint = EndpointProfileHelper.narrow(bound_profile);
            }
            catch(BAD_PARAM ignore)
            {
            }
            EndpointProfile advertised_profile_endpoint = null;
            try
            {
                advertised_profile_endpoint = 
                    EndpointProfileHelper.narrow(advertised_profile);
            }
            catch(BAD_PARAM ignore)
            {
            }
            
            // Create an endpoint binding if the IOR endpoint is valid 
            // and the bound profile and advertised profile are tagged
            // endpoint profiles with the same object key
            if
            (
                endpoint_id.length != 0 && 
                bound_profile_endpoint != null &&
                advertised_profile_endpoint != null &&
                ClientBindery.compare_octet_seq
                (
                    bound_profile_endpoint.object_key(), 
                    advertised_profile_endpoint.object_key()
                )
            )
            {
	            // Extract endpoint data
	            endpoint = bound_profile_endpoint.endpoint();
	            // Both the bound and advertised endpoints are handed to the binding, together with
	            // the IOR endpoint found above.
	            ProfileEndpoint advertised_endpoint = advertised_profile_endpoint.endpoint();
                // Create an enpoint binding.
                binding = new EndpointClientBinding
                (
                    first_interceptor, 
                    incompatible_policies, 
                    this, 
                    bound_profile_index,
                    endpoint, 
                    advertised_endpoint, 
                    bound_endpoint.value
                );
            }
        }
        
        // Create an object binding if there is no binding yet
        if(binding == null)
        {
            // Create an object binding.
            binding = new ObjectClientBinding
                      (
                          first_interceptor, 
                          incompatible_policies, 
	                      this, 
	                      bound_profile_index, 
	                      bound_profile, 
	                      advertised_profile, 
	                      bound_ior
	                  );
	    }
	    // Reached with an ObjectClientBinding whenever the IOR had no endpoint or the profiles did
	    // not qualify.
	    return binding;
    }

    /**
     * Mirrors start_invocation: lowers the active count and passes the end on to the binding
     * manager.
     */
    void end_invocation()
    {
        m_active_invocations--;
        m_binding_manager.end_client_invocation();
    }

    final ClientBindingCache endpoint_binding_cache()
    {
        return m_endpoint_binding_cache;
    }

    /**
     * Each string becomes one factory list, appended in array order; try_ior later tries the lists
     * in that same order. A bad character or a trailing '+' throws INITIALIZE and stops the
     * remaining strings from being parsed.
     */
    void initialise(String interceptor_bindings[], Map interceptor_factories)
    {
        for(int i = 0; i < interceptor_bindings.length; i++)
        {
	        char binding[] = interceptor_bindings[i].toCharArray();
	        parse_binding(binding, interceptor_factories);
	    }
    }

    void invalidate()
    {
        m_valid = false;
    }

    final Object mutex()
    {
        return m_binding_manager.mutex();
    }

    final ClientBindingCache object_binding_cache()
    {
        return m_object_binding_cache;
    }

    /**
     * Splits one binding string into interceptor names made of letters, digits, '_' and '-',
     * separated by '+', spaces or tabs. For "log + net", "log" is read and i jumps to 3. The ' '
     * and '+' characters advance i, and '+' sets name_expected. "net" then clears it and i reaches
     * 9, the end, leaving a list of two factories. An empty string adds an empty list.
     */
    private void parse_binding(char binding[], Map interceptor_factories)
    {
        LinkedList factory_list = new LinkedList();
        // The list is registered before parsing, so it is unlinked again when an unknown name is
        // met.
        m_factory_lists.add(factory_list);
        boolean name_expected = false;
        String name = null;
        String loose = null;
        for(int i = 0; i < binding.length;)
        {
	        if(valid_interceptor_name_char(binding[i]))
	        {
	            int j;
	            // j counts the length of the name that starts at i; the loop bound stops it at the
	            // end of the array.
	            for(j = 1; i + j < binding.length && valid_interceptor_name_char(binding[i + j]); j++);
	            name = new String(binding, i, j);
	            ClientInterceptorFactory factory = 
                    (ClientInterceptorFactory)interceptor_factories.get(name);
                    
	            if(factory != null)
	            {
	                factory_list.add(factory);
	                i += j;
	                name_expected = false;
	                // continue skips the i++ below because i has already moved past the whole
	                // name.
	                continue;
	            } 
	            else
            	{
	                m_binding_manager.log_message
	                (
	                     301,
	                     (short)1,
                         CoreEventMessages.CLIENT_INTERCEPTOR_UNKNOW_MSG,
                         name
                     );
	                // An unknown name is only logged. The whole binding is dropped from
	                // m_factory_lists and initialisation goes on with the next string.
	                m_factory_lists.remove(factory_list);
	                return;
	            }
            } 
            else
            {
	            switch(binding[i])
	            {
	            // '+' marks that another name must follow. It falls through so that, like
	            // whitespace, it only advances i.
	            case 43: // '+'
	                name_expected = true;
                    // fall through
	            case 9:  // '\t'
	            case 32: // ' '
	                break;
	
	            // Any other character rejects the whole configuration with INITIALIZE, after
	            // logging the character and the full binding text.
	            default:
	                loose = new String(binding);
	                m_binding_manager.log_message
	                (
	                    402,
	                    (short)32,
                        CoreEventMessages.INVALID_CHAR_IN_BINDING_MSG,
                        binding[i], 
                        loose
                    );
	                throw new INITIALIZE
	                (
	                    CoreExceptionMessages.INVALID_CHAR_MSG + 
	                    binding[i] + 
	                    CoreExceptionMessages.IN_CLIENT_BINDING_MSG + 
	                    loose, 
	                    1230242054, 
	                    CompletionStatus.COMPLETED_NO
                    );
                }
	        }
	        i++;
        }

        // A '+' with no name after it leaves name_expected set, so a binding such as "log +" fails
        // here.
        if(name_expected)
        {
            loose = new String(binding);
            m_binding_manager.log_message
            (
                403,
                (short)32,
                CoreEventMessages.MISING_INTERCEPTOR_NAME_MSG,
                loose
            );
            throw new INITIALIZE
            (
                CoreExceptionMessages.GET_RESPONDSE_NOT_IMPLEMENTED_MSG + 
                loose, 
                1230242054, 
                CompletionStatus.COMPLETED_NO
            );
        } 
        else
        {
            return;
        }
    }

    /**
     * Counts one more active and one more total invocation, then reports the start to the binding
     * manager.
     */
    void start_invocation()
    {
        m_active_invocations++;
        m_total_invocations++;
        m_binding_manager.start_client_invocation();
    }

    public String toString()
    {
        return "ClientBindery";
    }

    /**
     * Returns the first cached endpoint binding whose endpoint matches one of the IOR's endpoint
     * profiles and whose incompatible policy set is the given one. On a hit, the profile holder is
     * set to the matching profile. Profiles that are not endpoint profiles are skipped, and null
     * is returned when nothing matches.
     */
    ClientBinding try_endpoint_binding_cache
    (
        EffectivePolicySet effective_policies, 
        IOR itor, 
        ProfileHolder profile
    )
    {
        ClientBinding binding = null;
        // The cache is shared with the rest of the binding manager, so lookups hold its mutex.
        synchronized(mutex())
        {
	        Profile profiles[]=itor.profiles();
	        for(int i = 0; i < profiles.length; i++)
	        {
		        EndpointProfile endpoint_profile = null;
		        try
		        {
		            endpoint_profile = EndpointProfileHelper.narrow(profiles[i]);
		        }
		        catch(BAD_PARAM ignore)
		        {
                    // not an endpoint profile 
		        }
		        if(endpoint_profile != null)
		        {
		            ProfileEndpoint endpoint = endpoint_profile.endpoint();
		            binding = m_endpoint_binding_cache.lookup(endpoint, effective_policies);
		            if(binding != null)
		            {
		                profile.value=profiles[i];
		                return binding;
		            }
		        }
	        }
        }
        return binding;
    }

    /**
     * Runs in two phases. First it validates every (factory list, profile) pair and records the
     * tryable ones in a matrix. Then it repeatedly calls try_profile on the tryable pairs, in list
     * order and then profile order, until a binding is made, the binding is forwarded, or the
     * tracker stops further iterations. It returns null when no binding results.
     */
    ClientBinding try_ior
    (
        InvocationTracker invocation_tracker,
	    PolicyListHolder  candidate_policies, 
	    Profile bound_profile, 
	    IOR binding_ior, 
	    ProfileHolder profile
	)
    {
        // A non-null bound_profile, which a forward passes back in from try_profile, is used as
        // the profile handed to try_profile in place of each candidate.
        boolean use_temp_endpoint = bound_profile != null;
        ClientBinding binding = null;
        Profile binding_profiles[] = binding_ior.profiles();
        // Rows follow the order of m_factory_lists and columns follow the order of the IOR's
        // profiles.
        boolean tryable_factory_index[][] = new boolean[m_factory_lists.size()][binding_profiles.length];
        boolean validation_failed = true;
        boolean validation_resource_failure = true;
        BooleanHolder policy_omission = new BooleanHolder();
        int i = 0;
        for(ListIterator lit = m_factory_lists.listIterator(); lit.hasNext();)
        {
	        LinkedList factory_list = (LinkedList)lit.next();
	        for(int j = 0; j < binding_profiles.length; j++)
	        {
	            if(validate(invocation_tracker, candidate_policies, binding_profiles[j], factory_list, policy_omission))
	            {
	                validation_failed = false;
	                if(!policy_omission.value)
	                {
	                    validation_resource_failure = false;
	                    tryable_factory_index[i][j] = true;
	                }
	            } else
	            {
	                // A rejected pair still gives the tracker a chance to recount its exception
	                // vote.
	                invocation_tracker.recount_exception_election_vote();
	            }
	        }

	        i++;
        }

        // The preferred transient minor code records why binding may fail: one value when no pair
        // validated at all, another when pairs validated but none without an omission.
        if(validation_failed)
            invocation_tracker.preferred_transient_minor_code(1230242051);
        else
        if(validation_resource_failure)
            invocation_tracker.preferred_transient_minor_code(1230242052);
        // Each pass retries only the pairs still marked tryable; the condition below decides
        // whether another pass is made.
        do
        {
	        int factory_index = 0;
	        ListIterator it = m_factory_lists.listIterator();
	        while(it.hasNext()) 
	        {
        	    LinkedList factory_list = (LinkedList)it.next();
	            for(int j = 0; j < binding_profiles.length; j++)
	            {
	                Profile to_bind = binding_profiles[j];
	                // With no bound profile, the candidate itself is passed in both profile
	                // positions.
	                Profile to_bind_advt = use_temp_endpoint ? bound_profile : to_bind;
	                if(tryable_factory_index[factory_index][j])
	                {
	                    binding = try_profile
	                    (
	                        invocation_tracker, 
	                        candidate_policies, 
	                        to_bind_advt, 
	                        binding_ior, 
	                        j, 
	                        to_bind, 
	                        factory_list,
	                        profile
	                   );
	                    if(binding != null)
		                {
		                    break;
		                }
		                // After a failed attempt, a pair stays tryable only when the tracker's
		                // recount returns false.
		                tryable_factory_index[factory_index][j] = !invocation_tracker.recount_exception_election_vote();
	                }
	            }

	            if(binding != null)
    	        {
    	            break;
	            }
	            // The matrix row must advance in step with the list iterator.
	            factory_index++;
        	}
   	    } while(binding == null && !invocation_tracker.binding_forwarded() && invocation_tracker.continue_binding_iterations());
        return binding;
    }

    /**
     * Looks up each IOR profile in the object binding cache under the mutex. The first profile
     * with a binding for the given policy set is stored in the holder and its binding is returned;
     * otherwise the result is null.
     */
    ClientBinding try_object_binding_cache(EffectivePolicySet effective_policies, IOR itor, ProfileHolder profile)
    {
        ClientBinding binding = null;
        synchronized(mutex())
        {
	        Profile profiles[] = itor.profiles();
	        for(int i = 0; i < profiles.length; i++)
	        {
	            binding = m_object_binding_cache.lookup(profiles[i], effective_policies);
	            if(binding != null)
	            {
	                profile.value=profiles[i];
	                break;
	            }
	        }

	        return binding;
	    }
    }

    /**
     * Builds an interceptor stack for one candidate profile with one factory list and wraps it in
     * a client binding. It returns null when a factory declines or the top interceptor is not a
     * ClientRequestInterceptor. A LocationForward from any factory sends the search into try_ior
     * on the forwarded IOR.
     */
    ClientBinding try_profile
    (
        InvocationTracker invocation_tracker, 
        PolicyListHolder candidate_policies, 
        Profile bound_profile, 
        IOR binding_ior,
	    int bound_profile_index, 
	    Profile candidate_profile, 
	    LinkedList factory_list, 
	    ProfileHolder profile
    )
    {
        ClientBinding binding = null;
        ClientInterceptor past_interceptor_stack = null;
        try
        {
            ClientInterceptorFactory factory = null;
            ListIterator lit;
            // The list is walked backwards, and each factory receives the stack built so far. The
            // first factory in the list therefore supplies the interceptor that is returned.
            for
            (
                lit = factory_list.listIterator(factory_list.size()); 
                lit.hasPrevious();
            )
            {
		        factory = (ClientInterceptorFactory)lit.previous();
		        past_interceptor_stack = 
                    factory.get_interceptor
                    (
			            candidate_profile, 
			            binding_ior, 
			            bound_profile_index, 
			            invocation_tracker.binding_forwarded(), 
			            invocation_tracker.effective_policies(), 
			            invocation_tracker.binding_end_time(), 
			            past_interceptor_stack, 
			            invocation_tracker.preferred_transient_minor_code(), 
			            invocation_tracker.preferred_persistent_exception()
			       );
			    // A null from any factory ends the build, and no binding is created for this pair.
			    if(past_interceptor_stack == null)
			        break;
            }

            if(past_interceptor_stack != null)
            {
                ClientRequestInterceptor first_interceptor = null;
	            try
                {
	                first_interceptor = ClientRequestInterceptorHelper.narrow(past_interceptor_stack);
                }
	            catch(BAD_PARAM ignore)
	            {
                    // Not a client request interceptor object
		        }
	            // The narrow result is null either because BAD_PARAM was thrown or because the
	            // stack itself was null; both cases are logged under the factory that produced the
	            // top of the stack.
	            if(first_interceptor == null)
	            {
	                m_binding_manager.log_message
	                (
                        404,
                        (short)32, 
                        CoreEventMessages.NOT_CLIENTREQUEST_INTERCEPTOR_MSG, 
                        factory.name()
                    );
	                return binding;
	            }
	            // The holder is set before the binding is created, so the caller learns which
	            // profile was bound.
	            profile.value=bound_profile;
	            binding = create_client_binding
	                      (
			                  invocation_tracker.incompatible_policies(), 
	                          bound_profile, 
			                  binding_ior, 
			                  bound_profile_index, 
			                  candidate_profile, 
			                  first_interceptor
			              );
            }
        }
        catch(LocationForward lf)
        {
            // The forwarded IOR replaces the original for the retry below; the permanence flag is
            // read but not used further here.
            binding_ior = lf.ior;
            boolean forward_permanently = lf.permanent;
            // Limit the number of location forwards
            if(!invocation_tracker.continue_bind_forwarding())
            {
                // Once the tracker refuses more forwards, binding fails with TRANSIENT and the
                // message includes the configured max_forwards.
                short m = invocation_tracker.binding_establishment_policy().value().max_forwards;
                throw new TRANSIENT
                (
                    CoreExceptionMessages.EXCEEDED_BINDING_FORWARDING_LIM_MSG + m, 
                    1230242049,
                    CompletionStatus.COMPLETED_NO
                );
            }
            // The recursive call keeps the same bound profile, so in the forwarded search each
            // candidate is tried with that profile in the bound position.
            binding = try_ior
                      (
		                  invocation_tracker, 
	                      candidate_policies, 
	                      bound_profile, 
	                      binding_ior,
			              profile
			          );
        }
        return binding;
    }

    final boolean valid()
    {
        return m_valid;
    }

    /**
     * True only for ASCII letters, digits, '_' and '-'; any other character ends a name in
     * parse_binding.
     */
    private static final boolean valid_interceptor_name_char(char c)
    {
        if((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '_' && c != '-')
            return false;
        else
            return true;
    }

    // Internal Methods
    // ----------------

    boolean validate
    (
        InvocationTracker invocation_tracker, 
	    PolicyListHolder  candidate_policies, 
	    Profile profile, 
	    LinkedList        factory_list,
	    BooleanHolder resource_omission
    )
    {
        // Starts from the tracker's flags of client policies to satisfy, and each factory may mark
        // more of them satisfied. For every factory, from last to first, validate_policies must
        // accept the profile, or the pair is rejected with the omission flag left as it was. If
        // all factories accept, any flag still false rejects the pair and sets the omission flag.
        BooleanSeqHolder pre_invocation_satisfied = 
            new BooleanSeqHolder(invocation_tracker.effective_policies().client_policies_to_satisfy());
        // First run pre-invocation policy validation
        boolean policies_tryable = true;
        ClientInterceptor past_interceptor_stack = null;
        for(ListIterator lit = factory_list.listIterator(factory_list.size()); lit.hasPrevious();)
        {
	        ClientInterceptorFactory factory = (ClientInterceptorFactory)lit.previous();
            if
            (
                !factory.validate_policies
                (
                     profile, 
                     invocation_tracker.effective_policies(), 
                     pre_invocation_satisfied, 
                     invocation_tracker.preferred_persistent_exception()
                )
            )
	        {
	            policies_tryable = false;
	            break;
	        }
        }
        if(policies_tryable)
        {
            // Cleared only once every factory has accepted, so it is reset before the scan for
            // unsatisfied policies.
            resource_omission.value = false;
            for(int i = 0; i < pre_invocation_satisfied.value.length; i++)
	        {
	            if(!pre_invocation_satisfied.value[i])
	            {
	                policies_tryable = false;
                    resource_omission.value = true;
                    break;
	            }
	        }
        }
        return policies_tryable;
    }

    /**
     * Owner of the shared mutex, the logging and the process-wide invocation counters.
     */
    private BindingManagerImpl m_binding_manager;
    /**
     * One LinkedList of ClientInterceptorFactory per accepted binding string, in configuration
     * order.
     */
    private LinkedList m_factory_lists;
    private boolean m_initialised;
    private boolean m_valid;
    /**
     * Incremented by start_invocation and decremented by end_invocation, so the two calls must be
     * paired.
     */
    private int m_active_invocations;
    private int m_total_invocations;
    /**
     * Keyed by Profile for object bindings, whereas the endpoint cache below is keyed by
     * ProfileEndpoint.
     */
    private ClientBindingCache m_object_binding_cache;
    private ClientBindingCache m_endpoint_binding_cache;
}
