/*
 * Holds exception message text with the same defaults-then-bundle scheme as PIEventMessages;
 * ILLEGAL_EXCEPTION_THROWN_MSG becomes the message of the UNKNOWN thrown when a client interceptor
 * raises an exception it may not raise.
 */
package com.gallerel.corba.portable_interceptor;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * @class PIExceptionMessages
 *
 */
public final class PIExceptionMessages
{
  public static ResourceBundle rb;

  public static String ILLEGAL_EXCEPTION_THROWN_MSG;
  public static String IORINTERCEPTOR_THREW_EXCEPTION_MSG;

    static
    {
	ILLEGAL_EXCEPTION_THROWN_MSG= "illegal exception thrown by ClientRequestInterceptor";
	// Takes two arguments: %1 and %0.
	IORINTERCEPTOR_THREW_EXCEPTION_MSG= "IORInterceptor %1 threw exception: %0";

        try
        {
            rb = ResourceBundle.getBundle("com.gallerel.corba.portable_interceptor.ExceptionMessageResource", 
                                          Locale.getDefault());
        }
        catch(MissingResourceException ex)
        {
            // do nothing and use default strings
        }
        
        if(rb != null)
        {
            try
            {
                // If key "1010" is missing, neither field is replaced; if only "1020" is missing,
                // the first field still gets bundle text.
                ILLEGAL_EXCEPTION_THROWN_MSG= rb.getString("1010");
                IORINTERCEPTOR_THREW_EXCEPTION_MSG= rb.getString("1020");
            }
            catch(MissingResourceException ex)
            {
                // do nothing and use default strings
            }
        }
    }

    /**
     * all members are static; prevents instantiation
     */
    private PIExceptionMessages()
    {
	super();
    }
}
