/*
 * Keeps the server-side binding state of a BindingManagerImpl: the interceptor factory lists
 * parsed from configuration strings, native bindings keyed by exact object key, and foreign
 * bindings that each cover a set of keys. Creating either kind of binding first builds an
 * interceptor chain by trying the parsed lists in configuration order, with a final empty list
 * that just passes requests to the next interceptor. Native bindings are found by probing a hash
 * table with shorter and shorter prefixes of an ART object key; foreign bindings are found by
 * scanning their key sets in registration order. All shared state is guarded by the binding
 * manager's mutex, which the bindings also use.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ObjectKeySet;
import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_Binding.ServerBindingCallback;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptorFactory;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.art.CoreEventMessages;
import com.gallerel.corba.art.CoreExceptionMessages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.INV_POLICY;

/**
 * This class is responsible for maintaining all the server-side information
 * held by the binding manager.
 *
 */

class ServerBindery
{
    // ---------------------------------------------------------------------
    // Package implementation.
    // ---------------------------------------------------------------------

    /**
     * Create a new and empty server bindery.
     */

    ServerBindery(BindingManagerImpl manager, 
                  String[] interceptor_factories,
                  Map name_to_factory_map)
    {
        // The bindery and every binding it creates synchronize on the manager's mutex, reached
        // through this reference.
        m_binding_manager = manager;
        m_factory_lists = new LinkedList();
        m_best_match_table = new BestMatchTable();
        m_foreign_server_binding_list = new LinkedList();

        m_non_existent_server_binding =
            new NativeServerBindingImpl(this, null, null, null, null);

        // A null configuration array is treated as no configured bindings.
        if (interceptor_factories == null)
        {
            interceptor_factories = new String[0];
        }
        // Append an empty binding, whose chain is just the next interceptor.
        String[] temp = new String[interceptor_factories.length + 1];
        System.arraycopy(interceptor_factories, 0, temp, 0, interceptor_factories.length);
        // The empty string parses into an empty factory list. For that list get_interceptor_chain
        // returns next unchanged, so it serves as the fallback when every configured list
        // declines.
        temp[temp.length - 1] = "";
        interceptor_factories = temp;

        // Lists are added in configuration order, which is the order get_interceptor_chain tries
        // them. A list naming an unknown factory is dropped, while an invalid character throws
        // INITIALIZE and aborts construction.
        for (int n = 0; n < interceptor_factories.length; n++)
        {
            parse_binding(interceptor_factories[n].toCharArray(), 
                name_to_factory_map);
        }
    }


    /**
     * (see BindingManager)
     */

    ServerBinding create_foreign_server_binding(ObjectKeySet key_set,
                                                EffectivePolicySet policies,
                                                ServerRequestInterceptor next,
                                                ServerBindingCallback callback)
    {
        // A null next interceptor is rejected with BAD_PARAM before any factory is asked to build
        // a chain.
        if (next == null)
        {
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        }

        // Throws INV_POLICY if no factory list produces a chain.
        ServerRequestInterceptor interceptors = get_interceptor_chain(policies, next);

        ServerBindingImpl server_binding =
            new ForeignServerBindingImpl(this, key_set, policies, interceptors, callback);

        // Guarded by the same lock under which lookup_foreign_server_binding takes its snapshot of
        // the list.
        synchronized (mutex())
        {
            m_foreign_server_binding_list.add(server_binding);
        }

        return server_binding;
    }


    /**
     * (see BindingManager)
     */

    ServerBinding create_native_server_binding(byte[] key,
                                               EffectivePolicySet policies,
                                               ServerRequestInterceptor next,
                                               ServerBindingCallback callback)
    {
        if (next == null)
        {
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        }

        ServerRequestInterceptor interceptors = get_interceptor_chain(policies, next);

        NativeServerBindingImpl server_binding =
            new NativeServerBindingImpl(this, key, policies, interceptors, callback);

        // Throws BAD_INV_ORDER if a binding with the same key is already registered; the new
        // binding is then not recorded.
        m_best_match_table.put(key, server_binding);

        return server_binding;
    }


    /**
     * Get the interceptor chain for a server binding and set of effective
     * policies.
     */

