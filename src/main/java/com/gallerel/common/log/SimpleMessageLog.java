/*
 * Writes each message, localized with its arguments, as one line to a PrintStream, System.out by
 * default. Every log overload funnels into log(msg, priority, args). A single argument is wrapped
 * in a one-element array, an empty array is used when none is given, and INFO is used when no
 * priority is given. The logException overloads funnel into the four-argument form, which logs the
 * message and then prints the stack trace. The priority is passed along but does not appear in the
 * output.
 */
package com.gallerel.common.log;

import com.gallerel.common.i18n.MessageDef;

import java.io.PrintStream;

//////////////////////////////////////////////////////////////////////////
//
// Simple MessageLog implementation. By default, logs message to
// a PrintStream. Subclassers can provide implementations that
// redirect the output to any desired location (GUI windows,
// databases, etc.)
//
//////////////////////////////////////////////////////////////////////////

public class SimpleMessageLog implements MessageLog{


    /**
     * Package-visible, so DefaultMessageLog can write to the same stream and lock on it.
     */
    PrintStream out;


    public SimpleMessageLog() {
        this(System.out);
    }


    public SimpleMessageLog(PrintStream ps) {
        out = ps;
    }


    public void log(MessageDef msg) {
        log(msg, INFO, new Object[0]);
    }


    public void log(MessageDef msg, Object arg0) {
        Object[] args = new Object[1];
        args[0] = arg0;
        log(msg, INFO, args);
    }


    public void log(MessageDef msg, short priority) {
        log(msg, priority, new Object[0]);
    }


    public void log(MessageDef msg, short priority, Object arg0) {
        Object[] args = new Object[1];
        args[0] = arg0;
        log(msg, priority, args);
    }


    public void log(MessageDef msg, short priority, Object[] args) {
        // Locking on the stream keeps println and flush together against other code that locks on
        // the same stream.
        synchronized (out) {
            out.println(msg.getLocalMessage(args));
            out.flush();
        }
    }


    public void log(MessageDef msg, Object[] args) {
        log(msg, INFO, args);
    }


    public void logException(MessageDef msg,
                             short priority,
                             Throwable u)
    {
        logException(msg, priority, u, new Object[0]);
    }


    public void logException(MessageDef msg,
                             short priority,
                             Throwable u,
                             Object arg0)
    {
        Object[] args = new Object[1];
        args[0] = arg0;
        logException(msg, priority, u, args);
    }


    public void logException(MessageDef msg,
                             short priority,
                             Throwable u,
                             Object[] args)
    {
        // Goes through the overridable three-argument log, so a subclass override of log also runs
        // here. The stack trace is printed after log has released its lock.
        log(msg, priority, args);
        u.printStackTrace(out);
    }


}
