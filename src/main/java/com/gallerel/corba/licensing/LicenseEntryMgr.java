package com.gallerel.corba.licensing;

import com.gallerel.corba.IT_License.LicenseEntry;
import com.gallerel.corba.IT_License.LicenseKeyHolder;

import java.util.StringTokenizer;

/**
 * LicenseEntryMgr - this class manipulates a license entry used for
 * Orbix API licensing.
 */
public class LicenseEntryMgr
{
    LicenseEntryMgr()
    {
    }

    // Constructor from a text line. This is used when parsing lines of a
    // license file. We need to form the license entry struct and check
    // for the license_key vertification. The license key is the last field
    // in the line. If it exists in the line, set the license key data from
    // the parsed value, if not, generate the key using the other fields of
    // the entry. All the fields are whitespace delimited.
    LicenseEntryMgr(String entry)
    {
        m_entry = new LicenseEntry();
        m_raw_license_key = new RawLicenseKey();
        m_key_verifiable = 0;

        // Tokens are split on whitespace, so no field can contain spaces.
        String new_entry = new String(entry);
        StringTokenizer tokenizer = new StringTokenizer(new_entry);

        String token;
        int line_num = 0;
        
        while (tokenizer.hasMoreTokens())
        {
            token = tokenizer.nextToken();

            // line_num counts fields within the line, not lines. Extra tokens after the eighth
            // field all land in case 8, and the last one wins.
            switch (line_num)
            {
            // Policies.
            case 0:
                // A non-numeric policies or license count throws NumberFormatException out of the
                // constructor.
                m_entry.policies = Integer.parseInt(token);
                line_num++;
                break;
                
            // Application ID.
            case 1:
                m_entry.application_id = token;
                line_num++;
                break;

            // Feature ID.
            case 2:
                m_entry.feature_id = token;
                line_num++;
                break;

            // Host net ID
            case 3:
                m_entry.host_net_id = token;
                line_num++;
                break;

            // Platform (e.g., linux, nt, etc...)
            case 4:
                m_entry.platform = token;
                line_num++;
                break;

            // Number of licenses
            case 5:
                m_entry.num_licenses = Integer.parseInt(token);
                line_num++;
                break;
                
            // Expiration Date
            case 6:
                m_entry.expiration_date = token;
                line_num++;
                break;

            // Transaction ID
            case 7:
                m_entry.transaction_id = token;
                line_num++;
                break;

            // License Key. This is the last.
            case 8:
                // StringTokenizer never returns an empty token, so the plain-key branch is never
                // reached. A line with only eight fields leaves lkey and m_raw_license_key unset.
                if (token.length() > 0)
                {
                    // Verifiable key
                    m_raw_license_key.set(token);
                    m_entry.lkey = m_raw_license_key.license_key().value;
                    // Only this path makes is_valid() able to return 1.
                    m_key_verifiable = 1;
                }
                else
                {
                    // Plain key
                    RawLicenseKey raw_key = new RawLicenseKey(m_entry);
                    m_entry.lkey = raw_key.license_key().value;
                    m_key_verifiable = 0;
                }
            }
        }
    }
    
    // Implementation of generate_license_key operation
    LicenseKeyHolder generate_license_key()
    {
        // Form a raw license key and get its holder object with
        // the license key value.

        RawLicenseKey raw_key = new RawLicenseKey(m_entry);
        return raw_key.license_key();
    }

    // Implementation of is_valid operation. Returns 1 if the key
    // verifies, 0 otherwise.
    public int is_valid()
    {
        // A key that cannot be verified counts as failed.

        if (m_key_verifiable != 1)
            return 0;
        
        // Compare a raw key formed from the current fields to the 
        // raw key formed from the license key on the object itself.
        RawLicenseKey raw_key = new RawLicenseKey(m_entry); 

        // This depends on RawLicenseKey.equals comparing key values, not object identity.
        if (raw_key.equals(m_raw_license_key))
            return 1;
        else
            return 0;
    }

    // Accessor for the license entry.
    LicenseEntry license_entry() {
        return m_entry;
    }
    
    // --------------------------------------------------------------------
    // Private Data
    // --------------------------------------------------------------------
    private LicenseEntry m_entry;

    // This field allows to save the original value of the raw license key
    // if one was passed in.
    private RawLicenseKey m_raw_license_key;

    // 1 if the entry carried a license key that can be verified, else 0.
    private int m_key_verifiable;
}
