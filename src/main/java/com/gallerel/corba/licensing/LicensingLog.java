/*
 * Fixed copies of the licensing event message texts. They match the defaults in
 * LicensingEventMessages but are never replaced from a resource bundle.
 */
package com.gallerel.corba.licensing;

/**
 * This class defines string constants which are used by the
 * Licensing Implementation.
 */
public class LicensingLog
{
    /**
     * Each value is built with new String, so although these fields are final they are not
     * compile-time constants. Other classes read them at run time rather than inlining the text.
     */
    public final static String LICENSE_IT_LICENSE_FILE_NOT_EXIST_MSG = new String("Could not obtain reference to Configuration to obtain license.");
    public final static String LICENSE_CONFIG_NOT_AVAIL_MSG = new String("Could not obtain config dir (IT_CONFIG_DIR or IT_PRODUCT_DIR) from Configuration.");
    public final static String LICENSE_CONFIG_ENV_NOT_AVAIL_MSG = new String("License file specified by Configuration does not exist");
    public final static String LICENSE_IT_CONFIG_FILE_NOT_EXIST_MSG = new String("No license file location was specified.  Could not obtain license.");
    public final static String LICENSE_NO_FILE_SPECIFIED_MSG = new String("Could not open license file");
    public final static String LICENSE_COULD_NOT_OPEN_FILE_MSG = new String("Could not open license file");
    public final static String LICENSE_COULD_NOT_READ_FILE_MSG = new String("Could not read from license file");
    public final static String LICENSE_ENTRY_INVALID_MSG = new String("Found invalid license entry");
    public final static String LICENSE_ENTRY_EXPIRED_MSG = new String("Found an expired license entry");
    public final static String LICENSE_ENTRY_WILL_EXPIRE_MSG = new String("License entry will expire within 5 days.");
    public final static String LICENSE_ENTRY_INVALID_HOST_POLICY_MSG = new String("Found license entry with invalid host/DNS policy");
}
