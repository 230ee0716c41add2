package com.gallerel.corba.licensing;

import com.gallerel.corba.IT_License.LicenseEntry;
import com.gallerel.corba.IT_License.LicenseEntryHolder;

/**
 * This class represents a cache of the API licenses that have already
 * been checked out locally. Entries are kept in a fixed-size array of
 * LCacheEntry nodes.
 */
public class LicenseCache 
{
    // --------------------------------------------------------------------
    //
    // Public Operations
    //
    // --------------------------------------------------------------------
    public void insert_license(String         application,
                               String         feature,
                               long           num_held,
                               LicenseEntry   lic_entry)
    {
        // The holder only receives a value here; the duplicate check just needs the boolean
        // result.
        LicenseEntryHolder holder = new LicenseEntryHolder();

        // Check if the license is already here.

        if (lookup_license(application, feature, num_held, holder))
            return;

        // If the cache is not full, add to it.

        if (m_size < LCACHE_SIZE)
        {
            // Once LCACHE_SIZE entries are stored, new licenses are silently dropped and are never
            // cached.
            m_table[m_size] = new LCacheEntry();
            m_table[m_size].feature     = feature;
            m_table[m_size].application = application;
            m_table[m_size].num_held    = num_held;
            m_table[m_size].lic_entry   = lic_entry;
            m_size++;
        }
    }

    public boolean lookup_license(String           application,
                                  String           feature,
                                  long             num_held,
                                  LicenseEntryHolder lic_entry)
    {
        // Loop over the entries in the table and try to find a matching
        // one.

        int i = 0;
        boolean found = false;

        // The first entry holding at least num_held for this application and feature matches. For
        // example, an entry of 5 satisfies a request for 3.
        while (i < m_size && !found)
        {
            if (m_table[i].feature.equals(feature) &&
                m_table[i].application.equals(application) &&
                m_table[i].num_held >= num_held)
            {
                found = true;
            }
            i++;
        }

        // i has already been incremented past the match, so the match is at i-1.
        if (found)
            lic_entry.value = m_table[i-1].lic_entry;

        return found;
    }
    
    // --------------------------------------------------------------------
    //
    // Private Data
    //
    // --------------------------------------------------------------------

    private int			m_size = 0;

    // Fixed capacity of the cache; further inserts are dropped.

    private static final int    LCACHE_SIZE = 100;
    /**
     * Slots from m_size onward are null, so loops must stop at m_size.
     */
    private LCacheEntry         m_table[] = new LCacheEntry[LCACHE_SIZE];
    
    // --------------------------------------------------------------------
    //
    // Shared instance. The package-default constructor keeps users
    // from creating their own license caches.
    //
    // --------------------------------------------------------------------
    
    public static LicenseCache local_license_cache;

    LicenseCache()
    {
    }
}
