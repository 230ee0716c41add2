/*
 * Holds the IIOP exception message texts as public static strings with English defaults. The
 * static initializer overrides them from the ExceptionMessageResource bundle for the default
 * locale, using the same all-or-prefix loading as the event messages.
 */
package com.gallerel.corba.iiop;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class IIOPExceptionMessages
{
    public static ResourceBundle rb = null;
    public static String NEXT_INTERCEPTOR_SHOULD_NOT_EXIST_MSG = "Next interceptor should not exist - IIOP Interceptor should be last in chain";
    public static String PROFILE_IS_NULL_MSG = "The profile that the binding is being established for is null";
    public static String CANT_FIND_IT_IOR_MESSAGE = "cannot find IT_IOR::CodeSetComponentFactory";
    public static String END_TIME_EXPIRED_DURING_CONN_CREATION = "binding end time expired during IIOP connection creation";
    public static String EXPIRED_AWAITING_INCOMING_MSG = "timeout expired awaiting incoming message";
    /**
     * This copy is not final, unlike the matching field among the event messages, so it can be
     * replaced from the bundle under key 1045.
     */
    public static String MESSAGE_WRITE_TIMEOUT_MSG = "message write timed out - bytes processed %0";
    
    static 
    {
        try 
        {
            // A missing bundle leaves rb null and skips the overrides.
            rb = ResourceBundle.getBundle("com.gallerel.corba.iiop.ExceptionMessageResource", Locale.getDefault());
        }
        catch (MissingResourceException e)
        {
        }
        
        if (rb != null)
            try 
            {
                // An absent key stops the remaining lookups, leaving the later fields at their
                // defaults.
                NEXT_INTERCEPTOR_SHOULD_NOT_EXIST_MSG = rb.getString("1000");
                PROFILE_IS_NULL_MSG = rb.getString("1010");
                CANT_FIND_IT_IOR_MESSAGE = rb.getString("1020");
                END_TIME_EXPIRED_DURING_CONN_CREATION = rb.getString("1030");
                EXPIRED_AWAITING_INCOMING_MSG = rb.getString("1040");
                MESSAGE_WRITE_TIMEOUT_MSG = rb.getString("1045");
            }
            catch (MissingResourceException e)
            {
            }
    }
    
    private IIOPExceptionMessages()
    {
    }
    
}
