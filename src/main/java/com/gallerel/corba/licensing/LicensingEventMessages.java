/*
 * Holds the licensing event message texts as public static strings, each starting with an English
 * default. The static initializer runs once, when the class is first used: it loads a bundle for
 * the default locale and overwrites the defaults from it, so callers just read the fields. The
 * private constructor keeps the class from being instantiated.
 */
package com.gallerel.corba.licensing;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class uses a resource bundle to provide localized
 * event messages.
 */
public final class LicensingEventMessages
{
    /**
     * Stays null if no bundle matches the base name and default locale, and then every message
     * keeps its English default.
     */
    public static ResourceBundle rb = null;

    /**
     * These are the defaults used when no bundle loads or a key is missing. The fields are not
     * final, so the static block can replace them.
     */
    public static String LICENSE_IT_LICENSE_FILE_NOT_EXIST_MSG = "Could not obtain reference to Configuration to obtain license.";
    public static String LICENSE_CONFIG_NOT_AVAIL_MSG = "Could not obtain config dir (IT_CONFIG_DIR or IT_PRODUCT_DIR) from Configuration.";
    public static String LICENSE_CONFIG_ENV_NOT_AVAIL_MSG = "License file specified by Configuration does not exist";
    public static String LICENSE_IT_CONFIG_FILE_NOT_EXIST_MSG = "No license file location was specified.  Could not obtain license.";
    public static String LICENSE_NO_FILE_SPECIFIED_MSG = "Could not open license file";
    public static String LICENSE_COULD_NOT_OPEN_FILE_MSG = "Could not open license file";
    public static String LICENSE_COULD_NOT_READ_FILE_MSG = "Could not read from license file";
    public static String LICENSE_ENTRY_INVALID_MSG = "Found invalid license entry";
    public static String LICENSE_ENTRY_EXPIRED_MSG = "Found an expired license entry";
    public static String LICENSE_ENTRY_WILL_EXPIRE_MSG = "License entry will expire within 5 days.";
    public static String LICENSE_ENTRY_INVALID_HOST_POLICY_MSG = "Found license entry with invalid host/DNS policy";


    static
    {
        try
        {
            // getBundle throws MissingResourceException rather than returning null when nothing
            // matches, so the empty catch leaves rb null and skips the lookups below.
            rb = ResourceBundle.getBundle("com.gallerel.corba.licensing.LogMessageResource",
                                          Locale.getDefault() );
        }
        catch (MissingResourceException mre)
        {
        }

        if (rb != null)
        {
            // getString throws on the first missing key, which ends the whole block: fields
            // assigned before that key hold bundle text, and those after it keep their defaults.
            try
            {
                LICENSE_IT_LICENSE_FILE_NOT_EXIST_MSG = rb.getString("1000");
                LICENSE_CONFIG_NOT_AVAIL_MSG = rb.getString("1010");
                LICENSE_CONFIG_ENV_NOT_AVAIL_MSG = rb.getString("1020");
                LICENSE_IT_CONFIG_FILE_NOT_EXIST_MSG = rb.getString("1030");
                LICENSE_NO_FILE_SPECIFIED_MSG = rb.getString("1040");
                LICENSE_COULD_NOT_OPEN_FILE_MSG = rb.getString("1050");
                LICENSE_COULD_NOT_READ_FILE_MSG = rb.getString("1060");
                LICENSE_ENTRY_INVALID_MSG = rb.getString("1070");
                LICENSE_ENTRY_EXPIRED_MSG = rb.getString("1080");
                LICENSE_ENTRY_WILL_EXPIRE_MSG = rb.getString("1090");
                LICENSE_ENTRY_INVALID_HOST_POLICY_MSG = rb.getString("1100");

            }
            catch (MissingResourceException mre)
            {
            }
        }
    }

    private LicensingEventMessages()
    {
    }
}
