package com.gallerel.corba.art.dii;

/**
 * RepositoryIdFactory is used to find or to create a RepositoryId
 * object for a given repository id string. Created objects are
 * kept in a cache.
 */
public class RepositoryIdFactory {

    /**
     * Returns the cached instance for the string, or builds and caches one; synchronized so
     * concurrent callers with the same string get a single instance.
     */
    public static synchronized RepositoryId create(String string_id) {
        RepositoryId rid = m_cache.get_id(string_id);
        if (rid == null) {
            // not in cache yet
            rid = new RepositoryIdImpl(string_id);
            m_cache.insert_into_cache(rid);
        }
        return rid;
    }

    /**
     * Lookup only; returns null when create was never called for this string.
     */
    public static synchronized RepositoryId find(String string_id) {
        return m_cache.get_id(string_id);
    }

    protected static id_cache m_cache = new id_cache();
}
