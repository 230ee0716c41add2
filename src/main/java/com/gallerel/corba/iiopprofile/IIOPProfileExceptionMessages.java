/*
 * Supplies the message texts this package passes to CORBA exceptions. It starts from English
 * defaults and, when a resource bundle for the default locale can be loaded, replaces them with
 * the bundle's strings. Java runs static blocks and field initializers in source order, so this
 * order matters: the bundle is loaded first, then the English defaults are assigned, then the
 * second block overwrites them. If the second block came before the field initializers, the
 * defaults would undo the localization.
 */
package com.gallerel.corba.iiopprofile;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Exception messages localization utility.
 *
 */
public final class IIOPProfileExceptionMessages
{
   /**
    * Prevent instantiation.
    */
   private IIOPProfileExceptionMessages() {}

   /**
    * Resource bundle.
    */
   public static ResourceBundle rb = null;

   static
   {
      try
      {
         rb = ResourceBundle.getBundle( "com.gallerel.corba.iiopprofile.ExceptionMessageResource",
                                         Locale.getDefault());
      }
      catch (MissingResourceException rex)
      {
         // A missing bundle is not an error; leaving rb null makes the second block keep every
         // English default.
         rb = null;
      }
   }

   /**
    * These fields are not final, so they are not compile-time constants. The second static block
    * can reassign them, and code that reads them gets the value in place after class
    * initialization.
    */
   public static String EXTRA_DATA_IN_TAG_ALTERNATE_IIOP_ADDRESS_MSG = "extra data in TAG_ALTERNATE_IIOP_ADDRESS component";
   public static String EXTRA_DATA_IN_TAG_SSL_SEC_TRANS_MSG          = "extra data in TAG_SSL_SEC_TRANS component";
   public static String UNEXPECTED_ADDED_DATA_IN_10_PROFILE_MSG      = "unexpected added data in 1.0 profile";
   public static String INVALID_TAG_ENDPOINT_ID_POSITION_MSG         = "invalid TAG_ENDPOINT_ID_POSITION component";
   public static String INVALID_OBJECT_KEY_MSG                       = "Invalid object key";
   public static String EXTRA_ILLEGAL_DATA_IN_PROFILE_MSG            = "Extra illegal data in the profile";

   public static String URL_BAD_ADDRESS_MSG                 		  = "bad Object URL address";
   public static String URL_BAD_SCHEME_SPECIFIC_PART_MSG     		  = "bad Object URL scheme specific part";


   static
   {
      if (rb != null)
      {
       // All lookups share one try. If key "1030" is missing, the first two messages stay
       // localized and every later one keeps its English text.
       try
       {
         EXTRA_DATA_IN_TAG_ALTERNATE_IIOP_ADDRESS_MSG = rb.getString("1010");
         EXTRA_DATA_IN_TAG_SSL_SEC_TRANS_MSG          = rb.getString("1020");
         UNEXPECTED_ADDED_DATA_IN_10_PROFILE_MSG      = rb.getString("1030");
         INVALID_TAG_ENDPOINT_ID_POSITION_MSG         = rb.getString("1040");
         INVALID_OBJECT_KEY_MSG                       = rb.getString("1050");
         EXTRA_ILLEGAL_DATA_IN_PROFILE_MSG            = rb.getString("1060");
         URL_BAD_ADDRESS_MSG                 		  = rb.getString("1070");
         URL_BAD_SCHEME_SPECIFIC_PART_MSG     		  = rb.getString("1080");
       }
       catch (MissingResourceException rex2){ }
      }
   }
}
