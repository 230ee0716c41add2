package com.gallerel.corba.licensing;

import com.gallerel.corba.IT_License.LicenseEntry;

/**
 * This class represents a node in the local API license cache.
 */
class LCacheEntry
{
    // --------------------------------------------------------------------
    //
    // Public Data
    //
    // --------------------------------------------------------------------

    public String application; // applicaton id. e.g. imb, iiop, etc....
    /**
     * Compared with equals() in LicenseCache.lookup_license, so it must not be null once the entry
     * is cached.
     */
    public String feature;     // feature id e.g. ots, cts, ssl, etc...

    // We record the number of licenses held by the application for
    // the particular feature in this entry. This allows us to distinguish
    // between different levels checked out for different quantities.
    public long    num_held;               // how many were licensed for

    /**
     * This is what a cache hit hands back through the holder.
     */
    public LicenseEntry lic_entry;         // the actual entry
}
