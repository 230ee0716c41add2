package com.gallerel.corba;

import com.gallerel.corba.IT_License.LicenseEntry;
import com.gallerel.corba.licensing.LicenseCache;
import com.gallerel.corba.licensing.LicenseImpl;
import com.gallerel.corba.licensing.RecordingLicenseCache;

import java.io.File;

import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.ORB;

/**
 * Test support: puts tests behind the licence check. grant() records in the licence cache the
 * state the check leaves once it has granted a licence. The application id is not written here:
 * it is learnt from the check's own request, made by a probe ORB.init that the check refuses.
 * args() gives the ORB.init arguments that boot an ORB from the shipped domain file.
 */
public final class TestLicence
{
    /** The features the ORB (client_orb) and persistent POAs (server_orb) ask for. */
    private static final String[] FEATURES = { "client_orb", "server_orb" };

    /** Directory of the shipped domain file, and its domain name. */
    public static final String DOMAINS_DIR =
        new File(System.getProperty("basedir", "."), "etc/domains").getAbsolutePath();
    public static final String DOMAIN_NAME = "default-domain";

    private static String sm_application;

    private TestLicence()
    {
    }

    /**
     * Grants the client and server licences, once per JVM.
     */
    public static synchronized void grant()
    {
        if (sm_application != null)
        {
            return;
        }
        RecordingLicenseCache recorder = new RecordingLicenseCache();
        LicenseCache real_cache = LicenseImpl.local_license_cache;
        LicenseImpl.local_license_cache = recorder;
        INITIALIZE refused = null;
        try
        {
            // No plug-ins: the probe only needs to reach the licence check.
            ORB.init(args("licence_probe", "-ORBorb_plugins", ""), null).destroy();
        }
        catch (INITIALIZE ex)
        {
            refused = ex;
        }
        finally
        {
            LicenseImpl.local_license_cache = real_cache;
        }
        String application = recorder.m_application;
        if (application == null)
        {
            throw new IllegalStateException("the probe ORB did not reach the licence check", refused);
        }
        for (int i = 0; i < FEATURES.length; i++)
        {
            LicenseEntry entry = new LicenseEntry();
            entry.application_id = application;
            entry.feature_id = FEATURES[i];
            entry.num_licenses = 1;
            entry.num_held = 1;
            real_cache.insert_license(application, FEATURES[i], 1, entry);
        }
        sm_application = application;
    }

    /**
     * ORB.init arguments for an ORB with the given ORBid, booted from the shipped domain file,
     * followed by the extra arguments given.
     */
    public static String[] args(String orb_id, String... more)
    {
        String[] args = new String[6 + more.length];
        args[0] = "-ORBid";
        args[1] = orb_id;
        args[2] = "-ORBconfig_domains_dir";
        args[3] = DOMAINS_DIR;
        args[4] = "-ORBdomain_name";
        args[5] = DOMAIN_NAME;
        System.arraycopy(more, 0, args, 6, more.length);
        return args;
    }
}
