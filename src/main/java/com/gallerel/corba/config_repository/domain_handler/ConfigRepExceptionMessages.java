/*
 * Holds the text of the exception messages raised by the configuration repository code. It starts
 * from English literals and overrides them from a resource bundle for the default locale when one
 * loads. Java runs static blocks and field initializers in source order: the bundle is loaded
 * first, the literals are assigned next, and the second block then overwrites them. Moving that
 * block above the field declarations would let the literals win.
 */
package com.gallerel.corba.config_repository.domain_handler;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Exception textual constants.
 **/
public final class ConfigRepExceptionMessages
{
	public static ResourceBundle rb = null;
	static 
	{
	try
       {
          // A missing bundle leaves rb null, which turns the second block into a no-op, so every
          // message keeps its literal.
          rb = ResourceBundle.getBundle("com.gallerel.corba.config_repository.domain_handler.ExceptionMessageResource",Locale.getDefault());  
       }
       catch(MissingResourceException mse)
       {
          //if .properties cannot be found, possible packaging error, so dont
          // halt, just use in-lined messages.
       }
	}
	public static String FAILED_TO_CREATE_BOOT_ORB_MSG="Failed to create boot ORB.";
	public static String BOOT_ORB_IS_NIL_MSG="Boot ORB is nil.";
	public static String FAILED_TO_NARROW_CFR_REF_MSG="Failed to narrow CFR reference";
	public static String CFR_REF_IS_NIL="CFR reference is nil";
	public static String FAILED_TO_CREATE_POA="Failed to create POA for listener servant";
	public static String FAILED_TO_ACTIVATE_POA="Failed to activate POA for listener servant";
	public static String FAILED_TO_ACCESS_ROOT_POA=" Failed to access root POA for listener servant";
	public static String FAILED_TO_ACTIVATE_SERVANT="Failed to activate listener servant";
	public static String INVALID_RANGE="Invalid listener target range";
	static
	{
	   if(rb !=null)
	   {
		// Keys are read in order, and one missing key ends the block: messages before it hold
		// bundle text, while that one and all later ones keep their literals.
		try
		{		
		   FAILED_TO_CREATE_BOOT_ORB_MSG=(String)rb.getString("1010");  
	  	   BOOT_ORB_IS_NIL_MSG=(String)rb.getString("1020");
		   FAILED_TO_NARROW_CFR_REF_MSG=(String)rb.getString("1030");
	           CFR_REF_IS_NIL=(String)rb.getString("1040");
	           FAILED_TO_CREATE_POA=(String)rb.getString("1050");
	           FAILED_TO_ACTIVATE_POA=(String)rb.getString("1060");
	           FAILED_TO_ACCESS_ROOT_POA=(String)rb.getString("1070");
	           FAILED_TO_ACTIVATE_SERVANT=(String)rb.getString("1080");
		   INVALID_RANGE=(String)rb.getString("1090");
		}
		catch (MissingResourceException mre)
		{
		}
	   }
	}
	private ConfigRepExceptionMessages(){}
}
