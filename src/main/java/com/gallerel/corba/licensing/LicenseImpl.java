package com.gallerel.corba.licensing;

import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_License.LicenseEntry;
import com.gallerel.corba.IT_License.LicenseEntryHolder;
import com.gallerel.corba.IT_Logging.EventLog;

import java.io.EOFException;
import java.io.File;
import java.util.Calendar;
import java.util.StringTokenizer;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

/**
 * Licensing Facility access to the Orbix license store
 * is implemented via a search method.
 *
 * First, an attempt is made to retrieve a valid license from
 * a license cache.  If the cache does not contain a valid license,
 * the license file is searched for entries which correspond
 * to the application id and feature id. The candidate
 * license entries are then checked for validity. The first valid
 * entry found is cached and returned in the holder
 */
public class LicenseImpl
{
    /**
     * Cache of licenses already granted
     */
    public static LicenseCache local_license_cache = new LicenseCache();

    /**
     * Set from the "license_verbose" configuration parameter
     */
    public boolean want_verbose_licensing = false;

    /**
     * The licensing policy bitfield machine-locked
     */
    private static final long node_locked_license       = 0x00000001;

    /**
     * The licensing policy bitfield DNS-locked
     */
    private static final long dns_locked_license        = 0x00000002;

    /**
     * The licensing policy bitfield machine-unlocked
     */
    private static final long node_unlocked_license     = 0x00000004;

    /**
     * The licensing string -platform unlocked
     */
    private static final long platform_unlocked  =   0x00000010;

    /**
     * The license string -platform locked
     */
    private static final long platform_locked    =   0x00000020;

    /**
     * The license string -all languages
     */
    private static final long all_prog_languages      = 0x00001000;

    /**
     * The license string - C++
     */
    private static final long cplusplus_prog_language =   0x00002000;

    /**
     * The license string - Java
     */
    private static final long java_prog_language      =   0x00004000;

    /**
     * The IONA license format 1
     */
    private static final long art_license_format1     =   0x10000000;

    /**
     * The IONA license format 2 (currently unused)
     */
    private static final long art_license_format2     =   0x20000000;

    /**
     * The IONA license format 3 (currently unused)
     */
    private static final long art_license_format3     =   0x40000000;

    /**
     * The IONA license format 4 (currently unused)
     */
    private static final long art_license_format4     =   0x80000000;

    private final static long one = 0x10000000;


    /**
     * Default license file name
     */
    private final static String FILENAME = "licenses.txt";


    /**
     * Output goes to standard out only when license_verbose was read as true. Before the
     * Configuration is consulted, nothing is printed.
     */
    public void LICENSE_VERBOSE (String message)
    {
        if ( want_verbose_licensing  == true )
        {
            System.out.println (message);
        }
    }

