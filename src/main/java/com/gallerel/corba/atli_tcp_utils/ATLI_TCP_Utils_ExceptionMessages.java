/*
 * Holds the text of the BAD_PARAM errors raised while parsing TCP address specifications. Each
 * message starts from a built-in English default, and all of them are replaced once, at class
 * load, by strings from a resource bundle for the default locale when such a bundle is found.
 */
package com.gallerel.corba.atli_tcp_utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class ATLI_TCP_Utils_ExceptionMessages
{
    /**
     * Stays null when no bundle is found, and in that case every message keeps its default text.
     */
    public static ResourceBundle rb = null;
    
    public static String INVALID_USE_OF_LISTEN_LIST_MSG 
        = "The configuration specifies that the address " +
          "should only be published, but also contains a " +
          "list of addresses on which to listen";
    public static String INVALID_USE_OF_KERNEL_PORT_MSG 
        = "The address specified in configuration has been " +
          "configured to publish a port of 0";
    public static String INVALID_PORT_SYNTAX_MSG
        = "The address specified in configuration does not contain " +
          "a valid port";
    public static String INVALID_LISTEN_LIST_SYNTAX_MSG
        = "The address specified in configuration is malformed, " +
          "missing a '(' or ')";
    public static String NO_ADDRESSES_SPECIFIED_MSG
        = "Configured address list does not contain any addresses";
    
    private ATLI_TCP_Utils_ExceptionMessages()
    {
    }
    
    static
    {
        try 
        {
            // Looked up only once, in the static initializer, so changing the default locale after
            // class load does not change the messages.
            rb = ResourceBundle.getBundle(
                "com.gallerel.corba.atli_tcp_utils.ExceptionMessageResource",
                Locale.getDefault());
        }
        catch (MissingResourceException mre3)
        {
        }
        
        if (rb != null)
        {
            try 
            {
                // The keys are read in order inside one try. If a key is missing, the messages
                // assigned before it stay localized and the rest keep their defaults; for example,
                // a missing "1382" leaves the first two messages localized and the last three in
                // English.
                INVALID_PORT_SYNTAX_MSG
                 = rb.getString("1380");

                INVALID_LISTEN_LIST_SYNTAX_MSG 
                 = rb.getString("1381");
                            
                INVALID_USE_OF_KERNEL_PORT_MSG 
                 = rb.getString("1382");
                         
                INVALID_USE_OF_LISTEN_LIST_MSG
                 = rb.getString("1383");
                             
                NO_ADDRESSES_SPECIFIED_MSG  
                 = rb.getString("1384");
                        
            }
            catch (MissingResourceException mre4)
            {
            }
        }
    }    
}
