package com.gallerel.corba.licensing;

import com.gallerel.corba.IT_License.LicenseEntryHolder;

/**
 * Test support for com.gallerel.corba.TestLicence (it lives in this package because the cache's
 * constructor is package-private): a licence cache that records the application id of the first
 * request the licence check makes, then answers as an empty cache.
 */
public class RecordingLicenseCache extends LicenseCache
{
    public String m_application;

    public boolean lookup_license(String application, String feature, long num_held,
                                  LicenseEntryHolder entry)
    {
        // Only the first request's application is kept; later lookups leave it unchanged.
        if (m_application == null)
        {
            m_application = application;
        }
        // The lookup is still answered by the superclass, so the check is refused as with an empty
        // cache.
        return super.lookup_license(application, feature, num_held, entry);
    }
}