    private ServerRequestInterceptor
        get_interceptor_chain(EffectivePolicySet policies,
            ServerRequestInterceptor next)
    {
        // Iterate through each chain looking for one that can be built.
        ServerRequestInterceptor interceptors = null;
        // For each list, interceptors is reset to next before the list is applied, and the outer
        // loop stops at the first list that ends with a non-null chain.
        for (Iterator list_iterator = m_factory_lists.iterator();
             interceptors == null && list_iterator.hasNext();)
        {
            interceptors = next;
            List factory_list = (List)list_iterator.next();

            // Try to build this list. Stop if any factory returns a null
            // interceptor, indicating that it does not wish to create an
            // interceptor for that particular set of policies.
            for (Iterator factory_iterator = factory_list.iterator();
                 interceptors != null && factory_iterator.hasNext();)
            {
                // Each factory wraps the chain built so far. Because parse_binding inserts names
                // at the front, the config string "A+B" gives the list [B, A]: B wraps next first
                // and A wraps B's result, so the first name in the string becomes the outermost
                // interceptor.
                ServerRequestInterceptorFactory factory =
                    (ServerRequestInterceptorFactory)factory_iterator.next();
                interceptors = factory.get_interceptor(policies, interceptors);
            }
        }

        // We gave up?
        if (interceptors == null)
        {
            // Reached only when no list produced a chain.
            m_binding_manager.log_message(
                404,
                (short) 16,
                CoreEventMessages.COULD_NOT_CREATE_SERVER_BINDING_MSG);

            throw new INV_POLICY(1230242048, CompletionStatus.COMPLETED_NO);
        }

        return interceptors;
    }


    void invocation_complete()
    {
        m_binding_manager.invocation_complete();
    }


    /**
     * Return the foreign server binding that would handle the specified
     * key.
     * Method returns null if no such foreign server binding exists.
     */

    ForeignServerBindingImpl lookup_foreign_server_binding(byte[] key)
    {
        // The list is copied under the lock and scanned after release, so key_in_set calls run
        // without holding the mutex. The first binding in registration order whose key set
        // contains the key wins.
        ForeignServerBindingImpl result = null;
        Object[] foreign_bindings = null;
        synchronized (mutex())
        {
            foreign_bindings = m_foreign_server_binding_list.toArray();
        }

        for (int i = 0; i < foreign_bindings.length && result == null; i++)
        {
            if (((ForeignServerBindingImpl)foreign_bindings[i]).key_set().key_in_set(key))
            {
                result = (ForeignServerBindingImpl)foreign_bindings[i];
            }
        }
        return result;
    }


    /**
     * Return the native server binding that would handle the specified key.
     * Method returns null if no such native server binding exists.
     */

    NativeServerBindingImpl lookup_native_server_binding(byte[] key)
    {
        NativeServerBindingImpl result = null;
        // Returns null for keys that are not ART object keys or that match no registered key.
        result = m_best_match_table.best_match(key);
        return result;
    }


    /**
     * Return a reference to the mutual exclusion lock that should be used
     * whenever a ServerBindingImpl instance needs to synchronize state.
     */

    final Object mutex()
    {
        // One lock is shared by the manager, this bindery and all of its bindings.
        return m_binding_manager.mutex();
    }


    /**
     * Return a reference to a binding instance that can handle non-existent
     * objects.
     */

    final ServerBindingImpl non_existent_server_binding()
    {
        return m_non_existent_server_binding;
    }


    /**
     * Parse a single server binding.
     */

    private void parse_binding(char[] binding_chars,
            Map name_to_factory_map)
    {
        // Add empty factory list to collection.
        LinkedList factory_list = new LinkedList();
        // The list is registered before parsing so that an unknown factory name can remove it
        // again.
        m_factory_lists.add(factory_list);


        // Parse chars in binding and add found factories to factory_list.
        boolean scanning_for_name = false;         // not scanning
        String name = null;
        for (int n = 0; n < binding_chars.length; n++)
        {
            // A maximal run of letters, digits, '_' or '-' forms one factory name.
            if (valid_interceptor_name_char(binding_chars[n]))
            {
                int length = 1;
                while (n + length < binding_chars.length &&
                       valid_interceptor_name_char(binding_chars[n+length]))
                {
                    length++;
                }
                name = new String(binding_chars, n, length);
                ServerRequestInterceptorFactory factory =
                    (ServerRequestInterceptorFactory)name_to_factory_map.get(name);
                if (factory == null)
                {
                    // An unknown name does not throw: it is logged, only this list is discarded,
                    // and the remaining bindings are still parsed.
                    m_binding_manager.log_message(
                        401,
                        (short) 1,
                        CoreEventMessages.UNKNOWN_SERVER_INTERCEPTOR_MSG,
                        name);

                    // throw away incomplete factory list.
                    m_factory_lists.remove(factory_list);
                    return;
                }

                // Inserting at the front stores factories in reverse of their order in the string.
                factory_list.add(0, factory);
                // A name satisfies any pending '+'.
                scanning_for_name = false;     // not scanning
                // Moves n to the last character of the name; the loop increment then steps past
                // it.
                n = n + length - 1;
            }
            else
            {
                switch (binding_chars[n])
                {
                    // A '+' must be followed by a name before the string ends. Spaces and tabs
                    // also separate names, so "A B" adds two factories just as "A+B" does.
                    case '+':
                        scanning_for_name = true;         // scan for interceptor name
                        break;
                    case ' ':
                    case '\t':
                        break;
                    // Any other character is fatal for the whole configuration.
                    default:
                    {
                        String binding_string = new String(binding_chars);
                        m_binding_manager.log_message(
                            402,
                            (short) 32,
                            CoreEventMessages.INVALID_CHAR_IN_SERVER_BINDING_MSG,
                            new Character(binding_chars[n]),
                            binding_string);

                        throw new INITIALIZE(
                            CoreExceptionMessages.CHAR_INVALID_MSG +
                            binding_chars[n] +
                            CoreExceptionMessages.IN_SERVER_BINDING_MSG +
                            binding_string, 1230242056, CompletionStatus.COMPLETED_NO);
                    }
                }
            }
        }

        // Set only if the last separator seen was a '+' with no name after it, for example "A+".
        if (scanning_for_name)
        {
            // The binding ended with a '+' and no interceptor name after it.
            String binding_string = new String(binding_chars);
            m_binding_manager.log_message(
                403,
                (short) 32,
                CoreEventMessages.MISSING_INTERCEPTOR_MSG,
                binding_string);

            throw new INITIALIZE(
                CoreExceptionMessages.MISSING_INTERCEPTOR_NAME_MSG +
                binding_string, 1230242056, CompletionStatus.COMPLETED_NO);
        }
    }


