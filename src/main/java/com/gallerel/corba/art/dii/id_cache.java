/*
 * Keeps weakly held RepositoryId objects so a stringified id already in use can be found and
 * reused without keeping it alive. Each entry is registered with a ReferenceQueue; get_id first
 * purges entries whose referents were collected, then scans in insertion order, while
 * insert_into_cache appends without checking for an existing id.
 */
package com.gallerel.corba.art.dii;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.ListIterator;

class id_cache {

    private LinkedList m_list;

    private ReferenceQueue m_refQ;

    private static class id_key extends WeakReference {

        private final id_cache outer_class_this;

        String m_id;

        id_key(final id_cache cache, final RepositoryId id,
                final ReferenceQueue queue) {
            super(id, queue);
            outer_class_this = cache;
            // Own copy of the id string: once the referent is collected get() returns null, and
            // this copy is how delete_stale_entries finds the entry.
            m_id = new String(id.id());

        }
    }

    id_cache() {

        super();
        m_list = new LinkedList();
        m_refQ = new ReferenceQueue();

    }

    // Find out which entries have been cleared and purge them.
    private void delete_stale_entries() {

        id_key kr;

        // Each dequeued key is matched to a list entry by id string, and the first match is
        // removed.
        while ((kr = (id_key) m_refQ.poll()) != null) {

            for (ListIterator i = m_list.listIterator(); i.hasNext();) {

                id_key temp = (id_key) i.next();

                if (temp.m_id.equals(kr.m_id)) {
                    i.remove();
                    break;
                }

            }
        }

    }

    RepositoryId get_id(final java.lang.String stringified_id) {

        // Purge all cleared entries.
        delete_stale_entries();

        // Search for id in the cache.
        for (ListIterator i = m_list.listIterator(); i.hasNext();) {

            RepositoryId id = (RepositoryId) ((id_key) i.next()).get();

            if (id != null) {
                if (id.id().equals(stringified_id)) {
                    return id;
                }
            }

        }

        return null;

    }

    void insert_into_cache(final RepositoryId id) {

        id_key kr = new id_key(this, id, m_refQ); // Create the key and link it
                                                  // to the ReferenceQueue.

        m_list.addLast(kr);

    }

}
