package com.gallerel.common.i18n;

import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
  * <B>Description:</B> MessageDef contains a message index to
  * a resource bundle message.
  * The resource bundle is named after the class passed to the
  * MessageDef constructor; the subsystem name is that class's short
  * name with the "Messages" suffix removed, prefixed with "IT_".
 */

public class MessageDef implements Serializable {
    protected String subsystem;
    protected int errno;
    protected String bundle;
    protected int params;

    /**
      * Constructs the MessageDef, passing in the 
      * <code>Class</code> of the bundle to be used
      * and the appropriate message index and number of parameters
      * expected when composing the text output.
      * @param    bundle    Class of message bundle to use
      * @param    errno    index of message in resource bundle
      * @param    numparams    number of parameters expected in message
      */
    public MessageDef(Class bundle, int errno, int numparams) {

        this.bundle = bundle.getName();
        // The class name must end in "Messages". For example, com.x.FooMessages gives the bundle
        // "com.x.FooMessages" and the subsystem "IT_Foo".
        String shortName = this.bundle.substring(this.bundle.lastIndexOf(".") + 1,
                this.bundle.length() - "Messages".length());
        this.subsystem = "IT_" + shortName;

        this.errno = errno;
        this.params = numparams;
    }

    /**
     * The no-argument lookups accept only definitions that expect no substitutions.
     */
    private void checkZeroParams() {
        if (this.getNumParams() > 0)
            throw new IllegalArgumentException ("No args version of " +
                "getEnglishMesssage can only be called if there are no " +
                "substitutions in the message string");
    }

    protected String expandArgs(String msg, Object[] args) {
        if (args == null)
            return msg;
        
        // "Fill in" the holes with the actual parameters
        for (int i = args.length-1; i >= 0; i--) {
            // Placeholders %0 to %n-1 are filled from the highest index down, so %10 is replaced
            // before %1 could match its prefix. Only the first occurrence of each is replaced.
            String pattern = "%" + i;
            int slotindex = msg.indexOf(pattern);
            
            // The loop stops at the first placeholder that is missing, and any lower-numbered
            // placeholders stay unfilled.
            if (slotindex == -1)
                break;
            
            msg = msg.substring(0, slotindex) + args[i] + msg.substring(slotindex + pattern.length());
        }
        
        // A count mismatch still returns the text, marked with ARG_MISMATCH_TEXT.
        if (args.length != this.getNumParams())
            msg = msg + " " + ARG_MISMATCH_TEXT;
        
        return msg;
    }
    
    /**
      * Use ResourceBundle to fetch Localised message text.
      * @return    String of message looked up from bundle
      * @throws MissingResourceException
      */
    public String getEnglishMessage()
    throws MissingResourceException {
        checkZeroParams ();
        return getEnglishMessage (new Object[0]);
    }
    
    
    /**
      * Use ResourceBundle to fetch Localised message text,
      * then "fill in the holes" with the parameters provides.
      * @param    params    list of parameter substitutions
      * return    String with message, with parameters inserted
      * @throws MissingResourceException
      */
    public String getEnglishMessage(Object[] params)
    throws MissingResourceException {
        ResourceBundle bundle = getMessageBundle();
        // The bundle key is the message number in decimal. For example, errno 42 is looked up as
        // "42".
        String msg = bundle.getString(String.valueOf(errno));
        return expandArgs (msg, params);
    }

    /**
      * Return error index passed in constructor.
      * @return    index of error
      */
    public int getErrno() {
        return errno;
    }

    /**
      * Use ResourceBundle to fetch Localised message text.
      * @return    String of message looked up from bundle
      * @throws MissingResourceException
      */
    public String getLocalMessage()
        throws MissingResourceException {
        
        checkZeroParams ();
        return getLocalMessage (new Object[0]);
    }
    
    /**
      * Use ResourceBundle to fetch Localised message text,
      * then "fill in the holes" with the parameters provides.
      * @param    params    list of parameter substitutions
      * return    String with message, with parameters inserted
      * @throws MissingResourceException
      */
    public String getLocalMessage(Object[] params)
    throws MissingResourceException {
        ResourceBundle bundle = getLocalMessageBundle();
        String msg = bundle.getString(String.valueOf(errno));
        return expandArgs (msg, params);
    }
    
    /**
     * Returns the locale-specific error message ResourceBundle.
     */
    public ResourceBundle getLocalMessageBundle () {
        String msgBundleName = bundle;
        Locale locale = Locale.getDefault();
        ResourceBundle msgBundle = ResourceBundle.getBundle(msgBundleName, locale);
        return msgBundle;
    }

    
    /**
     * Returns the error message ResourceBundle.
     */
    public ResourceBundle getMessageBundle () {
        String msgBundleName = bundle;
        ResourceBundle msgBundle = ResourceBundle.getBundle(msgBundleName, Locale.ENGLISH,
                ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
        return msgBundle;
    }
    
    /**
      * Returns the number of parameters expected in message.
      * @return    int number of parameters expected in message.
      */
    public int getNumParams() {
        return params;
    }

    /**
      * Returns subsystem of error, based on name of bundle.
      * @return    subsystem Name of error subsystem
      */
    public String getSubsystem() {
        return subsystem;
    }

    /**
      * Formats message def as a string
     * @return    Formatted name and number of error
     */
    public String toString() {
        // For example, "IT_Foo:42".
        return subsystem + ":" + errno;
    }
    
    public static final String ARG_MISMATCH_TEXT = "(Number of args passed " +
        "doesn't match with number expected by message)";
}
