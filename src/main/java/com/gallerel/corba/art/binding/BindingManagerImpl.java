/*
 * Manages bindings and policies for one ORB. It keeps registries of policy factories and of client
 * and server interceptor factories, builds client and server binderies from configuration lists,
 * and merges policy lists from several levels into interned effective policy sets. The constructor
 * registers built-in policy factories while the state is INITIALIZING. complete_initialisation
 * must then run to resolve services, process both binding lists and the defaults, and switch to
 * RUNNING. In RUNNING, changing a client interceptor factory or a policy factory re-runs the
 * matching step. Locks are taken as m_registration_mutex first, then this, which mutex() returns
 * and which guards the shared scratch keys and holders.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Binding.ClientInterceptorFactory;
import com.gallerel.corba.IT_Binding.ClientRequestInterceptor;
import com.gallerel.corba.IT_Binding.ObjectKeySet;
import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_Binding.ServerBindingCallback;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptorFactory;
import com.gallerel.corba.IT_Config.ConfigListHolder;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.EventLogHelper;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_Policy.PolicyFactory;
import com.gallerel.corba.OrbixWeb;
import com.gallerel.corba.art.CoreEventMessages;
import com.gallerel.corba.art.CoreExceptionMessages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.omg.CORBA.Any;

/**
 * As a LocalObject this is a locality-constrained CORBA object, used in process through the
 * BindingManager interface and never marshalled to another process.
 */
public class BindingManagerImpl  extends org.omg.CORBA.LocalObject implements BindingManager
{

    /**
     * Configuration list names read by process_client_binding_list and
     * process_server_binding_list; if either entry is missing or has the wrong type,
     * initialisation fails with INITIALIZE.
     */
    private static final String CLIENT_BINDING_LIST_CONFIG_VAR_NAME = "binding:client_binding_list";
    private static final String SERVER_BINDING_LIST_CONFIG_VAR_NAME = "binding:server_binding_list";

    /**
     * Lifecycle values stored in m_state. Registration methods reprocess only in RUNNING, and
     * get_effective_policies and resolve_server_policies refuse calls in SHUTDOWN_COMPLETE with
     * BAD_INV_ORDER.
     */
    interface BindingManagerState
    {
    				static final byte INITIALIZING = 0;
                    static final byte RUNNING = 1;
                    static final byte SHUTTING_DOWN_SERVER = 2;
                    static final byte SHUTTING_DOWN_CLIENT = 3;
                    static final byte SHUTDOWN_COMPLETE = 4;
    }
                    
    /**
     * Sets up empty registries and flyweight tables, then registers the built-in policy factories.
     * Because m_state is still INITIALIZING, these registrations only fill m_policy_factories and
     * do not call process_default_policies, which needs m_config; that is resolved later by
     * complete_initialisation. Registering the same type twice here would throw BAD_INV_ORDER from
     * the constructor.
     */
    public BindingManagerImpl (org.omg.CORBA.ORB orb)
    {
        m_orb = orb;
        m_state = BindingManagerState.INITIALIZING;

        m_registration_mutex = new Object ();

        m_client_interceptor_factory_table = new HashMap ();
        m_server_interceptor_factory_table = new HashMap ();
        // A TreeMap iterates in ascending policy type, so process_default_policies produces its
        // default list in type order, which keeps the merge output in compute_effective_policies
        // and resolve_server_policies ordered.
        m_policy_factories = new TreeMap ();

        // Interning table for plain policy sets. m_policy_set_key is a reusable lookup key that is
        // filled with set() before each get, and this class never stores that key itself.
        m_policy_set_table = new FlyweightMap (
                                                      FlyweightPolicySet.flyweight_factory ());
        m_policy_set_key = new FlyweightPolicySet ();

        // A separate interning table yields effective sets through EffectivePolicySetImpl's
        // factory, with its own scratch key.
        m_effective_policy_set_table = new FlyweightMap (
                                                    EffectivePolicySetImpl.flyweight_factory ());
        m_effective_policy_set_key = new FlyweightPolicySet ();

        // Output holder shared by combine_policies, incompatible_policies and
        // process_default_policies; each call overwrites value, so a result must be used before
        // the next such call.
        m_policies_holder = new org.omg.CORBA.PolicyListHolder ();

        // Maps the four input sets to their effective set, filled by compute_effective_policies;
        // m_client_policy_cache_key is the mutable probe used only for lookups.
        m_client_policy_cache = new HashMap ();
        m_client_policy_cache_key = new ClientPolicyCacheKey ();

        register_policy_factory (23,
                                 new RebindPolicyFactoryImpl ());

        register_policy_factory (24,
                                 new SyncScopePolicyFactoryImpl ());

        register_policy_factory (1230266195,
                                 new WorkQueuePolicyFactoryImpl ());

        register_policy_factory (1230266178,
                                 new WellKnownAddressingPolicyFactoryImpl ());

        register_policy_factory (1230266205,
                                 new AlternateAddressingPolicyFactoryImpl ());

        register_policy_factory (31,
                                 new RelativeRequestTimeoutPolicyFactoryImpl ());

        register_policy_factory (32,
                                 new RelativeRoundtripTimeoutPolicyFactoryImpl ());

        register_policy_factory (28,
                                 new RequestEndTimePolicyFactoryImpl ());

        register_policy_factory (30,
                                 new ReplyEndTimePolicyFactoryImpl ());

        register_policy_factory (1230266208,
                                 new RelativeBindingExclusiveRequestTimeoutPolicyFactoryImpl ());

        register_policy_factory (1230266207,
                                 new RelativeBindingExclusiveRoundtripTimeoutPolicyFactoryImpl ());

        register_policy_factory (1230266206,
                                 new BindingEstablishmentPolicyFactoryImpl ());

        register_policy_factory (1230266209,
                                 new InvocationRetryPolicyFactoryImpl ());

        register_policy_factory (1230266210,
                                 new RelativeConnectionCreationTimeoutPolicyFactoryImpl());
    }

    public synchronized int active_client_invocations ()
    {
        return m_active_client_invocations;
    }

    public synchronized int active_server_invocations ()
    {
        return m_active_server_invocations;
    }

    /**
     * Adds segment to the key held in object_key through ObjectKeySupport; the holder's value is
     * what changes.
     */
    public void append_object_key_segment (org.omg.CORBA.OctetSeqHolder  object_key,
                                           byte[]                        segment)
    {
        ObjectKeySupport.append_segment (object_key, segment);
    }

    /**
     * Returns the shared prefix array itself rather than a copy, so callers must not write into
     * it.
     */
    final static byte[] art_object_key_prefix ()
    {
        return ART_OBJECT_KEY_PREFIX;
    }

    /**
     * Makes the key start with the two prefix bytes. An existing array at least as long as the
     * prefix is reused, and only its first two bytes are overwritten, leaving the rest of the old
     * content. A null or shorter array is replaced by a new array exactly the prefix length.
     */
    public synchronized void begin_object_key (org.omg.CORBA.OctetSeqHolder  seq_holder)
    {
        if (seq_holder.value == null ||
            seq_holder.value.length < ART_OBJECT_KEY_PREFIX.length)
            seq_holder.value = new byte [ART_OBJECT_KEY_PREFIX.length];
        
        seq_holder.value [0] = ART_OBJECT_KEY_PREFIX [0];
        seq_holder.value [1] = ART_OBJECT_KEY_PREFIX [1];
    }

