/*
 * Forwards every MessageLog call to one static delegate shared by all proxy instances, so the
 * Logging.log constant can be redirected at runtime. The delegate starts as a DefaultMessageLog
 * and is replaced through setDelegate. DefaultMessageLog.addMessageLogListener calls setDelegate
 * with itself, so the most recent log to gain a listener receives all proxied calls from then on.
 */
package com.gallerel.common.log;

import com.gallerel.common.i18n.MessageDef;

public class MessageLogProxy
    implements MessageLog
{


    /**
     * Created once when the class loads; being static, it is not tied to any proxy instance.
     */
    private static MessageLog delegate = new DefaultMessageLog();


    public void log(MessageDef msg) {
        // A null delegate makes this and every other forwarding method drop the message without
        // output or error.
        if (delegate != null) {
            delegate.log(msg);
        }
    }


    public void log(MessageDef msg, Object arg0) {
        if (delegate != null) {
            delegate.log(msg, arg0);
        }
    }


    public void log(MessageDef msg, short priority) {
        if (delegate != null) {
            delegate.log(msg, priority);
        }
    }



    public void log(MessageDef msg, short priority, Object arg0) {
        if (delegate != null) {
            delegate.log(msg, priority, arg0);
        }
    }



    public void log(MessageDef msg, short priority, Object[] args) {
        if (delegate != null) {
            delegate.log(msg, priority, args);
        }
    }


    public void log(MessageDef msg, Object[] args) {
        if (delegate != null) {
            delegate.log(msg, args);
        }
    }


    public void logException(MessageDef msg,
                             short priority,
                             Throwable u)
    {
        if (delegate != null) {
            delegate.logException(msg, priority, u);
        }
    }


    public void logException(MessageDef msg,
                             short priority,
                             Throwable u,
                             Object arg0)
    {
        if (delegate != null) {
            delegate.logException(msg, priority, u, arg0);
        }
    }


    public void logException(MessageDef msg,
                             short priority,
                             Throwable u,
                             Object[] args)
    {
        if (delegate != null) {
            delegate.logException(msg, priority, u, args);
        }
    }


    /**
     * Passing null silences every proxy until another delegate is set.
     */
    public static void setDelegate(MessageLog d) {
        delegate = d;
    }


}
