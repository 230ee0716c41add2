/*
 * Caches bindings by key, such as a profile or endpoint. Each key maps to the head of a chain of
 * bindings linked through next_binding_in_cache, with at most one binding per incompatible policy
 * set, matched by identity. Keys are held weakly by the WeakHashMap, and the head binding is held
 * through a WeakReference, so entries vanish once either is collected.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Maps values to ClientBinding objects.  Used to maintain 
 * acceleration mappings of objects or endpoints to the bindings
 * established to post requests to those objects or object 
 * residing at the endpoints.  Bindings are held through weak
 * references, so collected bindings are no longer found.
 */
public class ClientBindingCache
{
    ClientBindingCache()
    {
        m_bindings_map = new WeakHashMap();
    }

    /**
     * Returns true when the binding becomes the new head or is appended to the chain's tail. It
     * returns false, leaving the cache unchanged, when a binding with the identical policy set is
     * already chained, including when that binding is the head.
     */
    boolean insert(Object key_value, ClientBinding binding)
    {
        ClientBinding existing_bindings = null;
        Reference ref = (WeakReference)m_bindings_map.get(key_value);
        if(ref != null)
            existing_bindings = (ClientBinding)ref.get();
        if(existing_bindings != null)
        {
            // The loop stops as soon as b shares the new binding's policy set, so the loop ends
            // without appending and the insert reports false.
            for(ClientBinding b = existing_bindings; b.incompatible_policies() != binding.incompatible_policies(); b = b.next_binding_in_cache())
                if(b.next_binding_in_cache() == null)
                {
                    b.next_binding_in_cache(binding);
                    return true;
                }

            return false;
        } 
        else
        {
            m_bindings_map.put(key_value, new WeakReference(binding));
            return true;
        }
    }

    /**
     * Returns the chained binding whose policy set is the same object as the argument, or null. A
     * head reference that has been cleared counts as no entry.
     */
    ClientBinding lookup(Object key_value, EffectivePolicySet incompatible_policies)
    {
        ClientBinding bindings = null;
        Reference ref = (WeakReference)m_bindings_map.get(key_value);
        if(ref != null)
            bindings = (ClientBinding)ref.get();

        if(bindings == null)
            return null;
        
        for(ClientBinding b = bindings; b != null; b = b.next_binding_in_cache())
            if(b.incompatible_policies() == incompatible_policies)
                return b;

        return null;
    }

    /**
     * Unlinks the binding from the key's chain. When it is the head, the map entry is replaced by
     * a weak reference to the next binding, or dropped if there is none. The removed binding's
     * link is cleared, and a binding not in the chain leaves the cache untouched.
     */
    void remove(Object key_value, ClientBinding binding)
    {
        ClientBinding bindings = null;
        Reference ref = (WeakReference)m_bindings_map.get(key_value);
        if(ref != null)
            bindings = (ClientBinding)ref.get();
        if(bindings != null)
        {
            ClientBinding previous_binding = null;
            ClientBinding b;
            
            for(b = bindings; b != null && b != binding; b = b.next_binding_in_cache())
                previous_binding = b;
     
            if(b != null)
             {
                if(previous_binding == null)
                {
                    m_bindings_map.remove(key_value);
                    if(b.next_binding_in_cache() != null)
                        m_bindings_map.put(key_value, new WeakReference(b.next_binding_in_cache()));
                } 
                else
                {
                    previous_binding.next_binding_in_cache(b.next_binding_in_cache());
                }
                // Clearing the link keeps the removed binding from pointing back into the chain.
                b.next_binding_in_cache(null);
            }
        }
    }
    // remove(..)

    public String toString()
    {
        return "ClientBindingCache";
    }
    // toString(..)

    private Map m_bindings_map;
}