    /**
     *  This function is responsible for finding a license file,
     *  obtaining a candidate license entry from it, checking its validity,
     *  and returning it to the caller.
     */
    public void acquire_license_entry(
                                      ORB orb,
                                      String application_id,
                                      String feature_id,
                                      long num_held,
                                      LicenseEntryHolder holder
                                      )
    {
        org.omg.CORBA.Object    objref = null;
        Configuration  config = null;
        LicenseFile         the_file = null;
        LicenseEntryMgr         mgr = null;


        /*
         * If an ORB is given, use its Configuration to access any parameters
         * which customize the licensing facility behavior.
         */
        if ( orb != null )
        {
            // Failing to reach the Configuration is fatal once an ORB is supplied. Both lookup
            // failures are rethrown as INITIALIZE.
            try
            {
                objref =  orb.resolve_initial_references ( "IT_Configuration" );
                config = ConfigurationHelper.narrow(objref);
            }
            catch( InvalidName in )
            {
                throw new INITIALIZE( in.toString());
            }
            catch( org.omg.CORBA.SystemException use )
            {
                throw new INITIALIZE( use.toString());
            }

            /*
             * Decide to access the "license_verbose" parameter from the Configuration to determine if
             * we print our verbose messages
             */
            try
            {
                StringHolder holdit = new StringHolder();
                boolean valid;

                valid = config.get_string("license_verbose",holdit);
                if ( valid )
                {
                    // Boolean parses "true" in any letter case as true, and any other text as
                    // false. If the parameter is absent, the field keeps its previous value.
                    want_verbose_licensing = new Boolean(holdit.value).booleanValue();
                }
            }
            catch( TypeMismatch tm )
            {
                throw new org.omg.CORBA.INITIALIZE (tm.toString());
            }
        }

        LICENSE_VERBOSE ("Requesting application: " + application_id);
        LICENSE_VERBOSE ("Requesting feature: " + feature_id);

        /*
         * Variables to access Logging Facility
         */
        EventLog         elog = null;


        /*
         * First step in licensing is to look in the cache to see if the license has been cached
         * so we don't have to go and find the license file first. We can ask the cache a question
         */
        LICENSE_VERBOSE ("First attempt - look in cache");
        // A cache hit fills the holder and returns before the Configuration is used for file
        // lookup, and before any file I/O.
        if ( local_license_cache.lookup_license( application_id,
                                                 feature_id,
                                                 num_held,
                                                 holder)
             == true )
        {
            LICENSE_VERBOSE ("License found in cache.  Returning...");
            return;
        }


        /*
         * We can't find the license entry in the cache so we need to query to find the location of the
         * license file and open it.  Once opened, we can step through it.
         */
        LICENSE_VERBOSE ("Second attempt - License not in cache check classpath");

        String license_path = null;

        boolean found = false;

        /*
         * The default filename - "licenses.txt" must be found in the user's CLASSPATH
         */
        String classpath = System.getProperty("java.class.path");
        LICENSE_VERBOSE ("Classpath is " + classpath);
        String license_file = FILENAME;

        String separator = System.getProperty("path.separator");
        String sep2 = System.getProperty("file.separator");

        // Classpath entries are searched in order, and the first directory containing licenses.txt
        // wins. The config_dir fallback is reached only when no classpath entry has the file.
        StringTokenizer st = new StringTokenizer(classpath,separator,false);
        int countTokens;
        String token;
        File tmpFile;

        the_file = null;
        found = false;
        try
        {
            countTokens = st.countTokens();
            // The loop counts down from countTokens so that nextToken is never called past the
            // last entry.
            while (countTokens > 0)
            {
                token = st.nextToken();
                LICENSE_VERBOSE ("Looking for file " + token + sep2 + license_file);
                tmpFile = new File(token+sep2+license_file);
                found = tmpFile.exists();
                LICENSE_VERBOSE ("Found = " + found);
                if ( found == true )
                {
                    the_file = new LicenseFile(token+sep2+license_file);
                    break;
                }

                countTokens = countTokens - 1;
            }
        }
        catch (SystemException use) { throw use; }

        if (found == false)
        {
            LICENSE_VERBOSE ("File " + FILENAME + " does not exist in classpath : " + license_path);
            // Without an ORB, config is null and there is no fallback. A file missing from the
            // classpath then ends in the LICENSE_NOT_FOUND exception below.
            if ( config != null )
            {
                /*
                 * try to get the "config_dir" variable and open the license file located there
                 */
                StringHolder homer = new StringHolder();
                boolean holder_valid=false;
                try
                {
                    holder_valid = config.get_string("config_dir",homer);
                }
                catch( TypeMismatch tm )
                {
                    throw new org.omg.CORBA.INITIALIZE(tm.toString());
                }

                // An absent config_dir parameter is fatal; the code does not fall back to the
                // working directory.
                if ( holder_valid == false )
                {
                    LICENSE_VERBOSE ("Could not get configuration directory.");
                    throw new INITIALIZE(LicensingExceptionMessages.CONFIG_NOT_FOUND_MSG, 1230242063,CompletionStatus.COMPLETED_NO);
                }

                String config_license_file = new String(homer.value+sep2+FILENAME);
                LICENSE_VERBOSE ("Using config directory to find licenses : " + config_license_file);
                the_file = new LicenseFile(config_license_file);
                //If you get the file via Configuration lets make sure it's there before anything else happens
                File newFile = the_file.get_file();
                // The path is checked right away so that a bad config_dir fails with a
                // configuration error, not a later read error.
                if ( newFile.exists()  == false )
                {
                    LICENSE_VERBOSE ("File specified by Configuration does not exist:"+config_license_file);
                    throw new INITIALIZE(LicensingExceptionMessages.CONFIG_NOT_FOUND_MSG, 1230242062,CompletionStatus.COMPLETED_NO);
                }
            }
        }

        if ( the_file == null )
        {
            LICENSE_VERBOSE ("Could not find where license file resides.Try adding the directory containing your license file to your classpath");

            throw new INITIALIZE(LicensingExceptionMessages.LICENSE_NOT_FOUND_MSG, 1230242063,CompletionStatus.COMPLETED_NO);
        }

        /*
         * Start looking at lines in the license file
         */
        found = false;
        String line_entry = null;
        boolean end_of_license_file = false;

        if ( the_file.can_be_read() == false )
        {
            LICENSE_VERBOSE ("Could not read from the file: " + license_path);
            throw new INITIALIZE(LicensingExceptionMessages.COULDNT_READ_LICENSE_FILE_MSG, 1230242064,CompletionStatus.COMPLETED_NO);
        }

        while (
               (found == false) && (end_of_license_file == false)
               )
        {
            try
            {
                line_entry = the_file.get_line();
            }
            catch (EOFException eof)
            {
                end_of_license_file = true;
                line_entry = null;
            }
            LICENSE_VERBOSE ("line_entry is " + line_entry);
            // At the end of the file the loop ends, and no valid licence was found.
            if ( line_entry == null && end_of_license_file == false )
            {
                LICENSE_VERBOSE ("Could not read from the file: " + license_path);
                throw new INITIALIZE(LicensingExceptionMessages.COULDNT_READ_LICENSE_FILE_MSG, 1230242064,CompletionStatus.COMPLETED_NO);
            }
            else if ( line_entry != null )
            {
                LICENSE_VERBOSE ("Parsing license entry: " + line_entry);
                // Lines starting with "#" are comments and are skipped without parsing.
                if ( line_entry.startsWith("#") == false )
                {

                    /* Create a candidate license entry mgr object from the line string */
                    mgr = new LicenseEntryMgr(line_entry);

                    // && short-circuits, so validity is checked only for entries that match the
                    // application and feature. is_valid_license throws instead of returning false,
                    // so the first matching entry that is expired or fails the host or platform
                    // check ends the whole search. Later lines in the file are never tried.
                    if (
                        (is_candidate_license(application_id,feature_id,mgr,elog) == true) &&
                        (is_valid_license(mgr,elog) == true)
                       )
                    {
                        LICENSE_VERBOSE ("Valid license found.  Granting access.");

                        holder.value= mgr.license_entry();
                        // num_held is narrowed to int. Values above Integer.MAX_VALUE wrap around.
                        holder.value.num_held = (int)num_held;
                        found = true;
                    }
                }
            }
        }


        if ( found == false )
        {
            LICENSE_VERBOSE ("No valid license was found.  Not granting access.");
            throw new INITIALIZE(LicensingExceptionMessages.NO_VALID_LICENSE_FOUND_MSG, 1230242062,CompletionStatus.COMPLETED_NO);

        }
        else
        {
            // Only a license found in the file is cached, keyed by application, feature and count.
            // A later request with the same key returns from the cache without rereading the file.
            local_license_cache.insert_license( application_id,
                                                feature_id,
                                                num_held,
                                                holder.value);
        }


    }


/* Now we have a license entry, so let's see if we have a candidate */

