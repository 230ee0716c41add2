/*
 * Chains the bindings an IORProxy holds into a singly linked list headed by proxy.first_binding(),
 * one entry per incompatible policy set, each wrapping a ClientBinding and the profile it was
 * bound through. get_binding drives binding: it boots the InvocationTracker with effective
 * policies, reuses a valid entry whose incompatible set is the same object as the tracker's, and
 * otherwise tries the object and endpoint binding caches, a forwarded IOR and finally the proxy's
 * own IOR, attaching any new binding at the head. forward, rebind and retry handle the matching
 * binding exceptions, consulting the tracker's limits and clearing it before throwing. List
 * changes happen under the binding manager's mutex.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ClientRequestInterceptor;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_Binding.Rebind;
import com.gallerel.corba.IT_Binding.Retry;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileHolder;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.PolicyListHolder;
import org.omg.CORBA.SystemException;

public class ProxyBinding {

    private EffectivePolicySet                m_client_policies;
    /**
     * Compared by reference, not equals, when the list is searched, so matching entries must share
     * the same policy set instance.
     */
    private EffectivePolicySet                m_incompatible_policies;	
    /**
     * Next entry in the proxy's binding list; null at the tail or once unlinked.
     */
    private ProxyBinding                      m_next_binding;
    private ClientBinding                     m_client_binding;
    /**
     * Profile the binding was made from; it keys the forwarded and bound IOR lookups on the client
     * binding.
     */
    private Profile                           m_original_profile;
    private Profile                           m_bound_profile;
    private int                               m_max_retries = 20;
    private int                               m_max_rebinds = 20;
    private int                               m_max_forwards = 20;

    private ProxyBinding (EffectivePolicySet    incompatible_policies,
                          ClientBinding               client_binding,
                          Profile                     original_profile) 
    {
        m_incompatible_policies = incompatible_policies;
        m_client_binding     = client_binding;
        m_original_profile   = original_profile;
        // Asked of the client binding once, at construction, and cached for bound_profile.
        m_bound_profile      = m_client_binding.bound_profile(original_profile);
    }

    private static PolicyListHolder sm_policy_list_holder = new PolicyListHolder();

    /**
     * Links proxy_binding at the head of the proxy's list, removing any entry with the same
     * incompatible set. Nothing changes in three cases: the binding is invalid and force is false,
     * its original profile is not, by identity, one of the proxy IOR's profiles, or the matching
     * entry is not expected_first, meaning another thread already replaced it. Example: the list
     * is A->B->C, B matches and expected_first is B, so B is unlinked and the new entry N gives
     * N->A->C. With no matching entry N is prepended whatever expected_first is.
     */
    private static void attach(IORProxy      proxy,
                               ProxyBinding  expected_first,
                               ProxyBinding  proxy_binding,
                               boolean       force)
    {
        synchronized(proxy.get_binding_manager().mutex()) {
            if(!(force || proxy_binding.client_binding().valid())) {
                return;
            }

            // A profile from an IOR the proxy no longer holds matches nothing here, so such a
            // binding is dropped rather than attached.
            Profile[] profiles = proxy.get_ior().profiles();

            for(int i = 0; i < profiles.length; ++i)
                if(profiles[i] == proxy_binding.original_profile()) {
                    // See if an equivalent proxy binding exists in the
                    // list.
                    ProxyBinding last = null, search = proxy.first_binding();
                    while(search != null &&
                          search.incompatible_policies() != 
                          proxy_binding.incompatible_policies())              
                    {
                        last = search;
                        search = search.next_binding();
                    }
                    if(search != null) {
                        if(search != expected_first) {
                            // Someone else attached it.
                            return;
                        }                            
                        if (last == null)
                        {
                            proxy.first_binding(search.next_binding());
                        } else {
                            last.next_binding(search.next_binding());
                        }
                        // Clearing the removed entry's link keeps it from still pointing into the
                        // live list.
                        search.next_binding(null);       // Remove from old location
                    }

                    proxy_binding.next_binding(proxy.first_binding());    // Prepend at head
                    proxy.first_binding(proxy_binding);                   // Attach to the list
                    
                    break;
                }
        }
    }


    final IOR bound_ior ()
    {
        return m_client_binding.bound_ior(m_original_profile);
    }


    public final Profile bound_profile ()
    {
        return m_bound_profile;
    }

    final int bound_profile_index ()
    {
        return m_client_binding.bound_profile_index();
    }

    final ClientBinding client_binding ()
    {
        return m_client_binding;
    }

    /**
     * Locks the client binding's mutex, not the binding manager's.
     */
    void end_invocation ()
    {
        synchronized(this.mutex()) {
            m_client_binding.end_invocation();
        }
    }

    final ClientRequestInterceptor first_interceptor ()
    {
        return m_client_binding.first_interceptor();
    }

    /**
     * Records the forward target on the client binding. If that yields a new ClientBinding, it is
     * attached with force set, replacing this entry if this is still the list's entry for those
     * policies. If the tracker allows another forward, binding restarts through get_binding;
     * otherwise the tracker is cleared and a TRANSIENT reports the configured forward limit.
     */
    ProxyBinding forward (IORProxy           proxy,
                          InvocationTracker  tracker,
                          LocationForward    forward_exception)
    {
        // Add the forward tag to the client binding
        ClientBinding cb = m_client_binding.forwarded(m_original_profile, forward_exception.ior);
        if(cb != null) {
            attach(proxy, 
                   this, 
                   new ProxyBinding(tracker.incompatible_policies(),
                                    cb,
                                    m_original_profile),
                   true);
        }

        if(!tracker.continue_invocation_forwarding()) {
            tracker.clear();
            // The limit is appended to the message, so a max_forwards of 5 ends the text with 5.
            short max_forwards = tracker.invocation_retry_policy().value().max_forwards;
            throw new org.omg.CORBA.TRANSIENT (
                                               CoreExceptionMessages.EXCEEDED_INVOC_FORWARDING_LIM_MSG + max_forwards,
                                               1230242049,
                                               CompletionStatus.COMPLETED_NO);
            
        } 
        
        // Rebinding starts a new invocation and keeps the rebind check.
        return ProxyBinding.get_binding(proxy, tracker, sm_policy_list_holder, true, false);
    }

    /**
     * Loops until a valid list entry is found or an exception is thrown. Each pass searches the
     * list under the mutex, but the cache and IOR attempts run outside it, so another thread may
     * attach meanwhile; attach detects this through expected_first. A successful attempt attaches
     * a new entry and the loop runs again, so the next pass finds that entry, starts the
     * invocation on it and breaks. If binding fails after the bindery has become invalid, nothing
     * is thrown and the next pass meets the null bindery check.
     */
    public static ProxyBinding get_binding  (IORProxy proxy,
                                             InvocationTracker tracker,
                                             PolicyListHolder policy_list_holder,
                                             boolean start_invocation,
                                             boolean ignore_rebind_check) 
    {

        BindingManagerImpl bm = proxy.get_binding_manager();

        // Booted only on the first call of an invocation; calls from forward and rebind reuse the
        // tracker's state until clear() is called.
        if(tracker.is_clear()) {
            EffectivePolicySet p1 = null, p2 = null;
            synchronized(bm.mutex()) {
                p1 = bm.get_effective_policies(proxy, false);
                p2 = bm.get_effective_policies(proxy, true);
            }
            tracker.boot(p1, p2);
        }

        ProxyBinding proxy_binding = null;
        boolean tried = false;
        while(true) {
            ClientBinding new_binding = null;
            proxy_binding = null;
            ClientBindery cb;

            synchronized(bm.mutex()) {
                    cb = bm.client_bindery();
                    if(cb == null) 
                        throw new org.omg.CORBA.BAD_INV_ORDER (
                            CoreExceptionMessages.ATTEMPT_TO_BIND_TO_SHUTDOWN_ORB_MSG,
                            1330446340,
                            CompletionStatus.COMPLETED_NO);

                    // Search for an existing client binding
                    proxy_binding = proxy.first_binding();
                    // Reference comparison again, so only the identical incompatible set counts as
                    // a match.
                    while(proxy_binding != null &&
                          proxy_binding.incompatible_policies() != tracker.incompatible_policies()) 
                        {
                            proxy_binding = proxy_binding.next_binding();
                        }

                    if(proxy_binding != null) {
                        ClientBinding client_binding = proxy_binding.client_binding();
                        if(client_binding.valid()) {
                            tracker.resolved_policies(tracker.effective_policies());
                            if(start_invocation)
                                client_binding.start_invocation();
                            
                            break;
                        } 
                    }

                    // Check for rebind = send exception
                    if(!ignore_rebind_check &&  
                       proxy_binding != null &&
                       tracker.rebind_policy().rebind_mode() != 0)
                        {
                            throw new org.omg.CORBA.REBIND (
                                                            CoreExceptionMessages.REBIND_MODE_NOT_TRANSPARENT_MSG,
                                                            1230242048,
                                                            CompletionStatus.COMPLETED_NO);
                        }
            }

            // Try the endpoint and object binding caches.
            ProfileHolder profile_holder = new ProfileHolder();
            // profile_holder receives the profile each attempt bound through; it becomes the new
            // entry's original profile.
            new_binding = cb.try_object_binding_cache (
                                                       tracker.incompatible_policies(),
                                                       proxy.get_ior(),
                                                       profile_holder);
            if(new_binding == null) {
                // The endpoint cache is always tried when there is no entry, and otherwise skipped
                // if the stale entry's client binding asks for that.
                if(proxy_binding == null || !proxy_binding.client_binding().ignore_endpoint_binding_cache()) {
                    new_binding = cb.try_endpoint_binding_cache ( 
                                                                 tracker.incompatible_policies(),                      
                                                                 proxy.get_ior(),
                                                                 profile_holder);
                }
            }
            // Passed to binding_complete; it stays false only when an existing entry is reused on
            // the first pass.
            tried = true;

            // Try forwarded IOR, if present
            if(new_binding == null && proxy_binding != null) {
                // The forwarded IOR is looked up by the stale entry's original profile, which is
                // also passed to try_ior so the result stays tied to that profile.
                IOR ior = proxy_binding.client_binding().forwarded_ior(proxy_binding.original_profile());
                if(ior != null) {
                    new_binding = cb.try_ior (
                                              tracker,   
                                              policy_list_holder,
                                              proxy_binding.original_profile(),
                                              ior, 
                                              profile_holder);
                }
            }

            // Try regular IOR
            if(new_binding == null) {
                new_binding = cb.try_ior (
                                          tracker,   
                                          policy_list_holder,
                                          null,
                                          proxy.get_ior(),    // Try original IOR
                                          profile_holder);
            }
                    
            // Process result
            if(new_binding != null) {
                tracker.resolved_policies(tracker.effective_policies());
                ProxyBinding nb = new ProxyBinding (
                                                    tracker.incompatible_policies(),
                                                    new_binding,
                                                    profile_holder.value);
                // expected_first is the entry this pass found, possibly null, so a replacement
                // made concurrently by another thread is not overwritten.
                attach(proxy, proxy_binding, nb, false);
            } else {
                synchronized(bm.mutex()) {
                    if (cb.valid()) {
                        // The tracker's elected exception takes precedence; otherwise a TRANSIENT
                        // carries the tracker's preferred minor code. The tracker is cleared
                        // before each throw, so the next invocation boots it again.
                        SystemException exc = tracker.elected_exception();
                        if (exc != null) {
                            tracker.clear();
                            throw exc;
                        } else {
                            int minor = tracker.preferred_transient_minor_code().value;
                            tracker.clear();
                            throw new org.omg.CORBA.TRANSIENT (
                                                               CoreExceptionMessages.CANT_ESTABLISH_BINDING_MSG,       
                                                               minor,
                                                               CompletionStatus.COMPLETED_NO);
                        }
                    }
                }
            }
        }

        tracker.binding_complete(proxy_binding, 
                                 tried);
        return proxy_binding;
    }

    final EffectivePolicySet incompatible_policies ()
    {
        return m_incompatible_policies;
    }

    /**
     * This is the client binding's lock, separate from the binding manager's mutex.
     */
    final Object mutex ()
    {
        return m_client_binding.mutex();
    }

    final ProxyBinding next_binding ()
    {
        return m_next_binding;
    }

    final void next_binding (ProxyBinding b)
    {
        m_next_binding = b;
    }

    final Profile original_profile ()
    {
        return m_original_profile;
    }

    /**
     * The client binding is marked broken first, so get_binding sees this entry as invalid and
     * looks for another. Any failure while rebinding is replaced by the exception carried in the
     * Rebind, after the tracker is cleared.
     */
    ProxyBinding rebind (IORProxy proxy,
                         InvocationTracker tracker,
                         Rebind exception)
    {
        // Mark the client binding as broken
        m_client_binding.broken();

        SystemException exc = SystemExceptionStreamable.extract(exception.except);
        if(exc.completed.value() != 1) {
            // Completion status must be COMPLETED_NO
            
            tracker.clear();
            throw exc;
        }

        // The tracker enforces the rebind limit; once it is reached, the carried exception is
        // rethrown.
        if (!tracker.continue_rebinding()) {
            tracker.clear();
            throw exc;
        }

        ProxyBinding new_binding = null;
        try {
            // Error in binding is ignored
            new_binding = ProxyBinding.get_binding (
                                                    proxy,
                                                    tracker,
                                                    sm_policy_list_holder,
                                                    true,
                                                    false    // Don't ignore check
                                                    );
        } catch(SystemException bindex) {
            tracker.clear();
            
            // Throw original
            throw exc;
        }

        return new_binding;
    }

    /**
     * Keeps this binding and starts a new invocation on it, provided the carried exception
     * completed with COMPLETED_NO and the tracker allows another retry. Otherwise it clears the
     * tracker and rethrows that exception.
     */
    ProxyBinding retry (IORProxy proxy,
                        InvocationTracker tracker,
                        Retry exception)
    {
        SystemException exc = SystemExceptionStreamable.extract(exception.except);
        if(exc.completed.value() != 1) {
            // Completion status must be COMPLETED_NO
            
            tracker.clear();
            throw exc;
        }

        if (!tracker.continue_retrying()) {
            tracker.clear();
            throw exc;
        }

        m_client_binding.start_invocation();
        return this;
    }


    public String toString ()
    {
        StringBuffer sb = new StringBuffer("ProxyBinding[");
        sb.append ("client_binding=");
        sb.append (m_client_binding);
        sb.append ("]");
        return sb.toString();
    }

    /**
     * Empties the proxy's list under the mutex, clearing every entry's link so no detached entry
     * still points at another.
     */
    static void unbind_all(IORProxy     proxy) 
    {
        synchronized(proxy.get_binding_manager().mutex()) {
            ProxyBinding pb = proxy.first_binding();
            proxy.first_binding(null);
            
            while(pb != null) {
                ProxyBinding next = pb.next_binding();
                pb.next_binding(null);
                pb = next;
            }
        }
    }

}
