package com.gallerel.corba.licensing;

import com.gallerel.corba.TestLicence;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.ORB;

import static org.junit.Assert.*;

/**
 * The licence check is in force: with no licence granted, an ORB does not start.
 */
public class LicenceCheckTest
{
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    private LicenseCache m_granted;
    private RecordingLicenseCache m_empty;

    @Before
    public void emptyCache()
    {
        // Keep whatever cache the JVM already had, possibly granted by another test, so
        // restoreCache can put it back once this test ends.
        m_granted = LicenseImpl.local_license_cache;
        m_empty = new RecordingLicenseCache();
        LicenseImpl.local_license_cache = m_empty;
    }

    @After
    public void restoreCache()
    {
        LicenseImpl.local_license_cache = m_granted;
    }

    private String refusal(String orb_id)
    {
        try
        {
            // The configuration directory is the empty temporary folder, so no licence file is
            // found unless a test writes one there.
            ORB.init(TestLicence.args(orb_id, "-ORBorb_plugins", "",
                                      "-ORBconfig_dir", m_dir.getRoot().getPath()), null).destroy();
            fail("an ORB started without a licence");
            // Never reached, because fail throws; Java still needs a return since the method
            // yields a value.
            return null;
        }
        catch (INITIALIZE ex)
        {
            return ex.getMessage();
        }
    }

    @Test
    public void noLicenceFileNoORB()
    {
        // With no licence file at all, the refusal names the missing configuration, not a failed
        // key.
        assertEquals(LicensingExceptionMessages.CONFIG_NOT_FOUND_MSG, refusal("licence.none"));
    }

    @Test
    public void aKeyThatDoesNotVerifyIsRefused() throws Exception
    {
        // The first refused start records the application id the check asks for, so the written
        // line names that application and can fail on its key alone.
        refusal("licence.ask");
        String application = m_empty.m_application;
        assertNotNull(application);
        // format 1, any host, any platform; it expires in 2999; the key is made up.
        FileWriter out = new FileWriter(new File(m_dir.getRoot(), "licenses.txt"));
        out.write("# licence lines\n" + (0x10000000 | 0x4 | 0x10) + " " + application
                  + " client_orb anyhost anyplatform 1 2999/12/31 T1 0123456789ABCDEF\n");
        // Closed before the next start so the whole line is in the file when the check reads it.
        out.close();
        assertEquals(LicensingExceptionMessages.NO_VALID_LICENSE_FOUND_MSG, refusal("licence.bad_key"));
    }
}