    public boolean  is_candidate_license (
                                                 String application_id,
                                                 String feature_id,
                                                 LicenseEntryMgr mgr,
                                                 EventLog elog
                                                 )
    {
        LicenseEntry entry;

        entry = mgr.license_entry();

        // Only format-1 entries are considered. Entries with any other format bit are skipped, not
        // rejected, so the search moves on to the next line.
        if ( (entry.policies&art_license_format1) != (art_license_format1) )
        {
            LICENSE_VERBOSE ("This License is not Version 1 Format.  Skipping...");
            return false;
        }

        // The key check runs before the id comparisons, so an entry with a bad key is skipped even
        // if its ids match.
        if ( mgr.is_valid() != 1 )
        {
            LICENSE_VERBOSE ("This is an invalid license:  Key does not match.");
            return false;
        }

        String app_id = application_id;
        // The comparison is exact and case-sensitive. The requested id is the receiver, so a null
        // application_id throws here instead of returning false.
        if ( app_id.equals(entry.application_id) == false )
        {
            LICENSE_VERBOSE ("Application IDs in current entry do not match. Requesting:" + app_id + " , Found: " + entry.application_id + "    Skipping entry...");
            return false;
        }
        String fe_id = feature_id;
        if ( fe_id.equals(entry.feature_id) == false )
        {
            LICENSE_VERBOSE ("Feature IDs in current entry do not match. Requesting:" + fe_id  + " , Found: " + entry.feature_id + "    Skipping entry...");
            return false;
        }
        LICENSE_VERBOSE ("Will consider as a candidate license entry.");
        return true;

    }

/* last step is to make sure we are good to go with respect to date, host and platform */

