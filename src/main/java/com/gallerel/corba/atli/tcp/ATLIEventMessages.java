package com.gallerel.corba.atli.tcp;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Holds the localizable event message texts, filled in once when the class is loaded.
 */
public final class ATLIEventMessages
{

   /**
    * Resource bundle for internationalization of messages.
    */
   static public ResourceBundle rb;  
 
   /**
    * The English text is assigned first so the field keeps a usable value if the bundle or its key
    * is missing.
    */
   static
   { 
     /*
      * Place holder for the 1010 message.
      * Note: the '%0' is replaced by the ORB ID.
      */
     ATLI_TCP_PLUGIN_LOADING_MSG  = "ATLI TCP plugin being loaded for ORB id: '%0'";
     
     try
     { 
         rb = ResourceBundle.getBundle("com.gallerel.corba.atli.tcp.LogMessageResource", Locale.getDefault() );         
     }
     catch( MissingResourceException e)
     {        
     }

     // get the localized strings from the resource bundle     
     if( rb != null )
     {         
        try
        {
           // Key "1010" must match the ID noted on the field below.
           ATLI_TCP_PLUGIN_LOADING_MSG  = rb.getString("1010");                
        }
        catch( MissingResourceException e)
        {
        }        
     }
   }
     
   private ATLIEventMessages()
   {
   }

   /*ID 1010*/
   static public String ATLI_TCP_PLUGIN_LOADING_MSG;  
}
