/*
 * Holds the default English text for portable-interceptor log messages in public static fields,
 * then a static initializer tries to replace that text with entries from a locale-specific
 * resource bundle.
 */
package com.gallerel.corba.portable_interceptor;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * @class PIEventMessages
 *
 */
public final class PIEventMessages
{

  /**
   * Stays null when no bundle is found; public and non-final, so any code can read or replace it.
   */
  public static ResourceBundle rb;

  public static String THREW_EXCEPTION_MSG;
  public static String INIT_REF_REGISTERED_MSG;
  public static String CLIENT_INTERCEPTOR_REGISTERED_MSG;
  public static String SERVER_INTERCEPTOR_REGISTERED_MSG;
  public static String IOR_INTERCEPTOR_REGISTERED_MSG;
  public static String POLICY_FACTORY_REGISTERED_MSG;
  public static String ORBINITIALIZER_THREW_EXCEPTION_MSG;

  public static String ATTEMPTED_TO_RAISE_FORWARDREQUEST_FROM_MSG;
  public static String RECEICE_REQUEST_NOT_SUPPORTED_MSG;

    static
    {
	// Defaults are set first so every field has text even when the bundle is missing; %0 is the
	// placeholder for the argument the logger fills in.
	THREW_EXCEPTION_MSG= "() threw exception %0";
	INIT_REF_REGISTERED_MSG= "initial reference registered: %0";
	CLIENT_INTERCEPTOR_REGISTERED_MSG= "client interceptor registered: %0";
	SERVER_INTERCEPTOR_REGISTERED_MSG= "server interceptor registered: %0";
	IOR_INTERCEPTOR_REGISTERED_MSG= "IOR interceptor registered: %0";
	POLICY_FACTORY_REGISTERED_MSG= "policy factory registered: %0";
	ORBINITIALIZER_THREW_EXCEPTION_MSG= "ORBInitializer threw exception: %0";

	// These two strings are halves of one message: the first ends with "from" and the second
	// starts with a space and the method name.
	ATTEMPTED_TO_RAISE_FORWARDREQUEST_FROM_MSG= "interceptor %0 attempted to raise ForwardRequest from";
	RECEICE_REQUEST_NOT_SUPPORTED_MSG= " receive_request(). This is currently unsupported";


        try
        {
            // getBundle throws MissingResourceException when no bundle matches the base name; it
            // is caught and the defaults stay.
            rb = ResourceBundle.getBundle("com.gallerel.corba.portable_interceptor.LogMessageResource", 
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
                // Keys are read in order, and a missing key ends the try, so fields read before it
                // keep bundle text while the rest keep their defaults.
                THREW_EXCEPTION_MSG= rb.getString("1010");
                INIT_REF_REGISTERED_MSG= rb.getString("1020");
                CLIENT_INTERCEPTOR_REGISTERED_MSG= rb.getString("1030");
                SERVER_INTERCEPTOR_REGISTERED_MSG= rb.getString("1040");
                IOR_INTERCEPTOR_REGISTERED_MSG= rb.getString("1050");
                POLICY_FACTORY_REGISTERED_MSG= rb.getString("1060");
                ORBINITIALIZER_THREW_EXCEPTION_MSG= rb.getString("1070");

                ATTEMPTED_TO_RAISE_FORWARDREQUEST_FROM_MSG= rb.getString("1080");
                RECEICE_REQUEST_NOT_SUPPORTED_MSG= rb.getString("1090");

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
    private PIEventMessages()
    {
	// Never called from outside, so the class is used only through its static fields.
	super();
    }
}