    /**
     * Plain binary search, so set must be sorted ascending or matches can be missed. Example, 28
     * in the messaging table of 11 entries: lb 0, ub 10, cur 5 holds 30, so ub becomes 4; cur 2
     * holds 27, so lb becomes 3; cur 3 holds 28, so it is found. An empty array gives ub -1 and
     * returns false at once.
     */
    private final boolean binary_search (int[] set, int element)
    {
        boolean found = false;
        int lb = 0;
        int ub = set.length - 1;
        int cur = -1;
        
        while (lb <= ub)
        {
            cur = (lb + ub) / 2;

            if (element == set [cur])
            {
                found = true;
                break;
            }
            else if (element < set [cur])
                ub = cur - 1;
            else
                lb = cur + 1;
        }

        return found;
    }

    final ClientBindery client_bindery ()
    {
        return m_client_bindery;
    }

    /**
     * Merges policies into policy_set according to set_add, treating a null set as a new empty
     * FlyweightPolicySet, and returns the interned set for the result. The combined list is
     * written to m_policies_holder and its count to num_policies. Only the first num_policies
     * entries form the key, so the holder array may be longer than the result.
     */
    FlyweightPolicySet combine_policies (FlyweightPolicySet         policy_set,
                                         org.omg.CORBA.Policy[]     policies,
                                         org.omg.CORBA.SetOverrideType set_add)
    {
        int num_policies = 0;

        if (policy_set != null)
            num_policies = policy_set.combine_policies (policies,
                                                        policies.length,
                                                        set_add,
                                                        m_policies_holder);
        else
            num_policies = new FlyweightPolicySet ().combine_policies (policies,
                                                                       policies.length,
                                                                       set_add,
                                                                       m_policies_holder);

        m_policy_set_key.set (m_policies_holder.value, num_policies);

        return (FlyweightPolicySet) m_policy_set_table.get (m_policy_set_key);
    }

