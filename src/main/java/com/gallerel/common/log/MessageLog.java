/*
 * Declares the logging contract: every call carries a message definition, and may add a priority,
 * one argument or an argument array, and for logException a throwable. SimpleMessageLog routes the
 * shorter overloads into the array forms.
 */
package com.gallerel.common.log;

import com.gallerel.common.i18n.MessageDef;

/////////////////////////////////////////////////////////////////////////
//
// Interface for logging messages with a priority
//
/////////////////////////////////////////////////////////////////////////

public interface MessageLog {


    //
    // Public Constants
    //

    public static final short INFO_LOW    =  1;
    public static final short INFO_MEDIUM =  2;
    public static final short INFO_HIGH   =  3;
    public static final short INFO_ALL    =  4;

    /**
     * INFO has the same value, 1, as INFO_LOW, so a listener reading getPriority cannot tell them
     * apart; WARNING, ERROR and FATAL_ERROR step up in multiples of 16.
     */
    public static final short INFO        =  1;
    public static final short WARNING     = 16;
    public static final short ERROR       = 32;
    public static final short FATAL_ERROR = 48;


    //
    // Public Methods
    //

    public void log(MessageDef msg);

    /**
     * In SimpleMessageLog, overloads with no priority log at INFO.
     */
    public void log(MessageDef msg, Object arg0);

    public void log(MessageDef msg, short priority);

    public void log(MessageDef msg, short priority, Object arg0);

    /**
     * The array form is where SimpleMessageLog's other log overloads end up. It is given an empty
     * array rather than null when there are no arguments.
     */
    public void log(MessageDef msg, short priority, Object[] args);

    public void log(MessageDef msg, Object[] args);

    /**
     * In SimpleMessageLog this form passes an empty argument array, and the stack trace is printed
     * after the message line.
     */
    public void logException(MessageDef msg,
                             short priority,
                             Throwable exception);

    public void logException(MessageDef msg,
                             short priority,
                             Throwable exception,
                             Object arg0);

    public void logException(MessageDef msg,
                             short priority,
                             Throwable exception,
                             Object[] args);


}