    public boolean is_valid_license (
                                            LicenseEntryMgr mgr,
                                            EventLog elog
                                            )
    {
        LicenseEntry    entry;

        entry = mgr.license_entry();

        /*
         * First step in determining validity of the entry is
         * to see if it's expired.
         * If the expiration date lies within 5 days of today's date,
         * generate a warning and continue.
         */
        LICENSE_VERBOSE ("Verifying date on license entry...");

        Calendar cal = Calendar.getInstance();
        LicenseDate today = new LicenseDate(cal);
        LICENSE_VERBOSE ("current date : year " + cal.get(Calendar.YEAR) + ", month " + (cal.get(Calendar.MONTH) + 1) + ", day " + cal.get(Calendar.DAY_OF_MONTH));

        LicenseDate expiration = new LicenseDate(entry.expiration_date);
        // The warning window starts five days before expiry. For example, if expiration.absolute()
        // is 1000, warning_date is 995: days 995 to 1000 log a warning and pass, and day 1001
        // throws.
        LicenseDate warning_date = new LicenseDate(expiration.absolute()-5);

        LICENSE_VERBOSE ("expiration date is : " + expiration.absolute());

        // The outer test only decides whether a warning is needed. An expired license is always
        // inside the window, so the expiry test can sit nested inside it.
        if ( today.absolute() >= warning_date.absolute() )
        {
            if ( today.absolute() > expiration.absolute() )
            {
                LICENSE_VERBOSE ("This license has expired.  Please remove or update it.");
                throw new INITIALIZE(LicensingExceptionMessages.EXPIRED_LICENSE_MSG, 1230242067,CompletionStatus.COMPLETED_NO);
            }
            LICENSE_VERBOSE ("Please note that license will expire < 5 days: "+expiration.year()+"-"
                                   +expiration.month()+"-"+expiration.date());
        }


        /*
         * Next step is to check the protection scheme of the license entry.
         * If the node-locked flag is set, the host must match the one identified
         * in the license entry. If the DNS flag is set, the entry is for a domain.
         * If the node-unlocked flag is set, any host is accepted.
         * If none of these is set, the entry is rejected.
         */

        if ( (entry.policies & node_locked_license) == node_locked_license )
        {
            LICENSE_VERBOSE ("This is a node-locked license.");
            // The host value compared here is the os.name property, and it is matched against
            // host_net_id ignoring case.
            String my_host = System.getProperty("os.name");
            String license_host = entry.host_net_id;

            LICENSE_VERBOSE ("This host: " + my_host + "; License is for host: " + license_host);

            // trying to match license host to our host
            if ( my_host.toLowerCase().equals(license_host.toLowerCase()) == false )
            {
                LICENSE_VERBOSE ("License entry does not match host. This host:" + my_host +
                                       ", license for: " + license_host);
                throw new INITIALIZE(LicensingExceptionMessages.NO_VALID_LICENSE_FOUND_MSG, 1230242068,CompletionStatus.COMPLETED_NO);
            }

        }
        else if ( (entry.policies & dns_locked_license) != 0 )
        {
            // A DNS-locked entry is accepted without any comparison; the domain is only logged.
            LICENSE_VERBOSE ("License entry for domain. Domain:" + entry.host_net_id);
        }
        else if ( (entry.policies & node_unlocked_license) != 0 )
        {
            LICENSE_VERBOSE ("Node-unlocked license policy in effect.");
        }
        else
        {
            LICENSE_VERBOSE ("Host/DNS licensing policy in entry is invalid!");
            throw new INITIALIZE(LicensingExceptionMessages.NO_VALID_LICENSE_FOUND_MSG, 1230242069,CompletionStatus.COMPLETED_NO);
        }


        String my_platform = Platform.get_platform();
        LICENSE_VERBOSE ("This platform is: " + my_platform);

        // If neither platform bit is set, the entry passes with no platform check. A locked entry
        // must equal the mapped name from Platform exactly.
        if ( (entry.policies & platform_unlocked) == platform_unlocked)
        {
            LICENSE_VERBOSE ("Platform unlocked in effect.");
        }
        else if ( (entry.policies & platform_locked) == platform_locked )
        {
            LICENSE_VERBOSE ("License is platform-locked for: " + entry.platform );
            //trying to match license platforms
            if ( my_platform.equals(entry.platform) == false )
            {
                LICENSE_VERBOSE ("This platform does NOT match license." +
                                       "This host: " + my_platform + "  , license for: " + entry.platform);
                throw new INITIALIZE(LicensingExceptionMessages.NO_VALID_LICENSE_FOUND_MSG, 1230242070,CompletionStatus.COMPLETED_NO);
            }
            LICENSE_VERBOSE ("This platform matches license.");
        }


        LICENSE_VERBOSE ("License is valid for this machine.");
        return true;

    }

}; // end LicenseImpl