    /**
     * Second phase of setup, called once after construction and before any policy resolution or
     * binding lookup. Order matters. The policy manager and PolicyCurrent are created and
     * registered as ORB initial references first. Then the event log and the configuration are
     * resolved, each failing with INITIALIZE if it cannot be resolved or comes back null. Only
     * after that are the binding lists and defaults processed, because those steps read m_config
     * and report failures through m_event_log.
     */
    public void complete_initialisation ()
    {
        // The policy manager must exist before get_effective_policies or resolve_server_policies
        // runs, since both read ORB-level policies from it.
        m_policy_manager = new PolicyManagerImpl (this, m_orb);

        OrbixWeb.ORB (m_orb).it_register_initial_reference ("ORBPolicyManager",
                                                            m_policy_manager,
                                                            true);

        PolicyCurrentImpl current = new PolicyCurrentImpl (this, m_orb);

        OrbixWeb.ORB (m_orb).it_register_initial_reference ("PolicyCurrent",
                                                            current,
                                                            true);

        // Find the event logger
        try {
            // An unknown name and any system exception during resolution are both reported as the
            // same INITIALIZE error with COMPLETED_NO.
            m_event_log = EventLogHelper.narrow (
                                  m_orb.resolve_initial_references ( "IT_EventLog" )
            );
        }
        catch (org.omg.CORBA.ORBPackage.InvalidName e) {
            throw new org.omg.CORBA.INITIALIZE (CoreExceptionMessages.FAILED_TO_RESOLVE_IT_EVENTLOG_REF_MSG,
                                                1230242072,
                                                org.omg.CORBA.CompletionStatus.COMPLETED_NO );
        }
        catch (org.omg.CORBA.SystemException e)
        {
            throw new org.omg.CORBA.INITIALIZE ( CoreExceptionMessages.FAILED_TO_RESOLVE_IT_EVENTLOG_REF_MSG,
                                                 1230242072,
                                                 org.omg.CORBA.CompletionStatus.COMPLETED_NO );
        }

        if (m_event_log == null) {
            throw new org.omg.CORBA.INITIALIZE (CoreExceptionMessages.FAILED_TO_RESOLVE_IT_EVENTLOG_REF_MSG,
                                                1230242072,
                                                org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        // Get configuration interface
        try 
        {
            // Same failure mapping as for the event log; the configuration supplies both binding
            // lists and each factory's default.
            m_config = ConfigurationHelper.narrow (m_orb.resolve_initial_references ("IT_Configuration"));
        }
        catch (org.omg.CORBA.ORBPackage.InvalidName e) 
        {
            throw new org.omg.CORBA.INITIALIZE (CoreExceptionMessages.FAILED_TO_RESOLVE_IT_CONF_REF_MSG,
                                                1230242072,
                                                org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        catch (org.omg.CORBA.SystemException e) {
            throw new org.omg.CORBA.INITIALIZE (CoreExceptionMessages.FAILED_TO_RESOLVE_IT_CONF_REF_MSG,
                                                1230242072,
                                                org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        
        if (m_config == null) {
            throw new org.omg.CORBA.INITIALIZE (CoreExceptionMessages.FAILED_TO_RESOLVE_IT_CONF_REF_MSG,
                                                1230242072,
                                                org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        // Holding the registration lock here stops a concurrent register or unregister from
        // changing the factory tables partway through processing. Registrations finished before
        // this block are picked up by it; later ones see RUNNING and reprocess for themselves.
        synchronized (m_registration_mutex)
        {
            // initialise bindings etc
            process_client_binding_list ();
            process_default_policies ();
            process_server_binding_list ();

            synchronized (this)
            {
                // The state changes only under this, matching where the register methods read it.
                m_state = BindingManagerState.RUNNING;
            }
        }
    }

    /**
     * Merges four policy lists into one effective list, keeping at most one policy per type, with
     * precedence object (proxy) over thread over ORB over client default. Each list is walked with
     * its own cursor, as in a multi-way merge, so when every input is in ascending type order the
     * output is too. Any input may be null or empty. The result is interned and cached under a
     * copy of the probe key that get_effective_policies fills just before calling, so this method
     * must only be called from there.
     */
    private EffectivePolicySet compute_effective_policies (FlyweightPolicySet client_default_policies,
                                                           FlyweightPolicySet orb_default_policies,
                                                           FlyweightPolicySet thread_default_policies,
                                                           FlyweightPolicySet proxy_policies)
    {
        int num_object_policies = 0;
        int i_object = 0;
        org.omg.CORBA.Policy object_policy = null;
        int object_policy_type = 0;
        
        // Each level keeps a cursor, its current policy and that policy's type. A null set or
        // empty list starts with a null current policy. Type 0 is only a placeholder and is never
        // compared while the policy is null.
        if (proxy_policies != null)
        {
            num_object_policies = proxy_policies.policies_length ();
            
            object_policy = num_object_policies > 0 ? proxy_policies.policies ()[i_object] : null;
            object_policy_type = object_policy != null ? object_policy.policy_type () : 0;
        }

        int num_thread_policies = 0;
        int i_thread = 0;
        org.omg.CORBA.Policy thread_policy = null;
        int thread_policy_type = 0;

        if (thread_default_policies != null)
        {
            num_thread_policies = thread_default_policies.policies_length ();
            
            thread_policy = num_thread_policies > 0 ? thread_default_policies.policies ()[i_thread] : null;
            thread_policy_type = thread_policy != null ? thread_policy.policy_type () : 0;
        }

        int num_orb_policies = 0;
        int i_orb = 0;
        org.omg.CORBA.Policy orb_policy = null;
        int orb_policy_type = 0;

        if (orb_default_policies != null)
        {
            num_orb_policies = orb_default_policies.policies_length ();
            
            orb_policy = num_orb_policies > 0 ? orb_default_policies.policies ()[i_orb] : null;
            orb_policy_type = orb_policy != null ? orb_policy.policy_type () : 0;
        }

        int num_client_policies = 0;
        int i_client = 0;
        org.omg.CORBA.Policy client_policy = null;
        int client_policy_type = 0;

        if (client_default_policies != null)
        {
            num_client_policies = client_default_policies.policies_length ();
            
            client_policy = num_client_policies > 0 ? client_default_policies.policies ()[i_client] : null;
            client_policy_type = client_policy != null ? client_policy.policy_type () : 0;
        }
        
        // Sized for the case where no types overlap. Overridden entries leave unused slots at the
        // end, and only the first effective_policy_index entries are used.
        org.omg.CORBA.Policy[] effective_policy_list = new org.omg.CORBA.Policy[num_client_policies +
                                                                                num_thread_policies +
                                                                                num_orb_policies +
                                                                                num_object_policies]; // maximum length
        int effective_policy_index = 0;

        // Example: client [23, 31], ORB [31], no thread list, object [24]. Pass 1: there are no
        // ties, the smallest type is client 23, and it is emitted. Pass 2: client 31 ties ORB 31,
        // so the client entry is skipped. Pass 3: object 24 is the smallest and is emitted. Pass
        // 4: ORB 31 is emitted. The result is [23, 24, 31], with 31 taken from the ORB.
        while (object_policy != null ||
               thread_policy != null ||
               orb_policy != null ||
               client_policy != null)
        {
            // Ties are resolved first, dropping the lower level each time. Client loses to ORB,
            // thread or object; then ORB loses to thread or object; then thread loses to object.
            // Each loop pass consumes exactly one policy, either skipped here or emitted below, so
            // the loop always ends.
            if (client_policy != null &&
                ((orb_policy != null && orb_policy_type == client_policy_type) ||
                 (thread_policy != null && thread_policy_type == client_policy_type) ||
                 (object_policy != null && object_policy_type == client_policy_type)))
            {
                // client policy is overridden, so skip it and move on to the next one
                i_client++;

                client_policy = i_client < num_client_policies ? client_default_policies.policies ()[i_client] : null;
                client_policy_type = client_policy != null ? client_policy.policy_type () : 0;
            }
            else
            {
                if (orb_policy != null &&
                    ((thread_policy != null && thread_policy_type == orb_policy_type) ||
                     (object_policy != null && object_policy_type == orb_policy_type)))
                {
                    // orb policy is overridden, so skip it and move on to the next one
                    i_orb++;
                    
                    orb_policy = i_orb < num_orb_policies ? orb_default_policies.policies ()[i_orb] : null;
                    orb_policy_type = orb_policy != null ? orb_policy.policy_type () : 0;
                }
                else
                {
                    if (thread_policy != null &&
                        object_policy != null &&
                        object_policy_type == thread_policy_type)
                    {
                        // thread policy is overridden, so skip it and move on to the next one
                        i_thread++;

                        thread_policy = i_thread < num_thread_policies ? thread_default_policies.policies ()[i_thread] : null;
                        thread_policy_type = thread_policy != null ? thread_policy.policy_type () : 0;
                    }
                    else
                    {
                        // Once no tie remains, the current types are all distinct and exactly one
                        // level holds the smallest. These four tests check each level in turn; the
                        // one that passes is emitted and its cursor advanced.
                        if (object_policy != null &&
                            (thread_policy == null || thread_policy_type > object_policy_type) &&
                            (orb_policy == null || orb_policy_type > object_policy_type) &&
                            (client_policy == null || client_policy_type > object_policy_type))
                        {
                            effective_policy_list [effective_policy_index++] = object_policy;

                            i_object++;
                            object_policy = i_object < num_object_policies ? proxy_policies.policies ()[i_object] : null;
                            object_policy_type = object_policy != null ? object_policy.policy_type () : 0;
                        }
                        else
                        {
                            if (thread_policy != null &&
                                (object_policy == null || object_policy_type > thread_policy_type) &&
                                (orb_policy == null || orb_policy_type > thread_policy_type) &&
                                (client_policy == null || client_policy_type > thread_policy_type))
                            {
                                effective_policy_list [effective_policy_index++] = thread_policy;

                                i_thread++;
                                thread_policy = i_thread < num_thread_policies ? thread_default_policies.policies ()[i_thread] : null;
                                thread_policy_type = thread_policy != null ? thread_policy.policy_type () : 0;
                            }
                            else
                            {
                                if (orb_policy != null &&
                                    (object_policy == null || object_policy_type > orb_policy_type) &&
                                    (thread_policy == null || thread_policy_type > orb_policy_type) &&
                                    (client_policy == null || client_policy_type > orb_policy_type))
                                {
                                    effective_policy_list [effective_policy_index++] = orb_policy;

                                    i_orb++;
                                    orb_policy = i_orb < num_orb_policies ? orb_default_policies.policies ()[i_orb] : null;
                                    orb_policy_type = orb_policy != null ? orb_policy.policy_type () : 0;
                                }
                                else
                                {
                                    if (client_policy != null &&
                                        (object_policy == null || object_policy_type > client_policy_type) &&
                                        (thread_policy == null || thread_policy_type > client_policy_type) &&
                                        (orb_policy == null || orb_policy_type > client_policy_type))
                                    {
                                        effective_policy_list [effective_policy_index++] = client_policy;

                                        i_client++;
                                        client_policy = i_client < num_client_policies ? client_default_policies.policies ()[i_client] : null;
                                        client_policy_type = client_policy != null ? client_policy.policy_type () : 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The scratch key points at the oversized array along with the real count; the interning
        // table returns the effective set for that list.
        m_effective_policy_set_key.set (effective_policy_list, effective_policy_index);
        
        EffectivePolicySet result = (EffectivePolicySet) m_effective_policy_set_table.get (m_effective_policy_set_key);

        //
        // Save the effective policy set so that we don't need to calculate it next
        // time.
        //

        m_client_policy_cache.put (new ClientPolicyCacheKey (m_client_policy_cache_key), result);
        
        // The cache entry stored above uses a copy of m_client_policy_cache_key, because the probe
        // object is overwritten on the next lookup and would otherwise change a key already inside
        // the map.
        return result;
    }
    
    /**
     * Forwards to the server bindery built by process_server_binding_list, so
     * complete_initialisation must have run first; m_server_bindery is null until then.
     */
    public ServerBinding create_foreign_server_binding (
                                             ObjectKeySet                     blocked_object_keys,
                                             EffectivePolicySet               policies,
                                             ServerRequestInterceptor         interceptor,
                                             ServerBindingCallback            callback)
    {
        return m_server_bindery.create_foreign_server_binding (blocked_object_keys,
                                                               policies,
                                                               interceptor,
                                                               callback);
    }

    /**
     * Synchronized on this, the same monitor used for the native lookups in get_server_binding and
     * start_server_invocation.
     */
    public synchronized ServerBinding create_server_binding (
                                                       byte[]                           id,
                                                       EffectivePolicySet               policies,
                                                       ServerRequestInterceptor         interceptor,
                                                       ServerBindingCallback            callback)
    {
        return m_server_bindery.create_native_server_binding (id, policies, interceptor, callback);
    }

    /**
     * Counterpart of start_client_invocation; it lowers only the active count and leaves the
     * total.
     */
    void end_client_invocation ()
    {
        m_active_client_invocations--;

    }

    /**
     * Finds segment number desired_type, where 0 is the first, and returns its absolute offset in
     * offset and its length in length. Segments are walked from the start of the key, after the
     * two-byte prefix when present. ObjectKeySupport.parse_segment gives an offset relative to the
     * current start, as the additions below show.
     */
    public void find_object_key_segment (byte[] object_key,
                              int    desired_type,
                              org.omg.CORBA.IntHolder  offset,
                              org.omg.CORBA.IntHolder  length)
    {
        int key_index = 0;
        
        if (is_art_object_key (object_key))
        	key_index = ART_OBJECT_KEY_PREFIX.length;
        
        do
        {
            ObjectKeySupport.parse_segment (object_key,
                                            key_index,
                                            offset,
                                            length);

            // desired_type counts down the segments still to skip. At zero, the segment just
            // parsed is the one wanted, and its offset is made absolute.
            if (desired_type == 0)
            {
                offset.value += key_index;
                break;
            }
            
            desired_type--;
            // The next segment starts right after this one, at start plus relative offset plus
            // length. Example: key_index 2, offset 1 and length 4 give 7. Reaching or passing the
            // end of the key before the wanted segment throws INV_OBJREF.
            key_index += offset.value + length.value;
            if (key_index >= object_key.length)
                throw new org.omg.CORBA.INV_OBJREF (1230242056,
                                                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        while (true);
    }

    /**
     * Finds the proxy binding whose incompatible policy set matches the target's current one and
     * returns that binding's first interceptor. It returns null when no binding matches or the
     * matching binding's client binding is no longer valid. Everything from policy resolution to
     * the walk of the binding chain runs under mutex(), which also serializes use of the shared
     * cache probe key.
     */
    public ClientRequestInterceptor get_client_binding (
                                                      org.omg.CORBA.Object target_object)
    {
        ClientRequestInterceptor result = null;
        // The target must be an ObjectImpl whose delegate is an IORProxy; any other object makes
        // these casts throw ClassCastException.
        org.omg.CORBA.portable.Delegate po = ((org.omg.CORBA.portable.ObjectImpl) target_object)._get_delegate ();
        IORProxy target = (IORProxy) po;
            
        synchronized (mutex ())
        {
            ProxyBinding current = null;
            
            // Only the incompatible policies are resolved, because bindings are told apart by that
            // set in the loop below.
            EffectivePolicySet binding_policies = get_effective_policies (target, true);

            for (current = target.first_binding ();
                 current != null;
                 current = current.next_binding ())
            {
                // A reference comparison is enough because effective sets come from the interning
                // table, so an equal list yields the same instance.
                if (current.incompatible_policies () == binding_policies)
                    break;
            }

            if (current != null && current.client_binding ().valid ())
                result = current.first_interceptor ();
        }

        return result;
    }
    
    /**
     * At each of the four levels, uses either the full policy set or only its incompatible subset,
     * depending on resolve_incompatible_policies. It then returns the cached effective set for
     * that combination, or computes and caches it. Defaults come from process_default_policies,
     * ORB sets from the policy manager, thread sets from PolicyCurrentImpl and object sets from
     * the proxy. m_policy_manager must already exist, so complete_initialisation has to have run.
     */
    EffectivePolicySet get_effective_policies (IORProxy target, boolean resolve_incompatible_policies)
    {
        if (m_state == BindingManagerState.SHUTDOWN_COMPLETE)
            throw new org.omg.CORBA.BAD_INV_ORDER (1330446340,
                                                   org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            
        EffectivePolicySet result = null;

        FlyweightPolicySet client_default_policies = resolve_incompatible_policies ?
            m_incompatible_default_policies :
            m_default_policies;

        FlyweightPolicySet orb_default_policies = resolve_incompatible_policies ?
            m_policy_manager.incompatible_orb_policies () :
            m_policy_manager.orb_policies ();
        
        FlyweightPolicySet thread_default_policies = resolve_incompatible_policies ?
            PolicyCurrentImpl.current_incompatible_thread_policies (m_orb) :
            PolicyCurrentImpl.current_thread_policies (m_orb);
        
        FlyweightPolicySet proxy_policies = resolve_incompatible_policies ?
            target.incompatible_object_policies () :
            target.object_policies ();

        // The probe key is overwritten on every call, so callers must hold mutex() to keep two
        // threads from interleaving set and get.
        m_client_policy_cache_key.set (client_default_policies,
                                       orb_default_policies,
                                       thread_default_policies,
                                       proxy_policies);
    
        // A cache hit needs all four inputs to be the same instances as in an earlier call, with a
        // null matching only a null.
        result = (EffectivePolicySet) m_client_policy_cache.get (m_client_policy_cache_key);

        if (result == null)
        {
            result = compute_effective_policies (client_default_policies,
                                                 orb_default_policies,
                                                 thread_default_policies,
                                                 proxy_policies);
        }
        
        return result;
    }

    /**
     * Returns null for a null target. Any failure to reach an IORProxy delegate, whether from a
     * wrong object class or a wrong delegate class, becomes INV_OBJREF.
     */
    public IOR get_ior (org.omg.CORBA.Object target)
    {
        IOR result = null;

        if (target == null)
            return result;

        IORProxy proxy;
    	try
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) target)._get_delegate ();
            proxy = (IORProxy) delegate;
        }
    	catch (Exception e)
        {
            throw new org.omg.CORBA.INV_OBJREF (1230242057,
                                                org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
              
        result = proxy.get_ior ();

        return result;
    }


    /**
     * Creates a policy of policy_type from policy_value through its registered factory. The
     * factory is looked up under this but called after the lock is released, so it runs without
     * the manager's monitor held. Any PolicyError it throws passes through to the caller.
     */
    public org.omg.CORBA.Policy get_policy (int                 policy_type,
                                            org.omg.CORBA.Any   policy_value)
        throws org.omg.CORBA.PolicyError
    {
        PolicyFactory factory = null;

        synchronized (this)
        {
            factory = (PolicyFactory) m_policy_factories.get (new Integer (policy_type));

            // no policy factory with the relevant id has been registered
            if (factory == null)
            {
                // Types with no registered factory fall into two groups. Those in either
                // unsupported table give PolicyError reason 1 (UNSUPPORTED_POLICY in the CORBA
                // codes), and anything else gives reason 0 (BAD_POLICY). Some listed messaging
                // types, such as 28 and 30 to 32, have built-in factories, so they reach this
                // check only after unregister_policy_factory removes them.
                if (binary_search (UNSUPPORTED_SECURITY_POLICY_TYPES,
                                   policy_type))
                    throw new org.omg.CORBA.PolicyError ((short) 1);
                else if (binary_search (UNSUPPORTED_MESSAGING_POLICY_TYPES,
                                        policy_type))
                    throw new org.omg.CORBA.PolicyError ((short) 1);
                else // no policy with this type exists
                    throw new org.omg.CORBA.PolicyError ((short) 0);
            }
        }

        return factory.get_policy (policy_type, policy_value);
    }
    
    /**
     * Each call wraps the IOR in a new IORProxy and ObjectImpl, so two calls with the same IOR
     * give distinct object references.
     */
    public org.omg.CORBA.Object get_proxy (IOR ior)
    {
        IORProxy proxy = new IORProxy (ior, this, null, null);
        org.omg.CORBA.Object result = new ObjectImpl (proxy);
        return result;
    }

    /**
     * Native bindings are looked up under this and foreign ones after the lock is released. Unlike
     * start_server_invocation, this returns null when neither kind matches.
     */
    public ServerBinding get_server_binding (byte[] object_key)
    {
        ServerBindingImpl result = null;

        synchronized (this)
        {
            result = m_server_bindery.lookup_native_server_binding (object_key);
        }

        if (result == null)
            result = m_server_bindery.lookup_foreign_server_binding (object_key);
        
        return result;
    }

    // return null if there are no incompatible policies
    FlyweightPolicySet incompatible_policies (FlyweightPolicySet policies)
    {
        // Interns the incompatible subset of policies, which the set writes into
        // m_policies_holder. A null input, or a count of zero, leaves the result null.
        FlyweightPolicySet result = null;
        
        if (policies != null)
        {
            int num_incompatible_actual_policies = policies.incompatible_policies (
                                                                    m_policies_holder);

            if (num_incompatible_actual_policies > 0)
            {
                m_policy_set_key.set (m_policies_holder.value,
                                      num_incompatible_actual_policies);
                
                result = (FlyweightPolicySet) m_policy_set_table.get (m_policy_set_key);
            }
        }

        return result;
    }
    
    /**
     * Ends a server invocation begun by start_server_invocation; only the active count falls.
     */
    protected synchronized void invocation_complete ()
    {
        m_active_server_invocations--;
    }
    
    /**
     * True only for a non-null key of at least two bytes whose first two bytes equal the prefix. A
     * null or one-byte key gives false instead of an index error.
     */
    protected final static boolean is_art_object_key (byte[] object_key)
    {
    	if (object_key != null && object_key.length >= 2 &&
                object_key [0] == ART_OBJECT_KEY_PREFIX [0] &&
                object_key [1] == ART_OBJECT_KEY_PREFIX [1])
            return true;
        else
            return false;
    }
    
    /**
     * Reports an event without parameters, using the shared NO_EVENT_PARAMS array.
     */
    protected final void log_message (int    format_id,
                                      short  severity,
                                      String fmt_text)
    {
    	report_message (format_id,
                        severity,
                        fmt_text,
    					NO_EVENT_PARAMS);
    }

    /**
     * Wraps the char and the string in two ORB-created Anys, in that order, as the event
     * parameters.
     */
    protected final void log_message (int        format_id,
                                      short      severity,
                                      String     fmt_text,
                                      char       param_1,
                                      String     param_2)
    {
    	org.omg.CORBA.Any[] event_params = new org.omg.CORBA.Any[2];
    	event_params [0] = m_orb.create_any ();
    	event_params [0].insert_char (param_1);
    	event_params [1] = m_orb.create_any ();
    	event_params [1].insert_string (param_2);

        report_message (format_id,
                        severity,
                        fmt_text,
    					event_params);
    }

    /**
     * Wraps a single string parameter in an ORB-created Any.
     */
    protected final void log_message (int        format_id,
                                      short      severity,
                                      String     fmt_text,
                                      String     param_1)
    {
    	org.omg.CORBA.Any[] event_params = new org.omg.CORBA.Any[1];
    	event_params [0] = m_orb.create_any ();
    	event_params [0].insert_string (param_1);

        report_message (format_id,
                        severity,
                        fmt_text,
    					event_params);
    }

    /**
     * Returns this, so synchronized (mutex()) blocks and the synchronized methods share one
     * monitor.
     */
    public final Object mutex ()
    {
        return this;
    }

    final org.omg.CORBA.ORB orb ()
    {
        return m_orb;
    }

    /**
     * Parses one segment starting at key_index and turns the returned relative offset into a
     * position in the whole key. Only a start of 0 is moved past the prefix; any other key_index
     * is taken as already absolute.
     */
    public void parse_object_key_segment (byte[] object_key,
                                          int    key_index,
                                          org.omg.CORBA.IntHolder  offset,
                                          org.omg.CORBA.IntHolder  length)
    {
        // skip the ART prefix when parsing from the start of the key
        if (key_index == 0 && is_art_object_key (object_key))
        	key_index = ART_OBJECT_KEY_PREFIX.length;
        
        ObjectKeySupport.parse_segment (object_key,
                                        key_index,
                                        offset,
                                        length);

        offset.value += key_index;
    }

    /**
     * Reads the client binding list from configuration and installs a new ClientBindery built from
     * it and the current client interceptor factory table. A missing entry, a type mismatch or a
     * system exception during the read are all handled alike: event 300 is logged and INITIALIZE
     * is thrown, leaving the existing bindery in place. It runs at initialisation and again
     * whenever a client interceptor factory is registered or unregistered in RUNNING.
     */
    private synchronized void process_client_binding_list ()
    {
        boolean found = false;
        ConfigListHolder binding_list_holder = new ConfigListHolder();
        try 
        {
            found = m_config.get_list (CLIENT_BINDING_LIST_CONFIG_VAR_NAME, binding_list_holder);
        }
        catch (TypeMismatch e)
        {
            found = false;
        }
        catch (org.omg.CORBA.SystemException se)
        {
            found = false;
        }
        if (found == false) {
            log_message (300,
                         ( short ) 32,
                         CoreEventMessages.CLIENT_BIND_LIST_CFG_VAR_NOT_FOUND_MSG);
            throw new org.omg.CORBA.INITIALIZE (CoreExceptionMessages.CLIENT_BINDING_LIST_CONFIG_VAR_NOTFOUND_MSG,
                                                1230242053,
                                                org.omg.CORBA.CompletionStatus.COMPLETED_NO);


        }

        // The new bindery is fully initialised before the swap, so code reading m_client_bindery
        // under this never sees a half-built one, and the previous bindery is invalidated before
        // being replaced.
        ClientBindery client_bindery = new ClientBindery (this);

        client_bindery.initialise (binding_list_holder.value,
                                   m_client_interceptor_factory_table);

        synchronized (this)
        {
            if (m_client_bindery != null)
	            m_client_bindery.invalidate ();

            m_client_bindery = client_bindery;
        }
    }

    /**
     * Asks every registered policy factory for its configured default and interns the non-null
     * results as m_default_policies, along with that set's incompatible subset. Factories are
     * called without this held; only the update of the two fields is locked.
     */
    void process_default_policies ()
    {
        org.omg.CORBA.Policy[] default_policies = new org.omg.CORBA.Policy[m_policy_factories.size ()];

        int num_default_policies = 0;
        
        Iterator i = m_policy_factories.entrySet ().iterator ();

        while (i.hasNext ())
        {
            Map.Entry entry = (Map.Entry) i.next ();
            PolicyFactory factory = (PolicyFactory) entry.getValue ();
            // A factory may return null to contribute no default. The array keeps its full size,
            // and only the filled count is used.
            org.omg.CORBA.Policy current_policy = factory.default_policy ((Integer) entry.getKey (),
                                                                           m_config,
                                                                           m_orb);

            if (current_policy != null)
                default_policies [num_default_policies++] = current_policy;
        }

        synchronized (this)
        {
            if (num_default_policies > 0)
            {
                // m_default_policies holds the full default set and
                // m_incompatible_default_policies its incompatible subset; get_effective_policies
                // picks between them.
                m_policy_set_key.set (default_policies, num_default_policies);
                m_default_policies = (FlyweightPolicySet) m_policy_set_table.get (m_policy_set_key);

                int num_incompatible_default_policies = m_default_policies.incompatible_policies (m_policies_holder);

                // The incompatible default set is cleared to null when the count drops to zero.
                if (num_incompatible_default_policies > 0)
                {
                    m_policy_set_key.set (m_policies_holder.value, num_incompatible_default_policies);
                    m_incompatible_default_policies = (FlyweightPolicySet) m_policy_set_table.get (m_policy_set_key);
                }
                else
                    m_incompatible_default_policies = null;
            }
        }
    }

    /**
     * Builds a ServerBindery from the server binding list and the current server interceptor
     * factory table, then installs it. A failed read is handled as for the client list, with event
     * 400 logged and INITIALIZE thrown. Only complete_initialisation calls this, and no previous
     * bindery is invalidated.
     */
    private synchronized void process_server_binding_list ()
    {
        boolean found = false;
        ConfigListHolder binding_list_holder = new ConfigListHolder();
        try
        {
            found = m_config.get_list (SERVER_BINDING_LIST_CONFIG_VAR_NAME, binding_list_holder);
        }
        catch (TypeMismatch e)
        {
            found = false;
        }
        catch (org.omg.CORBA.SystemException se)
        {
            found = false;
        }

        if (found == false)
        {
            log_message (400,
                         ( short ) 32,
                         CoreEventMessages.SERVER_BIND_LIST_CFG_VAR_NOT_FOUND_MSG);
            throw new org.omg.CORBA.INITIALIZE (CoreExceptionMessages.SERVER_BINDING_LIST_CONFIG_VAR_NOTFOUND_MSG,
                                                1230242055,
                                                org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        ServerBindery server_bindery =
            new ServerBindery (this,
                               binding_list_holder.value,
                               m_server_interceptor_factory_table);
        
        synchronized (this)
        {
            m_server_bindery = server_bindery;
        }
    }
    
    /**
     * Adds factory under its name, rejecting null with BAD_PARAM and a name already in use with
     * BAD_INV_ORDER. In RUNNING the client bindery is rebuilt so the new factory takes part;
     * before that, the first build simply reads the table.
     */
    public void register_client_interceptor_factory (
                    ClientInterceptorFactory factory)
    {
        if (factory == null)
            throw new org.omg.CORBA.BAD_PARAM (1230242048,
                                              org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        
        synchronized (m_registration_mutex)
        {
            boolean needs_initialisation = false;
            
            synchronized (this)
            {
                if (m_client_interceptor_factory_table.get (factory.name ()) != null)
                    throw new org.omg.CORBA.BAD_INV_ORDER (1230242069,
                                                           org.omg.CORBA.CompletionStatus.COMPLETED_NO);

                m_client_interceptor_factory_table.put (factory.name (), factory);
                
                // The state is read under this, but reprocessing runs after that lock is released,
                // still under the registration lock so the table stays as just changed.
                needs_initialisation = m_state == BindingManagerState.RUNNING;
            }

            if (needs_initialisation)
            {
                process_client_binding_list ();
            }
        }
    }
	
    /**
     * Adds factory for policy_type; a second factory for the same type is rejected with
     * BAD_INV_ORDER. In RUNNING the defaults are recomputed so the new factory's default joins
     * m_default_policies.
     */
    public void register_policy_factory (int                  policy_type,
                                         PolicyFactory        factory)
    {
        synchronized (m_registration_mutex)
        {
            boolean needs_initialisation = false;
            
            synchronized (this)
            {
                if (m_policy_factories.get (new Integer (policy_type)) != null)
                    throw new org.omg.CORBA.BAD_INV_ORDER (1230242050,
                                                           org.omg.CORBA.CompletionStatus.COMPLETED_NO);

                m_policy_factories.put (new Integer (policy_type), factory);

                needs_initialisation = m_state == BindingManagerState.RUNNING;
            }

            if (needs_initialisation)
            {
                process_default_policies ();
            }
        }
    }

    /**
     * Adds factory under its name with the same null and duplicate checks as the client method.
     * The server bindery is not rebuilt, so the factory only affects a server bindery built after
     * the registration.
     */
    public void register_server_request_interceptor_factory (
                    ServerRequestInterceptorFactory factory)
    {
        if (factory == null)
            throw new org.omg.CORBA.BAD_PARAM (1230242048,
                                              org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        
        synchronized (m_registration_mutex)
        {
            synchronized (this)
            {
                if (m_server_interceptor_factory_table.get (factory.name ()) != null)
                    throw new org.omg.CORBA.BAD_INV_ORDER (1230242069,
                                                           org.omg.CORBA.CompletionStatus.COMPLETED_NO);

                m_server_interceptor_factory_table.put (factory.name (), factory);
            }
        }
    }
    
    /**
     * Every event goes to the event log under the "IT_CORE" name, so m_event_log must have been
     * set by complete_initialisation first.
     */
    private void report_message (int        message_id,
                                 short      severity,
                                 String     fmt_text,
                                 org.omg.CORBA.Any[]  params)
    {
        m_event_log.report_message ("IT_CORE",
                                   message_id,
                                   severity,
                                   fmt_text,
                                   params);
    }

    /**
     * Builds the effective set for a server from the given policies, the ORB-level policies and
     * the default policies, with precedence server over ORB over default. The given array is first
     * copied into type order, with duplicates dropped and null entries ignored. The whole method
     * runs under this, and the result is interned but not cached.
     */
    public synchronized EffectivePolicySet resolve_server_policies (
                                  org.omg.CORBA.Policy[] policies)
    {
        if (m_state == BindingManagerState.SHUTDOWN_COMPLETE)
            throw new org.omg.CORBA.BAD_INV_ORDER (1330446340,
                                                   org.omg.CORBA.CompletionStatus.COMPLETED_NO);

        org.omg.CORBA.Policy[] server_policies = null;
        int server_policies_index = 0;
        int num_server_policies = 0;
        org.omg.CORBA.Policy server_policy = null;
        int server_policy_type = 0;
        
        if (policies != null && policies.length > 0)
        {
            // copy specified policies and sort by type, skipping over duplicates
            server_policies = new org.omg.CORBA.Policy [policies.length];
                
            // Insertion sort that keeps the first policy seen for each type. Example: input types
            // [31a, 24, 31b] give [31a], then 24 is inserted in front as [24, 31a], then 31b
            // matches 31a and is skipped, leaving two entries.
            for (int i = 0; i < policies.length; i++)
            {
                if (policies [i] != null)
                {
                    for (int j = 0; ; j++)
                    {
                        if (j == num_server_policies)
                        {
                            server_policies [num_server_policies++] = policies [i];
                            break;
                        }
                        else if (server_policies [j].policy_type () == policies [i].policy_type ())
                            break; // skip duplicates
                        else if (server_policies [j].policy_type () > policies [i].policy_type ())
                        {
                            // Shifts the tail right by one slot to open position j; there is room
                            // because num_server_policies never exceeds policies.length.
                            for (int k = num_server_policies; k > j; k--)
                            {
                                server_policies [k] = server_policies [k - 1];
                            }

                            server_policies [j] = policies [i];
                            num_server_policies++;
                            break;
                        }
                    }
                }
            }

            server_policy = server_policies [server_policies_index];
            server_policy_type = server_policy.policy_type ();
        }

        int num_orb_policies = 0;
        int i_orb = 0;
        org.omg.CORBA.Policy orb_policy = null;
        int orb_policy_type = 0;

        if (m_policy_manager.orb_policies () != null)
        {
            num_orb_policies = m_policy_manager.orb_policies ().policies_length ();
            
            orb_policy = num_orb_policies > 0 ? m_policy_manager.orb_policies ().policies ()[i_orb] : null;
            orb_policy_type = orb_policy != null ? orb_policy.policy_type () : 0;
        }

        int num_default_policies = 0;
        int i_default = 0;
        org.omg.CORBA.Policy default_policy = null;
        int default_policy_type = 0;

        if (m_default_policies != null)
        {
            num_default_policies = m_default_policies.policies_length ();
            
            default_policy = num_default_policies > 0 ? m_default_policies.policies ()[i_default] : null;
            default_policy_type = default_policy != null ? default_policy.policy_type () : 0;
        }
        
        org.omg.CORBA.Policy[] effective_policy_list = new org.omg.CORBA.Policy[num_server_policies +
                                                                                num_orb_policies +
                                                                                num_default_policies]; // maximum length
        int effective_policy_index = 0;

        // Same ties-first, then smallest-type merge as compute_effective_policies, over three
        // levels. Example: server [24], ORB [24, 31], default [23, 31]. ORB 24 loses to server 24,
        // default 23 is emitted, default 31 loses to ORB 31, then server 24 and ORB 31 are
        // emitted, giving [23, 24, 31].
        while (server_policy != null ||
               orb_policy != null ||
               default_policy != null)
        {
            if (default_policy != null &&
                ((orb_policy != null && orb_policy_type == default_policy_type) ||
                 (server_policy != null && server_policy_type == default_policy_type)))
            {
                // default policy is overridden, so skip it and move on to the next one
                i_default++;

                default_policy = i_default < num_default_policies ? m_default_policies.policies ()[i_default] : null;
                default_policy_type = default_policy != null ? default_policy.policy_type () : 0;
            }
            else
            {
                // ORB loses only against the server level here, since the default level already
                // lost its ties in the step above.
                if (orb_policy != null &&
                    (server_policy != null && server_policy_type == orb_policy_type))
                {
                        // ORB policy is overridden, so skip it and move on to the next one
                        i_orb++;
                        
                        orb_policy = i_orb < num_orb_policies ? m_policy_manager.orb_policies ().policies ()[i_orb] : null;
                        orb_policy_type = orb_policy != null ? orb_policy.policy_type () : 0;
                }
                else
                {
                    // No ties remain, so whichever level holds the smallest type passes its test
                    // and is emitted.
                    if (server_policy != null &&
                        (orb_policy == null || orb_policy_type > server_policy_type) &&
                        (default_policy == null || default_policy_type > server_policy_type))
                    {
                        effective_policy_list [effective_policy_index++] = server_policy;

                        server_policies_index++;
                        server_policy = server_policies_index < num_server_policies ? server_policies [server_policies_index] : null;
                        server_policy_type = server_policy != null ? server_policy.policy_type () : 0;
                    }
                    else
                    {
                        if (orb_policy != null &&
                            (server_policy == null || server_policy_type > orb_policy_type) &&
                            (default_policy == null || default_policy_type > orb_policy_type))
                        {
                            effective_policy_list [effective_policy_index++] = orb_policy;

                            i_orb++;
                            orb_policy = i_orb < num_orb_policies ? m_policy_manager.orb_policies ().policies ()[i_orb] : null;
                            orb_policy_type = orb_policy != null ? orb_policy.policy_type () : 0;
                        }
                        else
                        {
                            if (default_policy != null &&
                                (server_policy == null || server_policy_type > default_policy_type) &&
                                (orb_policy == null || orb_policy_type > default_policy_type))
                            {
                                effective_policy_list [effective_policy_index++] = default_policy;

                                i_default++;
                                default_policy = i_default < num_default_policies ? m_default_policies.policies ()[i_default] : null;
                                default_policy_type = default_policy != null ? default_policy.policy_type () : 0;
                            }
                        }
                    }
                }
            }
        }

        // Unlike the client path, this result is not stored in m_client_policy_cache; each call
        // interns afresh.
        m_effective_policy_set_key.set (effective_policy_list, effective_policy_index);
            
        return (EffectivePolicySet) m_effective_policy_set_table.get (m_effective_policy_set_key);
    }
	
    /**
     * Invalidating the bindery under this orders the change against the valid() check that
     * get_client_binding makes under the same monitor.
     */
    public void shutdown_client ()
    {
        synchronized (this)
        {
            m_state = BindingManagerState.SHUTTING_DOWN_SERVER;
            
            // prevent new invocations
            if (m_client_bindery != null)
                m_client_bindery.invalidate ();
        }
    }

    public void shutdown_complete ()
    {
        synchronized (this)
        {
            m_state = BindingManagerState.SHUTTING_DOWN_SERVER;

            m_client_interceptor_factory_table = null;
        }
    }

    /**
     * Only records the state; server bindings are left as they are.
     */
    public void shutdown_server ()
    {
        synchronized (this)
        {
            m_state = BindingManagerState.SHUTTING_DOWN_SERVER;
        }
    }

    /**
     * Increments both client counters without taking a lock itself; end_client_invocation lowers
     * only the active one.
     */
    void start_client_invocation ()
    {
        m_active_client_invocations++;
        m_total_client_invocations++;
    }
    
    /**
     * Resolves the binding that will serve object_key, trying native bindings, then foreign ones,
     * then the bindery's non-existent binding. It then records the start of an invocation on both
     * the manager counters and the binding. invocation_complete is the matching call that lowers
     * the active count.
     */
    public synchronized ServerBinding start_server_invocation (byte[] object_key)
    {
        ServerBindingImpl result = null;

        synchronized (this)
        {
            result = m_server_bindery.lookup_native_server_binding (object_key);
        }

        if (result == null)
            result = m_server_bindery.lookup_foreign_server_binding (object_key);

        // Because of this fallback the result is never null below, so every call updates the
        // counters and calls new_invocation.
        if (result == null)
            result = m_server_bindery.non_existent_server_binding ();

        synchronized (this)
        {
            m_active_server_invocations++;
            m_total_server_invocations++;
            result.new_invocation ();
        }

        return result;
    }

    public String toString ()
    {
        return "BindingManagerImpl[orb=" + m_orb + "]";
    }
    
    public synchronized int total_client_invocations ()
    {
        return m_total_client_invocations;
    }

    public synchronized int total_server_invocations ()
    {
        return m_total_server_invocations;
    }
    
    /**
     * An unregistered name gives BAD_INV_ORDER. In RUNNING the client bindery is rebuilt without
     * the removed factory.
     */
    public void unregister_client_interceptor_factory (
                   ClientInterceptorFactory factory)
    {
        if (factory == null)
            throw new org.omg.CORBA.BAD_PARAM (1230242048,
                                              org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            
        synchronized (m_registration_mutex)
        {
            boolean needs_initialisation = false;
            
            synchronized (this)
            {
                if (m_client_interceptor_factory_table.remove (factory.name ()) == null)
                    throw new org.omg.CORBA.BAD_INV_ORDER (1230242049,
                                                           org.omg.CORBA.CompletionStatus.COMPLETED_NO);

                needs_initialisation = m_state == BindingManagerState.RUNNING;
            }
        
            if (needs_initialisation)
            {
                process_client_binding_list ();
            }
        }
    }

    /**
     * Removing a type re-runs process_default_policies in RUNNING, so its default drops out of
     * m_default_policies. get_policy for that type then falls through to the unsupported-type
     * checks.
     */
    public void unregister_policy_factory (int policy_type)
    {
        synchronized (m_registration_mutex)
        {
            boolean needs_initialisation = false;
            
            synchronized (this)
            {
                if (m_policy_factories.remove (new Integer (policy_type)) == null)
                    throw new org.omg.CORBA.BAD_INV_ORDER (1230242053,
                                                           org.omg.CORBA.CompletionStatus.COMPLETED_NO);

                needs_initialisation = m_state == BindingManagerState.RUNNING;
            }

            if (needs_initialisation)
            {
                process_default_policies ();
            }
        }
    }

    /**
     * Removes the factory by name; a name that is not registered gives BAD_INV_ORDER. The server
     * bindery is not rebuilt.
     */
    public void unregister_server_request_interceptor_factory (
                    ServerRequestInterceptorFactory factory)
    {
        if (factory == null)
            throw new org.omg.CORBA.BAD_PARAM (1230242048,
                                              org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        
        synchronized (m_registration_mutex)
        {
            synchronized (this)
            {
                if (m_server_interceptor_factory_table.remove (factory.name ()) == null)
                    throw new org.omg.CORBA.BAD_INV_ORDER (1230242049,
                                                           org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            }
        }
    }

    /**
     * A shared empty parameter list for events that take no arguments.
     */
    private static final Any[] NO_EVENT_PARAMS = new Any [0];
    
    // two elements in the prefix
    private static final byte[] ART_OBJECT_KEY_PREFIX = new byte [] { 0x3A, 0x3E };
    /**
     * Policy types without built-in support, checked by get_policy. Each array must stay sorted
     * ascending for binary_search.
     */
    private static final int[] UNSUPPORTED_SECURITY_POLICY_TYPES =
                                            new int [] { 1, 2, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15 };
    private static final int[] UNSUPPORTED_MESSAGING_POLICY_TYPES =
                                           new int [] { 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35 };
    
    private org.omg.CORBA.ORB           m_orb;
    private byte                        m_state;
    /**
     * Both tables map a factory name to its factory and are handed to the binderies when they are
     * built.
     */
    private Map                         m_client_interceptor_factory_table;
    private Map                         m_server_interceptor_factory_table;
    private Map                         m_policy_factories;
    /**
     * Replaced as a whole by process_client_binding_list, and the old bindery is invalidated
     * first.
     */
    private ClientBindery               m_client_bindery;
    private ServerBindery               m_server_bindery;
    
    /**
     * The server counters change in synchronized code, and all four getters are synchronized on
     * this.
     */
    private int                         m_active_client_invocations;
    private int                         m_total_client_invocations;
    private int                         m_active_server_invocations;
    private int                         m_total_server_invocations;
    private Object                      m_registration_mutex; // guards (de-)registration of factories

    private EventLog                    m_event_log;
    private Configuration               m_config;
    
    private PolicyManagerImpl           m_policy_manager;

    /**
     * Both fields are null until process_default_policies finds a non-null default; the
     * incompatible set is also null whenever the default set has no incompatible policies.
     */
    private FlyweightPolicySet   m_default_policies;
    private FlyweightPolicySet   m_incompatible_default_policies;
    private FlyweightMap         m_policy_set_table;
    private FlyweightPolicySet   m_policy_set_key;
    private FlyweightMap         m_effective_policy_set_table;
    private FlyweightPolicySet   m_effective_policy_set_key;
    /**
     * Keyed by copies of ClientPolicyCacheKey and never by m_client_policy_cache_key itself, which
     * serves as the reusable lookup probe.
     */
    private java.util.Map               m_client_policy_cache;
    private ClientPolicyCacheKey        m_client_policy_cache_key;
    /**
     * Output slot for FlyweightPolicySet calls that return a list; it is shared, so each call
     * overwrites value.
     */
    private org.omg.CORBA.PolicyListHolder           m_policies_holder;


    /**
     * A cache key made of the four input sets passed to compute_effective_policies, compared by
     * reference, so it relies on equal sets being the same instance.
     */
    private static class ClientPolicyCacheKey
    {
        ClientPolicyCacheKey ()
        {
        }

        /**
         * Makes the copy that is stored in the cache, so later set() calls on the probe key leave
         * the map's keys unchanged.
         */
        ClientPolicyCacheKey (ClientPolicyCacheKey other_key)
        {
            m_default_policies = other_key.m_default_policies;
            m_orb_policies = other_key.m_orb_policies;
            m_thread_policies = other_key.m_thread_policies;
            m_object_policies = other_key.m_object_policies;
        }
        
        /**
         * Two keys are equal only when each of the four positions holds the same instance, or null
         * in both.
         */
        public boolean equals (Object other)
        {
            boolean result = false;
            ClientPolicyCacheKey other_key = null;
            
            if (other != null && other instanceof ClientPolicyCacheKey)
            {
                if (this == other)
                    result = true;
                else
                {
                    other_key = (ClientPolicyCacheKey) other;
                    
                    result = m_default_policies == other_key.m_default_policies &&
                             m_orb_policies == other_key.m_orb_policies &&
                             m_thread_policies == other_key.m_thread_policies &&
                             m_object_policies == other_key.m_object_policies;
                }
            }

            return result;
        }

        /**
         * Sums the four sets' hash codes, with null counting as 0. This is consistent with equals
         * because equal keys hold the same instances. The sum ignores position, but equals still
         * compares position by position.
         */
        public int hashCode ()
        {
            int result = (m_default_policies != null ? m_default_policies.hashCode () : 0) +
                         (m_orb_policies != null ? m_orb_policies.hashCode () : 0) +
                         (m_thread_policies != null ? m_thread_policies.hashCode () : 0) +
                         (m_object_policies != null ? m_object_policies.hashCode () : 0);

            return result;
        }
        
        /**
         * Overwrites all four fields; only get_effective_policies calls it, on the probe key.
         */
        void set (FlyweightPolicySet default_policies,
                  FlyweightPolicySet orb_policies,
                  FlyweightPolicySet thread_policies,
                  FlyweightPolicySet object_policies) 
        {
            m_default_policies = default_policies;
            m_orb_policies = orb_policies;
            m_thread_policies = thread_policies;
            m_object_policies = object_policies;
        }
        
        private  FlyweightPolicySet m_default_policies;
        private  FlyweightPolicySet m_orb_policies;
        private  FlyweightPolicySet m_thread_policies;
        private  FlyweightPolicySet m_object_policies;

    }
    
}
