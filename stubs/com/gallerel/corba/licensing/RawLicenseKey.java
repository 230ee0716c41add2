package com.gallerel.corba.licensing;

import com.gallerel.corba.IT_License.LicenseEntry;
import com.gallerel.corba.IT_License.LicenseKeyHolder;

/**
 * STAND-IN. The licence key scheme that derives a key from a licence entry's fields is not part
 * of this project. This class keeps the key text read from a licence line, but derives no key
 * from an entry: a key made from an entry is empty and equals no key. So no licence line ever
 * verifies (LicenseEntryMgr.is_valid() always returns 0).
 */
public class RawLicenseKey
{
    RawLicenseKey()
    {
        m_key = new byte[0];
    }

    /**
     * Would derive the key from the entry's fields; the scheme is missing, so the key stays empty.
     */
    RawLicenseKey(LicenseEntry entry)
    {
        m_key = new byte[0];
    }

    /**
     * Keeps the key text of a licence line.
     */
    void set(String key_text)
    {
        m_key = key_text.getBytes();
    }

    LicenseKeyHolder license_key()
    {
        return new LicenseKeyHolder(m_key);
    }

    /**
     * Equal when both hold the same key bytes. An empty key (one made from an entry) equals
     * nothing.
     */
    public boolean equals(Object other)
    {
        if (!(other instanceof RawLicenseKey) || m_key.length == 0)
            return false;
        return java.util.Arrays.equals(m_key, ((RawLicenseKey)other).m_key);
    }

    public int hashCode()
    {
        return java.util.Arrays.hashCode(m_key);
    }

    private byte[] m_key;
}