    /**
     * Remove a foreign server binding.
     */

    void remove_foreign_server_binding(ForeignServerBindingImpl foreign_binding)
    {
        // Removes every entry that is the same object by reference, not by equals. Throws
        // BAD_INV_ORDER if none is found.
        synchronized (mutex())
        {
            boolean found = false;
            for (Iterator iterator = m_foreign_server_binding_list.iterator();
                    iterator.hasNext();)
            {
                if (iterator.next() == foreign_binding)
                {
                    iterator.remove();
                    found = true;
                }
            }

            if (found == false)
            {
                throw new BAD_INV_ORDER(1230242073, CompletionStatus.COMPLETED_NO);
            }
        }
    }


    /**
     * Remove a native server binding.
     */

    void remove_native_server_binding(byte[] key)
    {
        // Throws BAD_INV_ORDER if no binding is registered under exactly this key.
        m_best_match_table.remove(key);
    }


    public String toString()
    {
        return "ServerBindery";
    }


    // ---------------------------------------------------------------------
    // Private types
    // ---------------------------------------------------------------------

    /**
     * This class is used automatically by the best match table to determine
     * which of the registered object keys have the most in common with the
     * key that is being looked up.
     */

    private static class BestMatchKey
    {
        BestMatchKey()
        {
        }


        /**
         * Only bytes in [m_offset, m_end) take part in equals and hashCode. The offset skips the
         * ART prefix when the key has one, and end is the exclusive limit, so a probe can stand
         * for a prefix of a longer key. The array is held by reference, not copied.
         */
        void set_key (byte[] key, int end)
        {
            m_key = key;
            if (BindingManagerImpl.is_art_object_key(m_key))
            {
                m_offset = BindingManagerImpl.art_object_key_prefix().length;
            }
            else
            {
                m_offset = 0;
            }
            m_end = end;
        }


        final byte[] key()
        {
            return m_key;
        }


        /**
         * Drops the reference to the caller's array so that the shared probe does not keep it
         * alive.
         */
        final void clear()
        {
            m_key = null;
        }


        /**
         * A stored key and a probe are equal only if they have the same offset and end and the
         * same bytes in that range. Example: a stored 12-byte key with a 4-byte prefix has offset
         * 4 and end 12; a probe over the same array cut at 10 has end 10 and does not match. A
         * prefix probe therefore matches only a registered key whose full length equals the
         * probe's length.
         */
        public boolean equals(Object other)
        {
            byte[] this_key, other_key;

            if (other == this)
            {
                return true;
            }
            else if (other instanceof ServerBindingImpl)
            {
                this_key = m_key;
                // This branch compares against a binding's full key; it casts to
                // NativeServerBindingImpl even though it tests for ServerBindingImpl.
                other_key = ((NativeServerBindingImpl)other).key();

                if (other_key.length != this_key.length)
                {
                    return false;
                }

                for (int this_index = m_offset;
                    this_index < m_end; this_index++)
                {
                    if (this_key[this_index] != other_key[this_index])
                    {
                        return false;
                    }
                }

                return true;
            }
            else if (other instanceof BestMatchKey)
            {
                this_key = m_key;
                other_key = ((BestMatchKey)other).key();

                if (m_end != ((BestMatchKey)other).m_end)
                {
                    return false;
                }

                if (m_offset != ((BestMatchKey)other).m_offset)
                {
                    return false;
                }

                for (int this_index = m_offset;
                     this_index < m_end; this_index++)
                {
                    if (this_key[this_index] != other_key[this_index])
                    {
                        return false;
                    }
                }

                return true;
            }
            else
            {
                return false;
            }
        }


