/*
 * Supplies the message texts for the INITIALIZE exceptions that LicenseImpl throws. Each starts as
 * an English default, which a locale-specific bundle replaces when the class is first loaded.
 */
package com.gallerel.corba.licensing;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class uses a resource bundle to provide localized
 * exception messages.
 */
public final class LicensingExceptionMessages
{
    public static ResourceBundle rb = null;

    public static String EXPIRED_LICENSE_MSG = "This license has expired. Please remove or update it.";
    public static String NO_VALID_LICENSE_FOUND_MSG = "No valid license found";
    public static String CONFIG_NOT_FOUND_MSG = "Configuration not found";
    public static String LICENSE_NOT_FOUND_MSG = "License not found";
    public static String COULDNT_READ_LICENSE_FILE_MSG = "Could not read license file";

    static
    {

        try
        {
	    // A missing bundle is caught and ignored, leaving rb null so every English default stands.
	    rb = ResourceBundle.getBundle("com.gallerel.corba.licensing.ExceptionMessageResource",
					  Locale.getDefault() );
        }
        catch (MissingResourceException mre)
	{
        }

        if (rb != null)
        {
            // Keys are read in order, and a missing one stops the rest: earlier fields keep bundle
            // text, later ones keep their defaults.
            try
            {
                EXPIRED_LICENSE_MSG = rb.getString("1010");
                NO_VALID_LICENSE_FOUND_MSG = rb.getString("1020");
                CONFIG_NOT_FOUND_MSG = rb.getString("1030");
                LICENSE_NOT_FOUND_MSG = rb.getString("1040");
                COULDNT_READ_LICENSE_FILE_MSG = rb.getString("1050");

	    }
            catch (MissingResourceException mre)
            {
            }
        }
    }

    private LicensingExceptionMessages()
    {
    }
}
