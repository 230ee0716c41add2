/*
 * Holds two configuration error texts as public static strings, set once at class initialization:
 * English defaults first, then entries "1000" and "1001" from the
 * com.gallerel.corba.iiop.ExceptionMessageResource bundle for the default locale when it can be
 * loaded.
 */
package com.gallerel.corba.atli.tcp;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class ATLI_TCP_ExceptionMessages
{

   /**
    * Resource bundle for internationalization of messages.
    */
   static public ResourceBundle rb;  
 
   static
   { 
     /*
      * Place holders for the messages.
      */
     BAD_MULTIHOME_CONFIG_MSG  = "Configured host has multiple IP addresses.  Please specify the exact IP address on which the server should listen";  
     BAD_PORT_CONFIG_MSG       = "Configured address contains an invalid port value";
      
     try
     { 
         // A missing bundle leaves rb null and both defaults in place; because one try covers both
         // lookups, a missing "1000" also skips the lookup of "1001".
         rb = ResourceBundle.getBundle("com.gallerel.corba.iiop.ExceptionMessageResource", Locale.getDefault() );         
     }
     catch( MissingResourceException e)
     {        
     }
     
     // get the localized strings from the resource bundle     
     if( rb != null )
     {         
        try
        {
           BAD_MULTIHOME_CONFIG_MSG  = rb.getString("1000");
           BAD_PORT_CONFIG_MSG       = rb.getString("1001");
        }
        catch( MissingResourceException e)
        {
        }        
     }
   }     
   
   private ATLI_TCP_ExceptionMessages()
   {
   }   
   
   /*ID 1000*/   
   static public String BAD_MULTIHOME_CONFIG_MSG;               
      
   /*ID 1001*/   
   static public String BAD_PORT_CONFIG_MSG;     
}
