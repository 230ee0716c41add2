package com.gallerel.common.log;

import com.gallerel.common.i18n.MessageDef;

import javax.swing.event.EventListenerList;

/**
 * Logs like SimpleMessageLog and then tells every registered MessageLogListener; the three-argument
 * log and the four-argument logException are overridden, and the other overloads funnel into them.
 */
public class DefaultMessageLog extends SimpleMessageLog
                               implements MessageLog
{


    EventListenerList listenerList = new EventListenerList();
    
    
    public void addMessageLogListener(MessageLogListener listener) {
        listenerList.add(MessageLogListener.class, listener);
        // Registering a listener makes this instance the delegate behind every MessageLogProxy, so
        // messages logged through the proxy reach these listeners.
        MessageLogProxy.setDelegate(this);
    }


    protected void fireExceptionLogged(MessageDef msg,
                                       short priority,
                                       Throwable u,
                                       Object[] args)
    {
        MessageLogEvent e = null;
        Object[] ls = listenerList.getListenerList();

        //
        // Notify listeners from last to first; all of them share
        // one lazily created event object
        // 
        for (int i = (ls.length-2); i >= 0; i -= 2) {
            if (ls[i] == MessageLogListener.class) {
                if (e == null) {
                    e = new MessageLogEvent(this, msg, priority, args, u);
                }
                ((MessageLogListener)ls[i+1]).exceptionLogged(e);
            }
        }
    }


    protected void fireMessageLogged(MessageDef msg,
                                     short priority,
                                     Object[] args)
    {
        MessageLogEvent e = null;
        Object[] ls = listenerList.getListenerList();

        //
        // Notify listeners from last to first; all of them share
        // one lazily created event object
        // 
        for (int i = (ls.length-2); i >= 0; i -= 2) {
            if (ls[i] == MessageLogListener.class) {
                if (e == null) {
                    e = new MessageLogEvent(this, msg, priority, args);
                }
                ((MessageLogListener)ls[i+1]).messageLogged(e);
            }
        }
    }


    public void log(MessageDef msg, short priority, Object[] args) {
        synchronized (out) {
            out.println(msg.getLocalMessage(args));
            out.flush();
        }
        // Listeners are told only after the line is printed and flushed, and outside the lock on
        // the stream.
        fireMessageLogged(msg, priority, args);
    }


    public void logException(MessageDef msg,
                             short priority,
                             Throwable u,
                             Object[] args)
    {
        synchronized (out) {
            out.println(msg.getLocalMessage(args));
            u.printStackTrace(out);
            out.flush();
        }
        fireExceptionLogged(msg, priority, u, args);
    }

    public void removeMessageLogListener(MessageLogListener listener) {
        listenerList.remove(MessageLogListener.class, listener);
    }


}