        /**
         * Uses the same [offset, end) range as equals, so keys that compare equal hash alike.
         */
        public int hashCode()
        {
            // Hash only the part of the key after any ART key prefix.

            return ObjectKeySupport.hash(m_key, m_offset, m_end, 0);
        }


        private byte[] m_key;

        private int m_offset;

        private int m_end;
    }

    /**
     * This class is responsible for storing the lookup between object key and
     * server binding for native server bindings.
     */

    private class BestMatchTable
    {
        BestMatchTable()
        {
            m_native_server_binding_key = new BestMatchKey();
            m_native_server_binding_table = new HashMap();
        }

        /**
         * Registers a binding under its full key.
         */
        void put(byte[] key, NativeServerBindingImpl binding)
        {
            synchronized (mutex())
            {
                // Each stored entry gets its own key instance, separate from the shared probe.
                BestMatchKey binding_key = new BestMatchKey();
                // The stored key keeps a reference to the caller's array, so later changes to that
                // array would change the table entry.
                binding_key.set_key(key, key.length);

                Object old_binding =
                        m_native_server_binding_table.put(
                            binding_key, binding);

                if (old_binding != null)
                {
                    // The earlier binding is put back before the throw.
                    m_native_server_binding_table.put(binding_key, old_binding);
                    throw new BAD_INV_ORDER(1230242072, CompletionStatus.COMPLETED_NO);
                }

                m_native_server_binding_key.clear();
            }
        }

        /**
         * Uses the shared probe over the whole key, so only an entry whose key has the same length
         * and the same bytes after any prefix is removed. Otherwise it throws BAD_INV_ORDER.
         */
        void remove(byte[] key)
        {
            synchronized (mutex())
            {
                m_native_server_binding_key.set_key(key, key.length);

                Object old =
                    m_native_server_binding_table.remove(
                        m_native_server_binding_key);

                if (old == null)
                {
                    throw new BAD_INV_ORDER(
                        1230242073, CompletionStatus.COMPLETED_NO);
                }

                m_native_server_binding_key.clear();
            }
        }

        /**
         * Non-ART keys always give null. Otherwise the first length comes from partial_key_length
         * on the full key, and each later length is asked for from the previous one. The loop
         * stops at the first hit or once the length no longer exceeds the prefix length, so the
         * first length that matches a registered key decides the result.
         */
        NativeServerBindingImpl best_match(byte[] key)
        {
            NativeServerBindingImpl result = null;

            if (BindingManagerImpl.is_art_object_key(key))
            {
                int     start_length    =
                 BindingManagerImpl.art_object_key_prefix().length;

                int length;

                length = ObjectKeySupport.partial_key_length(key,
                                                      start_length,
                                                      key.length);

                while (length > start_length && result == null)
                {

                    // The probe is used here while holding mutex(), as in put and remove.
                    synchronized (mutex())
                    {
                        // The probe's end is the current length, so a hit is a registered key
                        // equal to the first length bytes of the lookup key.
                        m_native_server_binding_key.set_key(key, length);
                        result = (NativeServerBindingImpl)
                            m_native_server_binding_table.get(
                                m_native_server_binding_key);

                        m_native_server_binding_key.clear();
                    }

                    length = ObjectKeySupport.partial_key_length(key,
                                                          start_length,
                                                          length);
                }
            }

            return result;
        }

        /**
         * Single probe shared by put, remove and best_match; it is only modified while holding
         * mutex().
         */
        private BestMatchKey                m_native_server_binding_key;

        private Map                         m_native_server_binding_table;

    }

    // ---------------------------------------------------------------------
    // Private state
    // ---------------------------------------------------------------------

    private BindingManagerImpl              m_binding_manager;

    /**
     * Factory lists in configuration order, ending with the empty fallback list.
     */
    private List                            m_factory_lists;
    /**
     * Native bindings keyed by their full object key.
     */
    private BestMatchTable                  m_best_match_table;
    /**
     * Foreign bindings in registration order; first match wins in lookup.
     */
    private List                            m_foreign_server_binding_list;
    /**
     * Built with a null key, policies, chain and callback.
     */
    private ServerBindingImpl               m_non_existent_server_binding;


    // ---------------------------------------------------------------------
    // Private methods
    // ---------------------------------------------------------------------

    /**
     * Return true if c is a valid interceptor name character.
     */

    private final static boolean
    valid_interceptor_name_char(char c)
    {
        // Accepts only ASCII letters, digits, '_' and '-'; every other character is handled as a
        // separator or an error by parse_binding.
        return (c >= 'a' && c <= 'z')   ||
            (c >= 'A' && c <= 'Z')  ||
            (c >= '0' && c <= '9')  ||
            (c == '_')              ||
            (c == '-');
    }

}
